package com.melsanor.kaoyan.entity

// 多班制课程实体类
data class MultiClaModuleDataEntity(
    var app_id: Int?,  //app 选课项目id(科目id)
    var assignment_id: Int?,  //运营后台课指id
    var auto_create: Int?,//自动创建
    var chapter_id: Int?,//章节id
    var course_name: String?,//课名
    var course_status: Int?,//直播状态
    var course_type: Int?,//课程类型
    var create_time: String?,// 创建时间
    var create_user_id: String?,// 创建人id
    var delete_flag: Int?,    //是否删除
    var duration: Any?,       //时长
    var end_time: Long?, //结束时间
    var file_id: String?,    //视频文件id
    var id: Int?, // 直播id
    var join_url: String?, //上课路径
    var operator_id: String?, 	//运营创建id
    var project_second_id:Int?, // 项目id
    var sd_room_id: Int?,     //直播房间id
    var source_type: Int?,    //分类
    var start_time: Long?,  //开始时间
    var status: Int?,         //状态
    var subject_id: Int?,     //学科id
    var teacher_id: Int?,     //老师 id
    var teacher_name: String?,  //老师姓名
    var update_time: String?,   //更新时间
    var url_playback: String?,  //回放链接
    var lastPlayingPosition: Long?, // 历史播放时长
    var isPlaying: Int = 0, // 播放状态
    var material_url: String?,
    var course_round_resource_id: Int?,
    var is_start: Int = 0,
    var is_free: Int? = 0,  //0 收费 1 免费
    var is_bought: Int? = 0  //0 未购买 1购买
)
