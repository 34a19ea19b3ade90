package com.melsanor.kaoyan.entity.live

/**
 * 描述：回放聊天记录, videoTime 为相对视频开始的秒数
 */
data class MessageListBean(
        var videoTime: Long,
        var name: String?,
        var content: String?,
        var avatar: String?,
        var role: Int?,
        var isAdd: Boolean = false//是否已显示
)
