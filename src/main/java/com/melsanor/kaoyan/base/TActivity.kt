/*
 * Activity base that holds a PublishSubject of lifecycle events, the type that RequestModel
 * methods take.
 */
package com.melsanor.kaoyan.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import com.melsanor.comm_core.base.DActivity
import io.reactivex.subjects.PublishSubject

abstract class TActivity : DActivity() {


    /**
     * Nothing in this class emits events into the subject. getLfecycleSubject returns this same
     * instance.
     */
    protected val  lifecycleSubject: PublishSubject<Lifecycle.Event> = PublishSubject.create()

     fun getLfecycleSubject(): PublishSubject<Lifecycle.Event> {
        return lifecycleSubject
    }

    override fun findView(inflateView: View?, savedInstanceState: Bundle?) {

    }
}
