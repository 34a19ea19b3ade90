package com.melsanor.kaoyan.entity

/**
 * 考试项目 (SKU)
 */
data class SecondEntity(
    var project_second_id: Int,
    var project_second_name: String,
    var icon_url: String?
)
