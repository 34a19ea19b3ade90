/*
 * Wraps a single nullable OrderInfo, so callers must null-check it before reading any order field.
 */
package com.melsanor.kaoyan.entity

data class OrderDetailsEntity(
    var orderInfo: OrderInfo?
)
