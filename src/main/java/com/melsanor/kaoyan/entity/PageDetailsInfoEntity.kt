/*
 * Flat record of one page's metadata, where every field is nullable, so a value the data lacks
 * stays null.
 */
package com.melsanor.kaoyan.entity

data class PageDetailsInfoEntity(
        var app_id: Int?,
        var create_time: String?,
        var create_user_id: String?,
        var delete_flag: Int?,
        var id: Int?,
        var intro: String?,
        var name: String?,
        var operator_id: String?,
        var page_type: Int?,
        var project_first_id: Int?,
        var project_second_id: Int?,
        var status: Int?,
        var update_time: String?
)
