package com.melsanor.kaoyan.entity.question

/**
 * 进入试题 / 成绩报告. current is 1-based; tip holds two lines (conclusion, content).
 */
data class QuestionLEntetBean(
    var submissionId: Int,
    var finished: Int,
    var current: Int,
    var questionList: MutableList<QuestionListBean>,
    var avatar: String?,
    var name: String?,
    var tip: List<String>,
    var accuracy: Int,
    var score: Int,
    var total: Int
) {
    /**
     * isShowRight, state and isCorrect are local answering state, not sent by the server.
     */
    data class QuestionListBean(
        var questionMainId: Int,
        var questionType: String,
        var title: String?,
        var options: MutableList<AnswersBean>,
        var correctAnswer: String?,
        var analysis: String?,
        var myAnswer: MyAnswerBean,
        var isShowRight: Boolean = false,
        var state: Int = 0,
        var isCorrect: Boolean = false
    ) {
        /**
         * isCheck is local selection state.
         */
        data class AnswersBean(
            var optionTitle: String,
            var optionContent: String?,
            var isRight: Int,
            var isCheck: Boolean = false
        )

        /**
         * answer is "" when the question has no answer yet.
         */
        data class MyAnswerBean(
            var answer: String,
            var isCorrect: Int
        )
    }
}
