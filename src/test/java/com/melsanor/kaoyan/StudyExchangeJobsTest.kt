/*
 * These tests cover the 学习 tab in MainActivity and the exchange-code page, using the JobTest
 * helpers for login, purchases, network state and events. studyTab() starts the main screen, taps
 * the second navigation tab and returns the single StudyFragment. exchangePage() waits until the
 * history has loaded, either as empty or with rows. redeem() enters a code and taps exchange.
 * dialog() waits for an ExchangeResultDialog fragment and returns the newest one. The extension
 * properties look up the page's views by id on each use.
 */
package com.melsanor.kaoyan

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melsanor.comm_core.net.HttpRequest
import com.melsanor.kaoyan.helper.LoginUserInfoHelper
import com.melsanor.kaoyan.ui.MainActivity
import com.melsanor.kaoyan.ui.cladetails.ClaDetailsActivity
import com.melsanor.kaoyan.ui.exchange.ExchangeCodeActivity
import com.melsanor.kaoyan.ui.exchange.ExchangeResultDialog
import com.melsanor.kaoyan.ui.home.HomeFragment
import com.melsanor.kaoyan.ui.study.StudyFragment
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StudyExchangeJobsTest : JobTest() {

    /** MainActivity with the 学习 tab tapped. */
    private fun studyTab(): Pair<MainActivity, StudyFragment> {
        val main = start(MainActivity::class.java)
        // Index 1 is expected to be the study tab; the title assertion fails if the tabs are
        // reordered.
        val tab = main.findViewById<android.view.ViewGroup>(R.id.comm_navigation_tabs).getChildAt(1)
        assertEquals("学习", tab.findViewById<TextView>(R.id.comm_navigation_tab_title).text.toString())
        tab.performClick()
        // Idling commits the fragment transaction; single() fails if there isn't exactly one
        // StudyFragment.
        shadowOf(Looper.getMainLooper()).idle()
        return main to main.supportFragmentManager.fragments.filterIsInstance<StudyFragment>().single()
    }

    private fun noDataText(view: View) = view.findViewById<TextView>(R.id.mTvNoDataPage)

    @Test
    fun studyTabListsEnrolledCoursesWithProgress() {
        val user = logIn("13900001201")
        buy(user, 201)
        val (_, study) = studyTab()
        val list = study.requireView().findViewById<RecyclerView>(R.id.mRvStudy)
        // Exactly one row is expected, because this user bought only course 201.
        waitFor { list.childCount == 1 }
        val row = texts(list.getChildAt(0))
        // A progress text such as "0/12" means no lessons have been studied yet; the row's texts
        // are given as the failure message.
        assertTrue(row.toString(), "MPAcc会计入门" in row && row.any { Regex("0/\\d+").matches(it) })
        list.getChildAt(0).performClick()
        val course = shadowOf(app).nextStartedActivity
        assertEquals(ClaDetailsActivity::class.java.name, course.component?.className)
        assertEquals(201, course.getIntExtra(ClaDetailsActivity.ClaProductId, 0))
    }

    @Test
    fun studyTabWithoutCoursesLeadsToHome() {
        logIn("13900001202")
        val (main, study) = studyTab()
        val goToLearn = study.requireView().findViewById<View>(R.id.mTvGoToLearn)
        // isShown is true only when the view and all its ancestors are visible, that is, once the
        // empty course list has come back.
        waitFor { goToLearn.isShown }
        goToLearn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // Going to learn switches tabs by hiding the study fragment and showing home.
        assertFalse(home.isHidden)
        assertTrue(study.isHidden)
    }

    @Test
    fun studyTabErrorsStayShown() {
        logIn("13900001203")
        offline()
        val (main, study) = studyTab()
        val page = noDataText(study.requireView())
        waitFor { page.isShown }
        // A first load while offline shows the no-network text on the empty page.
        assertEquals("断网了，请检查网络设置", page.text.toString())

        online()
        // Back online but pointed at a local port, so the request itself fails and gives the
        // load-failed text rather than the offline one.
        HttpRequest.init("http://127.0.0.1:1/")
        comeBack(main)
        waitFor { page.text.toString() == "很遗憾，加载失败了！" }
        assertTrue(page.isShown)
    }

    private val ExchangeCodeActivity.mEtInput: EditText get() = findViewById(R.id.mEtInput)
    private val ExchangeCodeActivity.mTvGoToExChange: View get() = findViewById(R.id.mTvGoToExChange)
    private val ExchangeCodeActivity._mTvNotes: TextView get() = findViewById(R.id._mTvNotes)
    private val ExchangeCodeActivity.mLayoutNoData: View get() = findViewById(R.id.mLayoutNoData)
    private val ExchangeCodeActivity.mRvExangeHistory: RecyclerView get() = findViewById(R.id.mRvExangeHistory)

    private fun exchangePage(): ExchangeCodeActivity {
        val act = start(ExchangeCodeActivity::class.java)
        // Waits until the history load has ended, whether it came back empty or with rows.
        waitFor { act.mLayoutNoData.isShown || act.mRvExangeHistory.childCount > 0 }
        return act
    }

    private fun ExchangeCodeActivity.redeem(code: String) {
        mEtInput.setText(code)
        // The button is enabled only for input of the accepted length, so a wrong code length
        // fails here.
        assertTrue(mTvGoToExChange.isEnabled)
        Thread.sleep(1000) // the button takes one tap a second
        mTvGoToExChange.performClick()
    }

    private fun ExchangeCodeActivity.dialog(): ExchangeResultDialog {
        waitFor { supportFragmentManager.fragments.any { it is ExchangeResultDialog } }
        // last() takes the newest dialog when an earlier one is still listed.
        return supportFragmentManager.fragments.filterIsInstance<ExchangeResultDialog>().last()
    }

    private fun ExchangeResultDialog.texts() = texts(requireView())

    @Test
    fun redeemExchangeCode() {
        logIn("13900001204")
        backend.addExchangeCode("EXOK000001", 201, 0)
        val act = exchangePage()
        assertEquals("暂无兑换记录", noDataText(act.mLayoutNoData).text.toString())

        // Nine characters keep the exchange button disabled.
        act.mEtInput.setText("EXOK00000")
        assertFalse(act.mTvGoToExChange.isEnabled)
        act.redeem("EXOK000001")
        val dialog = act.dialog()
        assertTrue(dialog.texts().containsAll(listOf("兑换成功", "课程已保存在“学习”列表")))
        waitFor { act.mRvExangeHistory.childCount == 1 }
        assertTrue("EXOK000001" in texts(act.mRvExangeHistory))
        // The input is cleared after a successful exchange.
        assertEquals("", act.mEtInput.text.toString())

        dialog.requireView().findViewById<View>(R.id.mTvGoToStudy).performClick()
        // Go to study switches the stored project to the course's project, id 2 "MPAcc".
        assertEquals(2, LoginUserInfoHelper.getSkuId())
        assertEquals("MPAcc", LoginUserInfoHelper.getSkuName())
        // The refresh events are expected in exactly this order.
        assertEquals(listOf("refresh 2", "refresh 0"), events.events)
        assertTrue(act.isFinishing)
    }

    @Test
    fun exchangeResultBranches() {
        logIn("13900001205")
        backend.addExchangeCode("EXAGAIN001", 201, 0)
        backend.addExchangeCode("EXOLD00001", 101, System.currentTimeMillis() - 1000)
        val act = exchangePage()

        act.redeem("NOSUCHCODE")
        waitFor { act._mTvNotes.isShown }
        assertEquals("兑换码不存在，请核对后重新输入", act._mTvNotes.text.toString())

        // Called on the view model directly because the disabled button can't send a
        // nine-character code.
        act.viewModel.exchange("SHORT0001")
        waitFor { act._mTvNotes.text.toString() == "请输入10位兑换码" }

        act.redeem("EXAGAIN001")
        act.dialog().dismiss()
        act.redeem("EXAGAIN001")
        val again = act.dialog()
        // A repeated code is reported in a dialog, and the earlier inline note is hidden.
        assertFalse(act._mTvNotes.isShown)
        assertTrue(again.texts().containsAll(listOf("课程已兑换", "请勿重复兑换")))
        again.dismiss()

        act.redeem("EXOLD00001")
        val expired = act.dialog()
        assertTrue(expired.texts().containsAll(listOf("兑换码已失效", "如有疑问，请添加小助手微信", "kaoyan_helper")))
        // Tapping the WeChat id copies it to the clipboard, and the page stays open.
        expired.requireView().findViewById<View>(R.id.mTvWx).performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("kaoyan_helper", clip.getItemAt(0).text.toString())
        assertFalse(act.isFinishing)
    }
}
