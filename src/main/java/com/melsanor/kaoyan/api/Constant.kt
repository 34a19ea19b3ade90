package com.melsanor.kaoyan.api

/**
 * 常量
 */
object Constant {

    /**
     * 视频清晰度, 名称与 url_playback 中的字段一致
     */
    enum class VideoDefinition {
        original, hd, sd, smooth
    }

    /**
     * SharedPreferences key: 是否允许后台播放
     */
    const val BACKPLAY = "backPlay"

    /**
     * 直播课程类型 (与 VideoPlayActivity.Type 比较)
     */
    const val XLK = 1
}
