/*
 * Drives the question bank under Robolectric: the home screen with its subject switcher, the
 * chapter and section lists, practice answering, the answer card, exam mode, the score report and
 * its share image. Each test logs in a fresh user through QuestionBankTest, opens screens from the
 * intents the app itself starts (tap, openSection), and calls until or settle after each touch so
 * asynchronous loads and frames finish before anything is asserted. The answer helper sends
 * answers through the API the way another device would, and backend.log() lets a test wait until
 * the app's own answer or section request has reached the backend.
 */
package com.melsanor.kaoyan

import android.content.Intent
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PathUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.melsanor.comm_core.weight.commtitle.CommTitleView
import com.melsanor.kaoyan.dialog.TwoBtTitleDialog
import com.melsanor.kaoyan.ui.question.QChangeSubjectDialog
import com.melsanor.kaoyan.ui.question.QResultActivity
import com.melsanor.kaoyan.ui.question.QResultShareDialog
import com.melsanor.kaoyan.ui.question.TKQuestionActivity
import com.melsanor.kaoyan.ui.question.TKQuestionCardDialog
import com.melsanor.weight.question.CheckableConstraintLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** Question bank home, chapter practice, answering, score report and its image. */
@RunWith(RobolectricTestRunner::class)
class QuestionJobsTest : QuestionBankTest() {

