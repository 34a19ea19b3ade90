/*
 * Holds app-wide helpers. registerActivityLifecycle installs one callbacks object on the
 * application that logs each lifecycle step. It also bolds the common title bar and makes its left
 * button finish the activity, and it keeps MyApplication.activityStack in step by adding an
 * activity on create and removing it on destroy. Each call registers another callbacks object, so
 * calling it twice would add every activity to the stack twice. getOptions turns a 0-based option
 * index into its letter.
 */
package com.melsanor.kaoyan.ui.question

import android.app.Activity
import android.app.Application
import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.Utils
import com.melsanor.comm_core.weight.commtitle.CommTitleView
import com.melsanor.comm_core.weight.commtitle.OnTitleLeftListener
import com.melsanor.kaoyan.MyApplication
import com.melsanor.kaoyan.R

import java.util.logging.Logger

import kotlin.jvm.JvmStatic

object XUtils {
  /**
   * 注册  Activity 生命周期监听
   */
  @JvmStatic
  fun registerActivityLifecycle() {
    Utils.getApp().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
      override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Logger.getAnonymousLogger().info(activity.localClassName + " -------------onCreate()------------------")
        //添加 所以导航栏title 字体加粗
        if (activity.findViewById<View>(R.id.comm_title_bar_title) != null) {
          val titleView = activity.findViewById<View>(R.id.comm_title_bar_title) as CommTitleView
          val textView = titleView.titleView
          textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
          // This listener is set on every such title bar, and its left click closes the activity.
          titleView.setOnTitleBarListener(object : OnTitleLeftListener() {
            override fun onLeftClick(v: View) {
              activity.finish()
            }

          })
        }
        //添加 所有的页面集合
        MyApplication.activityStack.add(activity)

      }

      override fun onActivityStarted(activity: Activity) {
        Logger.getAnonymousLogger().info(activity.javaClass.toString() + " -------------onStart()------------------")
      }

      override fun onActivityResumed(activity: Activity) {
        Logger.getAnonymousLogger().info(activity.javaClass.toString() + " -------------onResume()------------------")
      }

      override fun onActivityPaused(activity: Activity) {
        Logger.getAnonymousLogger().info(activity.javaClass.toString() + " -------------onPause()------------------")
      }

      override fun onActivityStopped(activity: Activity) {
        Logger.getAnonymousLogger().info(activity.javaClass.toString() + " -------------onStop()------------------")
      }

      override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Logger.getAnonymousLogger().info(activity.javaClass.toString() + " -------------onActivitySaveInstanceState()------------------")
      }

      override fun onActivityDestroyed(activity: Activity) {
        Logger.getAnonymousLogger().info(activity.javaClass.toString() + " -------------onDestory()------------------")
        //移除 所有的页面集合
        MyApplication.activityStack.remove(activity)
      }

    })

  }

  /**
   * Maps 0 to "A" through 8 to "I", so 2 gives "C". Any other value, including negatives, gives
   * "X".
   */
  fun getOptions(position: Int) : String{
    return when(position) {
      0 -> "A"
      1 -> "B"
      2 -> "C"
      3 -> "D"
      4 -> "E"
      5 -> "F"
      6 -> "G"
      7 -> "H"
      8 -> "I"
      else -> "X"
    }
  }
}
