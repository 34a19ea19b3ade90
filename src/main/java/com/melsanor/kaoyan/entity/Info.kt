/*
 * Holds nullable download_url, is_compel, summary and version values together in one data class.
 */
package com.melsanor.kaoyan.entity

data class Info(
    var download_url: String?,
    var is_compel: Int?,
    var summary: String?,
    var version: String?
)
