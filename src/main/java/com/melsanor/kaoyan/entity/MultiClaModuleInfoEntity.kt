/*
 * Holds one module record as a mutable data class in which every field may be null.
 */
package com.melsanor.kaoyan.entity

/**
 * The dsc field is typed Any?, so readers must check its runtime type before use.
 */
data class MultiClaModuleInfoEntity(
    var allocation_type: Int?,
    var app_id: Int?,
    var create_time: String?,
    var create_user_id: String?,
    var delete_flag: Int?,
    var dsc: Any?,
    var id: Int?,
    var name: String?,
    var operator_id: String?,
    var project_second_id: Int?,
    var status: Int?,
    var subject_id: Int?,
    var type_code: String?,
    var update_time: String?
)
