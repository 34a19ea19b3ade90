package com.melsanor.kaoyan.entity

/**
 * 教材的实体类
 */
data class MaterialsEntity(
        var app_id:Int?,
        //教材ID
        var course_resource_id:Int?,
        //创建时间
        var create_time:String?,
        //创建者ID
        var create_user_id:String?,
        //删除标记
        var delete_flag:Int?,
        //文件名称
        var file_name:String?,
        //文件的大小
        var file_size:Int?,
        var id:Int?,
        //操作者id
        var operator_id:String?,
        var type:Int?,
        //更新时间
        var update_time:String?,
        //链接地址
        var url:String?
)
