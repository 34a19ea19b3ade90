package com.melsanor.kaoyan.entity.live

/**
 * 描述：强制上课实体
 */
data class CourseEnterBean(
        var course_round_resource_id: Int,//直播/录播所属小节
        var course_type: Int,
        var ent_time: Int?,
        var is_begin: Int?,
        var is_end: Int?,
        var lassProgress: Int = 0,//上次播放进度
        var liveData: LiveData?,//直播数据
        var source_type: Int?,
        var course_from: Int?,
        var start_time: Long = 0,//开始时间
        var status: Int,
        var student_id: Int?,
        var title: String = "",
        var messageList: List<MessageListBean>?//直播弹幕聊天室数据
)
