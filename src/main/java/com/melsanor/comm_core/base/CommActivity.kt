/*
 * Kotlin Activity base whose click helpers forward to RxBindingUtils.setViewClicks.
 */
package com.melsanor.comm_core.base

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.melsanor.comm_core.utils.rx.RxBindingUtils

/**
 * Kotlin 部分的 Activity 基类: 防重复点击的 setOnClick, 子类无需导入即可使用 View.setOnClick {}
 */
abstract class CommActivity : AppCompatActivity() {

    /**
     * 点击事件, 1 秒内只响应第一次点击
     */
    fun setOnClick(view: View, block: (Any) -> Unit) {
        RxBindingUtils.setViewClicks(view) { block(it) }
    }

    /**
     * JvmName avoids a JVM signature clash: the extension compiles to setOnClick(View, Function1),
     * the same as the member above.
     */
    @JvmName("setOnClickOfView")
    fun View.setOnClick(block: (Any) -> Unit) {
        setOnClick(this, block)
    }
}
