/*
 * Holds one exam result in nullable fields, plus a check for a result that carries no data at all.
 */
package com.melsanor.kaoyan.entity

/*
 * @description: 成绩
 */
data class ExamScore(
    var accuracy: String?, //正确率
    var dateTime: String?, //考试时间
    var finishNum: Int?, //考试总人数
    var getScore: String?, //当前分数
    var rightNum: Int?, //正确答案个数
    var totalNum: Int?, //总题目数
    var totalScore: String?, //最高分数
    var useTime: String?, //使用时间
    var wrongNum: Int? //错误答案个数
) {
    /**
     * Text fields count as empty when null or blank, numbers only when null, so finishNum 0 makes
     * this false.
     */
    fun isEmpty(): Boolean {
        return accuracy.isNullOrBlank() && dateTime.isNullOrBlank() && finishNum == null
                && getScore.isNullOrBlank() && rightNum == null && totalNum == null
                && totalScore.isNullOrBlank() && useTime.isNullOrBlank() && wrongNum == null
    }
}
