/*
 * Plain data holder for one order record, with every field a nullable mutable property so any
 * absent value stays null.
 */
package com.melsanor.kaoyan.entity

data class OrderInfoEntity(
    var create_time: String?,
    var id: String?,
    var img: String?,
    var left: Int?,
    var order_no: String?,
    var paied: String?,
    var payment_method: String?,
    var payment_time: String?,
    var price: String?,
    var product_id: String?,
    var product_name: String?,
    var product_price: Double?,
    var state: String?,
    var type: Int?)
