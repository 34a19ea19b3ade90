package com.melsanor.kaoyan

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melsanor.kaoyan.entity.LoginUserInfo
import com.melsanor.kaoyan.helper.LoginUserInfoHelper
import com.melsanor.kaoyan.ui.question.QuestionActivity
import com.melsanor.kaoyan.utils.JumpToPage
import com.melsanor.kaoyan.utils.LinkPageType
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the question-bank and exam tests share: a fresh user at the stand-in, the question bank home, screen helpers. */
abstract class QuestionBankTest : AppTest() {

    companion object {
        private var users = 0
    }

    lateinit var user: LoginUserInfo

    /** Idles the main looper with its clock running (frames, animations) until [done] holds. */
    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }

    /** Logs a new user in at the stand-in and keeps it as the app's login does, with exam project 1 (MBA). */
    fun login() {
        user = logIn("1351212%04d".format(++users))
        LoginUserInfoHelper.setSkuId(1)
    }

    /** The configured link to the question bank (JumpToPage type 5), followed from a screen. */
    fun openQuestionHome(): QuestionActivity {
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        JumpToPage.jumpToPage(from, linkPageType = LinkPageType.qustionLib)
        val home = Robolectric.buildActivity(QuestionActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        until { text(home, R.id.mTvSubjectName) == "数学" && home.findViewById<View>(R.id.mRvExamList) != null }
        return home
    }

    fun color(id: Int) = ContextCompat.getColor(app, id)

    fun rows(rv: RecyclerView) = (rv.adapter as? BaseQuickAdapter<*, *>)?.data?.size ?: rv.adapter!!.itemCount

    /** The row view at a data position (after any header), laid out if the list has not been yet. */
    fun row(rv: RecyclerView, position: Int): View {
        val at = position + ((rv.adapter as? BaseQuickAdapter<*, *>)?.headerLayoutCount ?: 0)
        if (rv.findViewHolderForAdapterPosition(at) == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST))
            rv.layout(0, 0, rv.measuredWidth, rv.measuredHeight)
        }
        return rv.findViewHolderForAdapterPosition(at)!!.itemView
    }

    fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
    fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
    fun visible(a: Activity, id: Int) = a.findViewById<View>(id).visibility == View.VISIBLE
}
