/*
 * Drives the question bank's exam screens under Robolectric: the past-paper and mock tabs on the
 * question home, ExamDetailsActivity, and the WebViewActivity that details starts for the exam
 * page. An exam is taken by posting answers to /exam.html, as the page would. The tests then check
 * that the details screen shows the retake button and score and sets RESULT_OK. They also check
 * that the list marks the paper done once the home receives that result.
 */
package com.melsanor.kaoyan

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.melsanor.kaoyan.dialog.TwoButtonDialog
import com.melsanor.kaoyan.entity.Exam
import com.melsanor.kaoyan.helper.DevelopHelper
import com.melsanor.kaoyan.ui.question.QuestionActivity
import com.melsanor.kaoyan.ui.question.exam.ExamDetailsActivity
import com.melsanor.kaoyan.ui.question.exam.ExamListFragment
import com.melsanor.kaoyan.ui.webview.WebViewActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Past papers and mock exams, exam details and the exam page. */
@RunWith(RobolectricTestRunner::class)
class ExamJobsTest : QuestionBankTest() {

    @Test
    fun pastPaperMarkedDoneAfterTakingIt() {
        login()
        val home = openQuestionHome()
        val papers = examTab(home, 1)
        until { rows(papers) == 10 }
        assertEquals("2012年数学真题", text(row(papers, 0), R.id.mTvExamName))
        assertEquals("未测试", text(row(papers, 0), R.id.mJoinStatus))

        // The click only queues ExamDetailsActivity; the test builds it from the same intent after
        // handing in, so the details load already sees the taken exam.
        row(papers, 0).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(ExamDetailsActivity::class.java.name, intent.component!!.className)
        // q50003 is sent twice, once with each of two values.
        takeExam(701, "q50001=B&q50002=C&q50003=A&q50003=C")
        val details = Robolectric.buildActivity(ExamDetailsActivity::class.java, intent).setup().get()
        until { text(details, R.id.mTvEnterExam1) == "再次答题" }
        assertEquals(Activity.RESULT_OK, shadowOf(details).resultCode)
        // Delivers RESULT_OK for the intent the home started; that must make the paper list redraw
        // the first row as 已完成.
        shadowOf(home).receiveResult(intent, Activity.RESULT_OK, null)
        settle()
        assertEquals("已完成", text(row(papers, 0), R.id.mJoinStatus))
    }

