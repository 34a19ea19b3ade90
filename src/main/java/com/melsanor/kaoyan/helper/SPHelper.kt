/*
 * Keeps a first-launch flag in preferences; reads return true until setIsFist stores a value.
 */
package com.melsanor.kaoyan.helper

import com.blankj.utilcode.util.SPUtils

object SPHelper {
    const val ISFRIST = "ISFRIST"

    fun getIsFist(): Boolean {
        return SPUtils.getInstance().getBoolean(ISFRIST,true)
    }
    fun setIsFist(isFist: Boolean) {
        SPUtils.getInstance().put(ISFRIST,isFist)
    }
}
