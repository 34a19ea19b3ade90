package com.melsanor.kaoyan.entity

/**
 * 课程详情中的产品信息. Prices are strings, as in ClaDetailsProductEntity.
 */
data class ClaProductInfoEntity(
    var product_id: Int?,
    var type: Int?,
    var product_name: String?,
    var img_url: String?,
    var intro: String?,
    var service_intro: String?,
    var sale_price: String?,
    var orgi_price: String?
)
