/*
 * Top-level Kotlin shortcuts for visibility, Glide loading, dp conversion, error logging and the
 * network check, each forwarding to the platform, CommonUtils or GlideUtils.
 */
package com.melsanor.comm_core.helper

import android.content.res.Resources
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import com.melsanor.comm_core.utils.CommonUtils
import com.melsanor.comm_core.utils.GlideUtils

fun View.setGone() {
    visibility = View.GONE
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

/**
 * Glide 加载网络图片
 */
fun ImageView.loadImg(url: String?) {
    GlideUtils.loadImg(this, url)
}

/**
 * dp 转 px
 */
fun Float.dp2px(): Float {
    // Uses system display metrics; e.g. 16f at density 3.0 gives 48f, unrounded.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)
}

fun loge(tag: String, msg: String) {
    Log.e(tag, msg)
}

/**
 * 是否有可用的网络连接
 */
fun hasNetWorkConection(): Boolean {
    return CommonUtils.hasNetWorkConection()
}
