package com.melsanor.kaoyan.entity

/**
 * 真题/模考详情. examScore is filled once the user has joined.
 */
data class ExamDetailsEntity(
    var examId: Int?,
    var examName: String?,
    var duration: String?,
    var notice: List<String>?,
    var totalScore: String?,
    var isResult: Int?,
    var hasJoined: Int?,
    var examScore: ExamScore?
)
