/*
 * Pairs a numeric action type with its share parameters; both may be null.
 */
package com.melsanor.kaoyan.entity

data class WebViewSharedActionEntity(
        var type: Int?,
        var params: WebViewShareActionParams?
)
