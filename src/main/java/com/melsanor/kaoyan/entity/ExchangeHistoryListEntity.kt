/*
 * One exchange history row: a nullable code paired with its nullable use_time string.
 */
package com.melsanor.kaoyan.entity

data class ExchangeHistoryListEntity(
    var code: String?,
    var use_time: String?
)
