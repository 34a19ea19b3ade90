/*
 * Holds a numeric action type with its PDF parameters; both may be null.
 */
package com.melsanor.kaoyan.entity

data class WebViewPdfActionEntity(
        var type: Int?,
        var params: WebViewPdfActionParams?
)
