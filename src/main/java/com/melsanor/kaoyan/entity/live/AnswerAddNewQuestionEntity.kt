package com.melsanor.kaoyan.entity.live

/**
desc: 直播选择题类型
 */

data class AnswerAddNewQuestionEntity(
        var answers_seq: String?,       // 选项序列
        var course_id: Int?,
        var id: Long?,                  // 发布直播选择某个ID
        var question_seq: Long?,        // 选择题ID（分配）
        var right_answer: String?,
        var type: Int?)                 // 类型
