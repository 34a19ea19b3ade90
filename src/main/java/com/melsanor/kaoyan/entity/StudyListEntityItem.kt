package com.melsanor.kaoyan.entity

/**
 * study: 已学课节数, total: 课节总数
 */
data class StudyListEntityItem(
    var product_id: Int?,
    var type: Int?,
    var img_url: String?,
    var product_name: String?,
    var study: Int?,
    var total: Int?
)
