package com.melsanor.kaoyan.entity.live

/**
desc: 直播选择题交卷实体类
 */

// success	是否成功	boolean

data class AnswerSubmitQuestionEntity(var success: Boolean)
