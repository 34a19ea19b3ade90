/*
 * Holds one product record in which every property is nullable and mutable, so a partly filled
 * record can be built and changed later.
 */
package com.melsanor.kaoyan.entity

/**
 * Prices are strings and qrcode_desc is Any?, so callers must parse or cast them before use.
 * Equality and copy cover every listed property.
 */
data class ClaDetailsProductEntity(
    var app_id: Int?,
    var buyer_num: Int?,
    var com_id: Int?,
    var created_at: String?,
    var created_merchant_id: Int?,
    var created_merchant_username: String?,
    var img: String?,
    var img_url: String?,
    var intro: String?,
    var orgi_price: String?,
    var product_id: Int?,
    var product_name: String?,
    var project_first_id: Int?,
    var project_first_name: String?,
    var project_second_id: Int?,
    var project_second_name: String?,
    var qrcode: String?,
    var qrcode_desc: Any?,
    var related: Related?,
    var sale_price: String?,
    var service_intro: String?,
    var service_term: Int?,
    var status: Int?,
    var subject_id: Int?,
    var subject_name: String?,
    var type: Int?,
    var updated_at: String?,
    var updated_merchant_id: Int?,
    var updated_merchant_username: String?
)
