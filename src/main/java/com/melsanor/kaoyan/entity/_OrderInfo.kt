/*
 * Holds one order's fields as nullable properties with no defaults, so every constructor call must
 * pass all seventeen values, null allowed.
 */
package com.melsanor.kaoyan.entity

data class _OrderInfo(
        var id: Int?,
        var id_card: String?,
        var img_url: String?,
        var name: String?,
        var order_no: String?,
        var orgi_price: String?,
        var paied: Double?,
        var paymentType: Int?,
        var price: Double?,
        var product_id: Int?,
        var product_name: String?,
        var product_price: Double?,
        var qrcode: String?,
        var qrcode_desc: String?,
        var sale_price: String?,
        var state: String?,
        var wechat: String?
)
