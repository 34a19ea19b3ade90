/*
 * Holds one record's fields as mutable constructor properties: ids, times, text, link settings,
 * prices kept as strings, and a nested JumpLinkPageParamsEntity. Being a data class, its equals,
 * hashCode, toString and copy cover every one of these properties.
 */
package com.melsanor.kaoyan.entity

/**
 * Every property except live_time is nullable, so building an instance needs a non-null live_time
 * String while any other value may be null. end_time and start_time are typed Any?, so readers
 * must check their runtime type before use. link_page_params is a separate property from the
 * String link_page_param.
 */
data class  PageDetailsModuleDataEntity(var app_id: Int?,
                                       var app_module_id: Int?,
                                       var create_time: String?,
                                       var create_user_id: String?,
                                       var delete_flag: Int?,
                                       var end_time: Any?,
                                       var id: Int?,
                                       var img_url: String?,
                                       var link_page_id: Int?,
                                       var link_page_param: String?,
                                       var link_page_type: Int?,
                                       var link_type: Int?,
                                       var link_url: String?,
                                       var operator_id: String?,
                                        var live_time: String,
                                       var sort: Int?,
                                       var start_time: Any?,
                                       var status: Int?,
                                       var title: String?,
                                       var subtitle: String?,
                                       var update_time: String?,
                                      var  orgi_price:String? ,
                                      var  sale_price:String?,
                                      var  product_name:String?

                                        ,var  buyer_num :Int?
                                        ,var  type :Int?
                                        ,var product_id  : Int?,
                                        var  link_page_params:JumpLinkPageParamsEntity?
)
