package com.melsanor.kaoyan.entity

/**
 * 一条回放的各清晰度地址, 为空字符串时表示没有该清晰度
 */
data class VideoInfoEntity(
    var original: String,
    var hd: String,
    var sd: String,
    var smooth: String
)
