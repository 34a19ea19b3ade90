/*
 * Activity base that adds a lazily created RequestModel and releases it when the activity is
 * destroyed.
 */
package com.melsanor.kaoyan.base

import android.os.Bundle
import android.view.View
import com.melsanor.kaoyan.api.RequestModel

abstract class KTActivity :TActivity() {
    val requestModel: RequestModel by lazy {
        RequestModel()
    }

    override fun initDataBeforeView() {
        super.initDataBeforeView()
    }

    override fun findView(inflateView: View?, savedInstanceState: Bundle?) {

    }

    override fun initDataAfterView() {

    }

    /**
     * The model's onDestroy runs before super.onDestroy. Reading the lazy property here also
     * creates the model if it was never used.
     */
    override fun onDestroy() {
        requestModel.onDestroy()
        super.onDestroy()
    }
}