    @Test
    fun examListNeedsANetworkToOpenAnExam() {
        login()
        val papers = examTab(openQuestionHome(), 1)
        until { rows(papers) == 10 }
        offline()
        row(papers, 0).performClick()
        // Offline, the click gives the no-network toast and starts nothing.
        assertEquals(app.getString(R.string.str_no_net_prompts), toast())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun examListsLoadMoreUntilTheServerHasNoMore() {
        login()
        val home = openQuestionHome()
        val papers = examTab(home, 1)
        until { rows(papers) == 10 }
        val paperRefresh = papers.parent as SmartRefreshLayout
        // autoLoadMore returns true only when a load can start, and page one still reported more.
        assertTrue(paperRefresh.autoLoadMore()) // hasMore 1
        // Page two brings the list from 10 to 12 rows, and the layout's state returning to None
        // means that load has finished.
        until { rows(papers) == 12 && paperRefresh.state == RefreshState.None }
        assertEquals("2022年数学真题", text(row(papers, 10), R.id.mTvExamName))
        assertFalse(paperRefresh.autoLoadMore()) // hasMore 0 on page 2

        val mocks = examTab(home, 2)
        // The mock list has only two rows, and its first page already reports no more.
        until { rows(mocks) == 2 && (mocks.parent as SmartRefreshLayout).state == RefreshState.None }
        assertFalse((mocks.parent as SmartRefreshLayout).autoLoadMore()) // hasMore 0 on page 1
    }

    @Test
    fun examDetailsEnterRetakeAndAnalysis() {
        login()
        val details = Robolectric.buildActivity(ExamDetailsActivity::class.java,
            Intent(app, ExamDetailsActivity::class.java).putExtra(ExamDetailsActivity.Data, Exam(702, "2013年数学真题", 0)))
        val exam = details.setup().get()
        until { text(exam, R.id.mTvTitle) == "考试名称：2013年数学真题" }
        assertEquals("30分钟", text(exam, R.id.mTvDuration))
        assertEquals("请在规定时间内完成作答\n交卷后可在本页查看成绩\n重新答题将覆盖上一次的答案", text(exam, R.id.mTvNotes))
        assertEquals("4", text(exam, R.id.mTvTotalScore1))
        // Before the first attempt, the history group and the analysis button are hidden.
        assertFalse(visible(exam, R.id.mGroupExamHistory))
        assertFalse(visible(exam, R.id.mTvOpenAnswer))
        exam.findViewById<View>(R.id.mTvOpenAnswer).performClick() // 查看解析 before joining
        assertEquals("请完成试题后查看解析", toast())
        assertNull(shadowOf(app).nextStartedActivity)

        // The first-time enter button starts the exam page with the user id, the token, the exam
        // id, pageType=enter and type=shangan.
        exam.findViewById<View>(R.id.mTvEnterExam2).performClick()
        val enter = webUrl()
        assertTrue(enter.startsWith(DevelopHelper.getExamBaseUrl()))
        assertTrue(enter.endsWith("userId=${user.user.user_id}&token=${user.token}&examId=702&pageType=enter&type=shangan"))
        takeExam(702, "q50004=A&q50011=B&q50012=B")
        // Pausing and resuming makes details reload after the hand-in, so the score and the retake
        // button appear.
        details.pause().resume()
        until { text(exam, R.id.mTvEnterExam1) == "再次答题" }
        assertEquals("3", text(exam, R.id.mTvAnswerScore))
        assertEquals("2", text(exam, R.id.mTvRightNum))
        assertEquals(Activity.RESULT_OK, shadowOf(exam).resultCode)

        // Retaking first asks for confirmation in a TwoButtonDialog; its left button confirms and
        // reopens the page with pageType=enter.
        exam.findViewById<View>(R.id.mTvEnterExam1).performClick()
        settle()
        val again = exam.supportFragmentManager.fragments.filterIsInstance<TwoButtonDialog>().single().requireView()
        assertEquals("重新进入答题将覆盖本次答案，是否重新考试？", text(again, R.id.mTvContent))
        again.findViewById<View>(R.id.mTvLeft).performClick()
        assertTrue(webUrl().contains("&examId=702&pageType=enter"))

        // This class leaves Rx on real time, unlike CourseJobsTest's TestScheduler, so the
        // throttle is waited out in real time.
        Thread.sleep(1000) // the button takes one click a second
        exam.findViewById<View>(R.id.mTvOpenAnswer).performClick()
        // Once the exam has been taken, analysis opens the same page with pageType=view.
        assertTrue(webUrl().contains("&examId=702&pageType=view"))
    }

    /** The exam list of the 真题 (1) or 考前模拟 (2) tab, after a tap on the tab. */
    private fun examTab(home: QuestionActivity, tab: Int): RecyclerView {
        home.findViewById<TabLayout>(R.id.mTabLayout).getTabAt(tab)!!.select()
        settle()
        // Selecting a tab and settling creates its ExamListFragment; lists[tab - 1] relies on the
        // two lists appearing in tab order.
        val lists = home.supportFragmentManager.fragments[0].childFragmentManager.fragments.filterIsInstance<ExamListFragment>()
        return lists[tab - 1].requireView().findViewById(R.id.mRvExamList)
    }

    /** Answers and hands in an exam as its web page does. */
    private fun takeExam(examId: Int, answers: String) {
        // Hands in as the exam page does, with the user's token, and requires the response to say
        // 交卷成功.
        assertTrue(post("/exam.html", "userId=${user.user.user_id}&examId=$examId&$answers", user.token).contains("交卷成功"))
    }

    private fun webUrl(): String {
        // Pops the next started activity, so each call checks a fresh start, and fails unless that
        // start is WebViewActivity.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component!!.className)
        return started.getStringExtra("url")!!
    }
}
