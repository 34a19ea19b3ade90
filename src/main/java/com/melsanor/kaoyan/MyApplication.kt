package com.melsanor.kaoyan

import android.app.Activity
import android.app.Application
import com.blankj.utilcode.util.Utils
import com.melsanor.comm_core.net.HttpRequest
import com.melsanor.kaoyan.helper.DevelopHelper
import com.melsanor.kaoyan.helper.LoginInOutHelper
import com.melsanor.kaoyan.ui.question.XUtils

class MyApplication : Application() {

    companion object {
        /**
         * Every activity that exists, in creation order. XUtils.registerActivityLifecycle adds each
         * one on create and removes it on destroy.
         */
        val activityStack = mutableListOf<Activity>()

        /**
         * Finishes every activity in the stack, which closes the app. A copy is walked because
         * finishing removes entries through the lifecycle callbacks.
         */
        fun finishActivity() {
            activityStack.toList().forEach { it.finish() }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // utilcode's own start-up provider is not in the manifest, so its Utils learns the app here.
        Utils.init(this)
        // The base URL goes to HttpRequest before any request parameters are built.
        HttpRequest.init(DevelopHelper.getBaseUrl())
        XUtils.registerActivityLifecycle()
        LoginInOutHelper.initUser()
    }
}
