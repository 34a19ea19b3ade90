package com.melsanor.kaoyan.utils

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.ToastUtils

object ThirdApp {

    /**
     * Opens the launcher activity of the named package directly. NEW_TASK lets this start from a
     * non-Activity context; without the app a toast says so.
     */
    fun openWx(context: Context){
        val intent =  Intent()
        val componentName =ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI")
        intent.setAction("android.intent.action.MAIN")
        intent.addCategory("android.intent.category.LAUNCHER")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setComponent(componentName)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showShort("未安装微信")
        }
    }


    fun showShared(){

    }



    fun openBrowser(context: Context, webUrl: String) {
        val uri = Uri.parse(webUrl)
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))

    }
}
