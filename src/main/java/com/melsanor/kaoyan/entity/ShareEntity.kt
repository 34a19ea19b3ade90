package com.melsanor.kaoyan.entity

/**
 * 分享信息
 */
data class ShareEntity(
    var title: String?,
    var url: String?,
    var img: String?
)
