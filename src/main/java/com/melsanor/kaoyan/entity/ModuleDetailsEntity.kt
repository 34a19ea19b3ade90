package com.melsanor.kaoyan.entity

/**
 * 用来获取整个模块的信息的实体类
 */
data class ModuleDetailsEntity(
        var app_id:Int?,
        var create_time:String?,
        var create_user_id:String?,
        var delete_flag:Int?,
        var id:Int?,
        var intro:String?,
        //跳转页的id
        var link_page_id:Int?,
        //跳转页的type
        var link_page_type:Int?,
        //默认为1
        var link_type:Int? = 1,
        var link_url:String?,
        var name:String?,
        var operator_id:String?,
        var status:Int?,
        var type:Int?,
        var update_time:String?
)
