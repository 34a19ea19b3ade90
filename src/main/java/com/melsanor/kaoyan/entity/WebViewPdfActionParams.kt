/*
 * Holds nullable PDF action fields: url, title, page type and two numeric ids.
 */
package com.melsanor.kaoyan.entity

data class WebViewPdfActionParams(
        var url: String?,
        var title: String?,
        var page_type: Int?,
        var app_id: Int?,
        var product_id: Int?
)
