package com.melsanor.kaoyan.entity.question

/**
 * 章节 (试卷列表项), childs 为其下的小节. openFlag is local list state, not sent by the server.
 */
data class PaperListBean(
    var id: Int?,
    var name: String?,
    var answer_num: Int?,
    var question_num: Int?,
    var error_num: Int?,
    var childs: MutableList<Child>?,
    var openFlag: Boolean = false
)