    @Test
    fun questionHomeShowsTheProjectsSubjectsAndReloadsTabsOnSwitch() {
        login()
        val home = openQuestionHome()
        val tabs = home.findViewById<TabLayout>(R.id.mTabLayout)
        assertEquals(listOf("章节练习", "真题练习", "考前模拟"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val chapters = home.findViewById<RecyclerView>(R.id.rv_directory)
        val exams = home.findViewById<RecyclerView>(R.id.mRvExamList)
        // Project 1's first subject has two chapters and ten exams.
        until { rows(chapters) == 2 && rows(exams) == 10 }
        assertEquals("第一章 算术", text(row(chapters, 0), R.id.tv_q_d_title))

        home.findViewById<View>(R.id.mTvSubjectName).performClick()
        settle()
        // The subject dialog is a child fragment of the home screen's first fragment, not of the
        // activity, so it is looked up there.
        val dialog = home.supportFragmentManager.fragments[0].childFragmentManager.fragments.filterIsInstance<QChangeSubjectDialog>().single()
        val subjects = dialog.requireView().findViewById<RecyclerView>(R.id.rv_q_change)
        assertEquals("逻辑", text(row(subjects, 1), R.id.tv_q_change_title))
        row(subjects, 1).performClick()
        // Choosing the second subject reloads both lists, which then hold one chapter and one
        // exam.
        until { rows(chapters) == 1 && rows(exams) == 1 }
        assertEquals("逻辑", text(home, R.id.mTvSubjectName))
        assertEquals("第一章 形式逻辑", text(row(chapters, 0), R.id.tv_q_d_title))
        assertEquals("2023年逻辑真题", text(row(exams, 0), R.id.mTvExamName))
    }

    @Test
    fun chapterListCountsAnswersAndOpensSectionsByTheirState() {
        login()
        answer(1112, 50011 to "B", 50012 to "B", 50013 to "AC") // finished on another device, one wrong
        val chapters = openQuestionHome().findViewById<RecyclerView>(R.id.rv_directory)
        until { rows(chapters) == 2 }
        // The chapter count adds up the answers of its sections, so the three answers sent through
        // the API give 3 of the chapter's 7 questions.
        assertEquals("3/7题", text(row(chapters, 0), R.id.tv_q_d_count))
        assertEquals("错题数：1", text(row(chapters, 0), R.id.tv_q_error_num))

        row(chapters, 1).performClick()
        settle()
        val algebra = row(chapters, 1).findViewById<RecyclerView>(R.id.mRvChildQuestion)
        assertEquals("0/0题", text(row(algebra, 1), R.id.tv_q_d_count))
        // A section with 0 questions shows a toast and starts nothing instead of opening practice.
        row(algebra, 1).performClick() // 不等式 has no questions yet
        settle()
        assertEquals("试题上传中，请耐心等待", toast())
        assertNull(shadowOf(app).nextStartedActivity)

        row(chapters, 0).performClick()
        settle()
        val arithmetic = row(chapters, 0).findViewById<RecyclerView>(R.id.mRvChildQuestion)
        assertEquals("3/3题", text(row(arithmetic, 1), R.id.tv_q_d_count))
        // A section whose questions are all answered (3/3) opens the score report; the unfinished
        // first section opens practice with its chapter id 1111.
        assertEquals(QResultActivity::class.java.name, tap(row(arithmetic, 1)).component!!.className)
        val practice = tap(row(arithmetic, 0))
        assertEquals(TKQuestionActivity::class.java.name, practice.component!!.className)
        assertEquals(1111, practice.getIntExtra(TKQuestionActivity.CHAPTERID, 0))
    }

    @Test
    fun practiceJudgesOnTheFirstTapKeepsTheAnswersAndResumes() {
        login()
        // openSection returns the intent that the section tap started; the same intent later
        // reopens practice so the test can check resuming.
        val intent = openSection(0, 0)
        val q = Robolectric.buildActivity(TKQuestionActivity::class.java, intent).setup().get()
        until { text(q, R.id.tv_question_no) == "1/4 单选题" }
        assertEquals("章节练习", q.findViewById<CommTitleView>(R.id.ct_title).titleView.text)
        val content = q.findViewById<ViewGroup>(android.R.id.content)
        assertTrue(shows(content, "左右滑动切换题目\n点击任意处关闭"))
        // The swipe hint is the topmost child of the content; a tap on it dismisses the hint.
        content.getChildAt(content.childCount - 1).performClick()
        assertFalse(shows(content, "左右滑动切换题目\n点击任意处关闭"))

        tapOption(q, 1) // B, right: next question
        assertEquals("2/4 单选题", text(q, R.id.tv_question_no))
        tapOption(q, 0) // A, wrong: the analysis
        assertEquals("2/4 单选题", text(q, R.id.tv_question_no))
        assertEquals("正确答案 C", footer(q, R.id.tv_right_answer))
        assertEquals("我的答案 A", footer(q, R.id.tv_my_answer))
        // Waiting on the backend log makes sure the wrong answer was saved before the screen is
        // left, so that resuming can start after it.
        until { backend.log().last().endsWith("question 50002 A wrong") }

        q.onBackPressed()
        settle()
        val back = q.supportFragmentManager.fragments.filterIsInstance<TwoBtTitleDialog>().single().requireView()
        assertEquals("是否退出", text(back, R.id.mTvTitle))
        assertEquals("您的答题记录将会被保存，下次可继续答题。", text(back, R.id.mTvContent))
        // The right-hand button confirms leaving; the answers stay at the backend.
        back.findViewById<View>(R.id.mTvRight).performClick()
        assertTrue(q.isFinishing)

        val again = Robolectric.buildActivity(TKQuestionActivity::class.java, intent).setup().get()
        // Reopened with the same intent, practice resumes at the first unanswered question (3 of
        // 4) and does not show the hint again.
        until { text(again, R.id.tv_question_no) == "3/4 多选题" }
        assertFalse(shows(again.findViewById(android.R.id.content), "左右滑动切换题目\n点击任意处关闭"))
    }

    @Test
    fun answersAreJudgedByTypeAndMarkedOnTheAnswerCard() {
        login()
        val q = Robolectric.buildActivity(TKQuestionActivity::class.java, openSection(1, 0)).setup().get()
        until { text(q, R.id.tv_question_no) == "1/3 单选题" }
        var card = answerCard(q)
        // Before any answer, every number on the card is grey and the report button does not
        // react.
        assertEquals(List(3) { color(R.color.cl_979797) }, cardColors(card))
        assertFalse(card.findViewById<View>(R.id.tv_q_card_right).isClickable)
        card.dismiss()

        tapOption(q, 0) // single, wrong: stays with the analysis
        assertEquals("正确答案 B", footer(q, R.id.tv_right_answer))
        // Tapping a number on the answer card jumps to that question.
        row(answerCard(q).findViewById(R.id.rv_dialog_q_card), 1).performClick()
        settle()
        assertEquals("2/3 判断题", text(q, R.id.tv_question_no))
        tapOption(q, 1) // judge, right: next question
        assertEquals("3/3 多选题", text(q, R.id.tv_question_no))
        tapOption(q, 2) // multiple: no judging on a tap
        tapOption(q, 1)
        assertNull(footer(q, R.id.tv_right_answer))
        // A multiple-choice answer is judged only when the view-answer button is pressed; the
        // options are stored in letter order, BC, though they were tapped C then B.
        q.findViewById<View>(R.id.tv_view_answer).performClick()
        settle()
        assertEquals("我的答案 BC", footer(q, R.id.tv_my_answer))
        until { backend.log().last().endsWith("question 50023 BC right") }

        card = answerCard(q)
        // Red marks the wrong first answer and green the two right ones; once all are answered,
        // the card's button opens the score report.
        assertEquals(listOf(color(R.color.cl_FB6965), color(R.color.cl_1FCD70), color(R.color.cl_1FCD70)), cardColors(card))
        val report = card.findViewById<TextView>(R.id.tv_q_card_right)
        assertEquals("查看成绩", report.text.toString())
        report.performClick()
        assertEquals(QResultActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun examModeHidesTheAnswerButtonAndSubmitsFromTheLastPage() {
        login()
        // As the section list starts a practice that is not chapter practice (type 2, new).
        val intent = Intent(app, TKQuestionActivity::class.java).putExtra(TKQuestionActivity.QUESTION_TYPE, TKQuestionActivity.Q_TYPE_KQMN)
            .putExtra(TKQuestionActivity.SUBJECTID, 11).putExtra(TKQuestionActivity.CHAPTERID, 1121).putExtra(TKQuestionActivity.Q_ISNEW, 1)
        val q = Robolectric.buildActivity(TKQuestionActivity::class.java, intent).setup().get()
        until { text(q, R.id.tv_question_no) == "1/3 单选题" }
        assertEquals("考前模拟", q.findViewById<CommTitleView>(R.id.ct_title).titleView.text)
        // In this mode the view-answer button is hidden.
        assertFalse(visible(q, R.id.tv_view_answer))
        tapOption(q, 0) // wrong, but no analysis in an exam: next question
        assertEquals("2/3 判断题", text(q, R.id.tv_question_no))
        // Reopens the answer card and jumps back to the given question.
        fun back(to: Int) {
            row(answerCard(q).findViewById(R.id.rv_dialog_q_card), to).performClick()
            settle()
        }
        back(0)
        tapOption(q, 1) // another choice: next question, and only it stays checked
        back(0)
        // A single-choice question keeps only one option checked: choosing B after A leaves only B
        // checked.
        assertEquals(listOf(false, true), (0..1).map { row(options(q), it).findViewById<CheckableConstraintLayout>(R.id.ccl_options_item).isChecked })
        back(1)
        // Revisiting an answered question shows no analysis, and the submit button appears only on
        // the last question.
        assertNull(footer(q, R.id.tv_right_answer))
        assertFalse(visible(q, R.id.tv_finish_up_job))
        tapOption(q, 1)
        assertEquals("3/3 多选题", text(q, R.id.tv_question_no))
        assertTrue(visible(q, R.id.tv_finish_up_job))

        val card = answerCard(q)
        // In an exam, answered questions are orange and unanswered ones grey, with no error count,
        // and the card's button reads as submit.
        assertEquals(listOf(color(R.color.cl_FF7224), color(R.color.cl_FF7224), color(R.color.cl_979797)), cardColors(card))
        assertEquals(View.GONE, card.findViewById<View>(R.id.group_error).visibility)
        assertEquals("已答", card.findViewById<TextView>(R.id.tv_right_answer).text.toString())
        assertEquals("确认交卷", card.findViewById<TextView>(R.id.tv_q_card_right).text.toString())
        card.dismiss()
        q.findViewById<View>(R.id.tv_finish_up_job).performClick()
        assertEquals(QResultActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        q.onBackPressed()
        settle()
        val back = q.supportFragmentManager.fragments.filterIsInstance<TwoBtTitleDialog>().single().requireView()
        // Leaving after submitting warns that the answers will be cleared, while leaving chapter
        // practice keeps them.
        assertEquals("系统将清除答题记录，下一次将从第一题开始。", text(back, R.id.mTvContent))
    }

    @Test
    fun scoreReportShowsTheResultReviewsAndRedoes() {
        login()
        // Four answers for section 1111, three right and one wrong, which the report shows as 75%.
        answer(1111, 50001 to "B", 50002 to "A", 50003 to "AC", 50004 to "A")
        val r = Robolectric.buildActivity(QResultActivity::class.java, openSection(0, 0)).setup().get()
        until { text(r, R.id.tv_q_right_count) == "3" }
        assertEquals("正确率 ", text(r, R.id.tv_q_result_child))
        assertEquals("75%", text(r, R.id.tv_q_result_correct_rate))
        assertEquals("1", text(r, R.id.tv_q_error_count))
        val grid = r.findViewById<RecyclerView>(R.id.rv_q_result)
        // The grid colours follow each answer: question 1 is right (green) and question 2 is wrong
        // (red).
        assertEquals(listOf(color(R.color.cl_1FCD70), color(R.color.cl_FB6965)), (0..1).map { row(grid, it).findViewById<TextView>(R.id.tv_item_q_num).currentTextColor })

        row(grid, 1).performClick()
        // Tapping a number opens the analysis at that question, showing the user's answer.
        val review = Robolectric.buildActivity(TKQuestionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        until { text(review, R.id.tv_question_no) == "2/4 单选题" }
        settle()
        assertEquals("答案解析", review.findViewById<CommTitleView>(R.id.ct_title).titleView.text)
        assertEquals("我的答案 A", footer(review, R.id.tv_my_answer))

        r.findViewById<View>(R.id.tv_q_result_left).performClick() // 重新练习
        assertTrue(r.isFinishing)
        val redo = Robolectric.buildActivity(TKQuestionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The redo counts as started once the backend logs a section request of type 3 for 1111,
        // and the new card then shows all four questions unanswered.
        until { text(redo, R.id.tv_question_no) == "1/4 单选题" && backend.log().last().endsWith("section 1111 type 3") }
        assertEquals(List(4) { color(R.color.cl_979797) }, cardColors(answerCard(redo)))
    }

    @Test
    fun scoreReportAsksForANetworkBeforeAReview() {
        login()
        val r = Robolectric.buildActivity(QResultActivity::class.java, resultIntent(1111)).setup().get()
        until { text(r, R.id.tv_q_result_conclusion).isNotEmpty() }
        offline()
        // The report has already loaded, so going offline only affects the review button, which
        // toasts the no-network message instead of opening anything.
        r.findViewById<View>(R.id.tv_q_result_right).performClick()
        assertEquals(app.getString(R.string.str_no_net_prompts), toast())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    @Config(shadows = [CopyingBitmap::class])
    fun scoreReportImageIsSavedAndShown() {
        login()
        answer(1112, 50011 to "B")
        // Marking external storage as mounted lets the image be written under the app's external
        // cache path.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val r = Robolectric.buildActivity(QResultActivity::class.java, resultIntent(1112)).setup().get()
        until { text(r, R.id.tv_q_right_count) == "1" }
        // The share view holds the same count of right answers as the report.
        assertEquals("1", text(r.mShareView!!, R.id.tv_qbank_share_answer_num))
        r.findViewById<View>(R.id.comm_title_right).performClick()
        settle()
        // The title's right button writes qbankshare.png into the external app cache and shows the
        // share dialog.
        assertTrue(File(PathUtils.getExternalAppCachePath(), "qbankshare.png").length() > 0)
        assertTrue(r.supportFragmentManager.fragments.single { it is QResultShareDialog }.isVisible)
    }

    // ------------------------------------------------------------------ helpers

    /** Answers questions of a chapter-practice section at the stand-in, as the app on another device would. */
    private fun answer(section: Int, vararg answers: Pair<Int, String>) {
        // Enters the section as type 3 to get a submission id, then sends each answer against that
        // submission one by one.
        val enter = api("tiku/paper/enter", "type=3&knowledge_tree_id=11&chapterId=$section&nodeId=$section&paperId=0&isNew=0", user.token)
        val submission = enter.getAsJsonObject("data").get("submissionId").asInt
        answers.forEach { api("tiku/paper/answer", "type=3&submissionId=$submission&questionId=${it.first}&answer=${it.second}", user.token) }
    }

    /** How the practice screen and the section list start the score report of a chapter-practice section. */
    private fun resultIntent(section: Int) = Intent(app, QResultActivity::class.java).putExtra(TKQuestionActivity.QUESTION_TYPE, TKQuestionActivity.Q_TYPE_ZJLX)
        .putExtra(TKQuestionActivity.SUBJECTID, 11).putExtra(TKQuestionActivity.CHAPTERID, section)

    /** Opens the question bank, a chapter and taps one of its sections; the screen it starts. */
    private fun openSection(chapter: Int, section: Int): Intent {
        // Expects the two-chapter subject; a chapter must be expanded before its section rows can
        // be found inside its row.
        val chapters = openQuestionHome().findViewById<RecyclerView>(R.id.rv_directory)
        until { rows(chapters) == 2 }
        row(chapters, chapter).performClick()
        settle()
        return tap(row(row(chapters, chapter).findViewById(R.id.mRvChildQuestion), section))
    }

    private fun tap(v: View): Intent {
        v.performClick()
        // A click may start its activity only after an asynchronous load, so this waits until an
        // intent is queued and then takes it.
        until { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    private fun options(q: TKQuestionActivity): RecyclerView {
        settle()
        // The question pager's row at the current index holds the option list of the question on
        // screen.
        return row(q.findViewById(R.id.rv_question), q.currentIndex).findViewById(R.id.rv_question_item)
    }

    private fun tapOption(q: TKQuestionActivity, option: Int) {
        row(options(q), option).performClick()
        settle()
    }

    private fun footer(q: TKQuestionActivity, id: Int): String? {
        val adapter = options(q).adapter as BaseQuickAdapter<*, *>
        // The analysis is the option list's footer; null means there is no footer yet, so the
        // question has not been judged.
        return if (adapter.footerLayoutCount == 0) null else adapter.footerLayout!!.findViewById<TextView>(id).text.toString()
    }

    private fun answerCard(q: TKQuestionActivity): TKQuestionCardDialog {
        q.findViewById<View>(R.id.comm_title_right).performClick()
        settle()
        // The answer card is a Dialog rather than a fragment, so it is found as Robolectric's
        // latest dialog.
        return ShadowDialog.getLatestDialog() as TKQuestionCardDialog
    }

    private fun cardColors(card: TKQuestionCardDialog): List<Int> {
        val grid = card.findViewById<RecyclerView>(R.id.rv_dialog_q_card)
        // Gives the text colour of each number on the card, in question order.
        return (0 until rows(grid)).map { row(grid, it).findViewById<TextView>(R.id.tv_item_q_num).currentTextColor }
    }

    /**
     * Searches the whole view tree for a TextView whose text matches exactly.
     */
    private fun shows(v: View, text: String): Boolean =
        if (v is TextView) v.text.toString() == text else v is ViewGroup && (0 until v.childCount).any { shows(v.getChildAt(it), text) }
}

