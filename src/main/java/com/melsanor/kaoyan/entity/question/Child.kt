package com.melsanor.kaoyan.entity.question

/**
 * 小节, done 为本节是否已做完
 */
data class Child(
    var id: Int?,
    var name: String?,
    var answer_num: Int?,
    var question_num: Int?,
    var error_num: Int?,
    var done: Boolean?
)
