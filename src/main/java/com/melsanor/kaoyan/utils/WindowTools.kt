/*
 * Makes an activity's status bar transparent and lets its content draw beneath it, on API 21 and
 * later only; older versions stay unchanged.
 */
package com.melsanor.kaoyan.utils

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

object WindowTools {

    fun immersedSystemUiTitle(context: Activity) {
      if (Build.VERSION.SDK_INT >= 21){
          val window = context.window
          val decorView = window.decorView
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        decorView.fitsSystemWindows=false
        //让应用的主体内容延伸到透明状态栏下方
        decorView.systemUiVisibility= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        // statusBarColor takes effect only with this flag set and translucent status cleared,
        // which is why the clear happens first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
      }
    }


}
