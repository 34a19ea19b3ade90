/*
 * Fragment base that pairs a lifecycle PublishSubject with a lazily created RequestModel, so
 * subclasses can pass both to request methods.
 */
package com.melsanor.kaoyan.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import com.melsanor.comm_core.base.DFragment
import com.melsanor.kaoyan.api.RequestModel
import io.reactivex.subjects.PublishSubject

abstract class TFragment : DFragment() {

    /**
     * This field is public, unlike TActivity's protected one, and nothing in this class emits
     * events into it.
     */
    val  lifecycleSubject: PublishSubject<Lifecycle.Event> = PublishSubject.create()

    fun getLfecycleSubject(): PublishSubject<Lifecycle.Event> {
        return lifecycleSubject
    }

    val requestModel: RequestModel by lazy {
        RequestModel()
    }

    override fun findView(inflateView: View?, savedInstanceState: Bundle?) {

    }

    /**
     * Calling onDestroy on the lazy model creates it if no request was ever made, and this runs
     * before super.onDestroy.
     */
    override fun onDestroy() {
        requestModel.onDestroy()
        super.onDestroy()
    }
}
