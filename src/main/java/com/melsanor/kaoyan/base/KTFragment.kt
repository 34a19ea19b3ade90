/*
 * Fragment base that gives TFragment's view hooks empty bodies.
 */
package com.melsanor.kaoyan.base

import android.os.Bundle
import android.view.View

abstract class KTFragment : TFragment() {


    override fun findView(inflateView: View?, savedInstanceState: Bundle?) {

    }

    override fun initDataAfterView() {

    }
}
