/*
 * Holds nullable share fields: url, title, page type, image string and subtitle.
 */
package com.melsanor.kaoyan.entity

data class WebViewShareActionParams(
        var url: String?,
        var title: String?,
        var page_type: Int?,
        var img: String?,
        var subtitle: String?
)
