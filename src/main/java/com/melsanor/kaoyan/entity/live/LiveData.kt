package com.melsanor.kaoyan.entity.live

/**
 * 描述：直播数据
 */
data class LiveData(
        var partnerId: Int, //partnerId
        var roomId: Long,//房间号
        var sign: String?,//签名
        var ts: Int,//当前时间
        var userAvatar: String?,//用户头像
        var userId: String?,//用户id
        var userName: String?,//用户名字
        var userRole: Int//用户角色
)
