/*
 * Groups a nullable list of OrderInfoEntity records with three nullable integer counters.
 */
package com.melsanor.kaoyan.entity

data class OrderListEntity(
        var hasMore: Int?,
        var isStudent: Int?,
        var list: List<OrderInfoEntity>?,
        var total: Int?
)
