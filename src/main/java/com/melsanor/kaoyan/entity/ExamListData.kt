package com.melsanor.kaoyan.entity

/**
 * hasMore 0 means there is no further page.
 */
data class ExamListData(
    var examList: List<Exam>?,
    var hasMore: Int?
)
