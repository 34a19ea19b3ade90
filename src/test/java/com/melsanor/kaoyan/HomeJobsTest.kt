/*
 * Robolectric tests drive the home list of MainActivity, the course-list screen, JumpToPage
 * routing and the invalid-session dialog, using the shared helpers waitFor, toast, offline and
 * logIn. Each test builds its screens, clicks real views and then checks the intent the click
 * started, read back through started(), which also empties the record so the next check starts
 * fresh. The view helpers work as a chain: laidOut forces every row of a list into existence,
 * texts and find walk the resulting tree, and item climbs from a found text to the list row that
 * owns it. Login state and the stored project are shared app state, set up inside each test.
 */
package com.melsanor.kaoyan

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.melsanor.comm_core.net.HttpRequest
import com.melsanor.comm_core.net.HttpUtils
import com.melsanor.kaoyan.entity.LoginUserInfo
import com.melsanor.kaoyan.helper.LoginInOutHelper
import com.melsanor.kaoyan.helper.LoginUserInfoHelper
import com.melsanor.kaoyan.ui.MainActivity
import com.melsanor.kaoyan.ui.cladetails.ClaDetailsActivity
import com.melsanor.kaoyan.ui.clalist.ClaListActivity
import com.melsanor.kaoyan.ui.exchange.ExchangeCodeActivity
import com.melsanor.kaoyan.ui.home.ChangeSkuActivity
import com.melsanor.kaoyan.ui.login.LoginActivity
import com.melsanor.kaoyan.ui.question.QuestionActivity
import com.melsanor.kaoyan.ui.study.StudyFragment
import com.melsanor.kaoyan.ui.webview.WebViewActivity
import com.melsanor.kaoyan.utils.JumpToPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Home page, configured links, course-list page, invalid session. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest : AppTest() {

    /** The main screen as the splash opens it once the MBA project is chosen, its home page loaded. */
    private fun main(loaded: Boolean = true): MainActivity {
        // The project id and name are stored before the activity is built; the header assertion
        // later expects this same name.
        LoginUserInfoHelper.setSkuId(1)
        LoginUserInfoHelper.setSkuName("MBA")
        val intent = Intent(app, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Callers that expect no home data, such as the invalid-session test, pass false and wait
        // on something else instead.
        if (loaded) waitFor { rows(main).adapter!!.itemCount > 0 }
        return main
    }

    /**
     * Used for both the home list and the course-list screen, which share the rv_home id.
     */
    private fun rows(activity: Activity) = activity.findViewById<RecyclerView>(R.id.rv_home)

    /** Lays a list out at full height, so every row and nested item exists. */
    private fun RecyclerView.laidOut(): RecyclerView {
        // Width is fixed at 1080 px while height is left UNSPECIFIED, so the list measures all its
        // rows instead of stopping at a screen height; layout then uses that measured height.
        // Without this, rows below the fold have no views and texts or item would miss them.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        layout(0, 0, 1080, measuredHeight)
        return this
    }

    /** The visible texts under a view, in order. */
    private fun texts(view: View): List<String> = when {
        // A hidden group hides its whole subtree, even children marked VISIBLE; INVISIBLE and GONE
        // both count as hidden.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        // Children are visited depth first in child order, so the result reads in layout order; an
        // EditText counts as a TextView here.
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The view under [root] showing [text]. */
    private fun find(root: View, text: String): View? = when {
        // Only an exact match of the full text counts; the first hit in depth-first order wins,
        // and null means no view shows it.
        root is TextView && root.text.toString() == text -> root
        // The lazy sequence stops the walk at the first child subtree that contains a match.
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { find(root.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /** The list item (a direct child of a list) showing [text]. */
    private fun item(root: View, text: String): View {
        // The text must exist and lie inside a RecyclerView, or the !! or the parent cast fails.
        // With nested lists the walk stops at the innermost one, so an entry in an inner grid
        // yields that grid cell rather than the outer row.
        var view = find(root, text)!!
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }

    /** Lets a pull-to-refresh animation run to its request. */
    private fun animate() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * Only explicit intents work here; an intent without a component fails the !!.
     */
    private fun Intent.screen() = component!!.className

    /** The screen started last from [from], with its request code; earlier starts are forgotten. */
    private fun started(from: Activity): ShadowActivity.IntentForResult? =
        shadowOf(from).nextStartedActivityForResult.also { shadowOf(from).clearNextStartedActivities() }

    @Test
    fun homeTabShowsEveryModuleTypeAndSwitchesSubPages() {
        val main = main()
        val rv = rows(main).laidOut()
        // The adapter's view types are checked position by position, which fixes both the set of
        // modules and their order.
        assertEquals(listOf(1, 2, 5, 3, 6, 4, 7), (0 until rv.adapter!!.itemCount).map { rv.adapter!!.getItemViewType(it) })
        val shown = texts(rv)
        // Each text is its own assertion with the text as message, so a failure names the missing
        // text.
        for (text in listOf("题库", "兑换码", "全部课程", "推荐", "公开课", "精品课程", "MBA逻辑系统精讲班", "¥199.00", "¥299.00",
                "直播课", "论证逻辑直播", "免费好课", "MBA数学零基础入门", "免费")) assertTrue(text, text in shown)
        assertEquals(View.GONE, main.findViewById<View>(R.id.mLayoutNoData).visibility)
        assertEquals("MBA", main.findViewById<TextView>(R.id.tv_home_sku_name).text.toString())
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.iv_home_sku).visibility)
        // Tapping the project name opens the project picker.
        main.findViewById<View>(R.id.tv_home_sku_name).performClick()
        assertEquals(ChangeSkuActivity::class.java.name, started(main)!!.intent.screen())

        (find(rv.findViewHolderForAdapterPosition(2)!!.itemView, "公开课") as RadioButton).performClick()
        // The radio switch runs a refresh animation before it requests the sub page; two seconds
        // of looper time let the request go out, and the list then drops to the two rows of that
        // page.
        animate()
        waitFor { rv.adapter!!.itemCount == 2 }
        assertTrue("免费公开课" in texts(rv.laidOut()))
    }

    @Test
    fun tappingHomeItemsFollowsTheirLinksAndGatesLoggedOut() {
        val main = main()
        val rv = rows(main).laidOut()
        item(rv, "MBA逻辑系统精讲班").performClick()
        val details = started(main)!!.intent
        assertEquals(ClaDetailsActivity::class.java.name, details.screen())
        assertEquals(102, details.getIntExtra("ClaProductId", 0))

        // While logged out, the redeem-code entry opens login with LoginType_3 instead of its own
        // screen.
        item(rv, "兑换码").performClick()
        val login = started(main)!!.intent
        assertEquals(LoginActivity::class.java.name, login.screen())
        assertEquals(LoginActivity.LoginType_3, login.getIntExtra(LoginActivity.LoginType, 0))

        item(rv, "全部课程").performClick()
        // The started intent is replayed into a real ClaListActivity, so its title and rows come
        // from that intent's extras.
        val list = Robolectric.buildActivity(ClaListActivity::class.java, started(main)!!.intent).setup().get()
        assertEquals("全部课程", list.findViewById<TextView>(R.id.mTvTitle).text.toString())
        waitFor { rows(list).adapter!!.itemCount > 0 }
    }

    @Test
    fun courseGridMoreOpensTheLinkedCourseListPage() {
        val main = main()
        // The more link is looked up inside the row of the course grid, found by that section's
        // title.
        val more = item(rows(main).laidOut(), "免费好课").findViewById<View>(R.id.tv_model5_more)
        more.performClick()
        val list = Robolectric.buildActivity(ClaListActivity::class.java, started(main)!!.intent).setup().get()
        waitFor { rows(list).adapter!!.itemCount > 0 }
        val shown = texts(rows(list).laidOut())
        for (text in listOf("全部课程", "MBA数学零基础入门", "MBA逻辑系统精讲班", "MBA全程班", "MBA写作冲刺")) assertTrue(text, text in shown)

        // Offline, the same tap starts nothing and only toasts the no-network text; started()
        // returns null because earlier starts were already cleared.
        offline()
        item(rows(main), "全部课程").performClick()
        assertNull(started(main))
        assertEquals(app.getString(R.string.str_no_net_prompts), toast())
    }

    @Test
    fun studyAndMyTabsOpenLoginWhenLoggedOutAtMostOncePerSecond() {
        val main = main()
        val tabs = main.findViewById<ViewGroup>(R.id.comm_navigation_tabs)
        // Tabs 1 and 2 are gated while logged out; login is started for a result with request code
        // 1.
        tabs.getChildAt(1).performClick()
        val login = started(main)!!
        assertEquals(LoginActivity::class.java.name, login.intent.screen())
        assertEquals(1, login.requestCode)
        // A second gated tap within the same second is swallowed.
        tabs.getChildAt(2).performClick()
        assertNull(started(main))
        // Both the real clock and the paused main looper are moved on by a second, so the throttle
        // passes whichever clock it reads.
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tabs.getChildAt(2).performClick()
        assertEquals(LoginActivity::class.java.name, started(main)!!.intent.screen())
        // The gated taps never let the study fragment be added.
        assertTrue(main.supportFragmentManager.fragments.none { it is StudyFragment })

        logIn("13800008001")
        tabs.getChildAt(1).performClick()
        // idle() runs the pending fragment transaction before the visibility check.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(started(main))
        assertTrue(main.supportFragmentManager.fragments.single { it is StudyFragment }.isVisible)
    }

    @Test
    fun jumpToPageRoutesEachLinkAndGatesThreeBehindLogin() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The constant 2 passed in fifth position is the value later asserted as ClaDetailsType
        // for the product route.
        fun jump(pageType: Int?, linkType: Int? = 1, pageId: Int? = null, url: String? = null, productId: Int? = null): Intent {
            JumpToPage.jumpToPage(from, "标题", pageType, pageId, 2, linkType, url, productId)
            return started(from)!!.intent
        }
        // With linkType 2 the URL opens in the web view even though pageType is 4, which with
        // linkType 1 goes to course details; the title travels as an extra.
        jump(4, 2, url = "http://127.0.0.1/notice.html").let {
            assertEquals(WebViewActivity::class.java.name, it.screen())
            assertEquals("http://127.0.0.1/notice.html", it.getStringExtra("url"))
            assertEquals("标题", it.getStringExtra("title"))
        }
        jump(1).let { assertEquals(MainActivity::class.java.name, it.screen()); assertEquals(0, it.getIntExtra("showTabPosition", -1)) }
        jump(3, pageId = 3).let {
            assertEquals(ClaListActivity::class.java.name, it.screen())
            // The page id reaches the list screen as a String extra, not an Int.
            assertEquals("3", it.getStringExtra("page_id"))
            assertEquals("标题", it.getStringExtra(ClaListActivity.CLA_LIST_TITLE))
        }
        jump(4, productId = 103).let {
            assertEquals(ClaDetailsActivity::class.java.name, it.screen())
            assertEquals(103, it.getIntExtra("ClaProductId", 0))
            assertEquals(2, it.getIntExtra("ClaDetailsType", 0))
        }
        // Page types 2, 5 and 6 all go to login with LoginType_3 while logged out.
        for (gated in listOf(2, 5, 6)) jump(gated).let {
            assertEquals(LoginActivity::class.java.name, it.screen())
            assertEquals(LoginActivity.LoginType_3, it.getIntExtra(LoginActivity.LoginType, 0))
        }
        // A gated exchange jump leaves the first-open flag untouched; only reaching
        // ExchangeCodeActivity clears it, as checked at the end.
        assertTrue(SPUtils.getInstance().getBoolean("exchangeIsFirstOpen", true))

        logIn("13800008002")
        jump(2).let { assertEquals(MainActivity::class.java.name, it.screen()); assertEquals(2, it.getIntExtra("showTabPosition", -1)) }
        assertEquals(QuestionActivity::class.java.name, jump(5).screen())
        assertEquals(ExchangeCodeActivity::class.java.name, jump(6).screen())
        assertFalse(SPUtils.getInstance().getBoolean("exchangeIsFirstOpen", true))
    }

    @Test
    fun pageShowsNoDataPageWhenOfflineEmptyOrFailed() {
        fun list(pageId: String): String {
            // The app id is given as an extra next to the page id.
            val intent = Intent(app, ClaListActivity::class.java).putExtra("page_id", pageId).putExtra("app_id", "100000")
            val list = Robolectric.buildActivity(ClaListActivity::class.java, intent).setup().get()
            val noData = list.findViewById<View>(R.id.mLayoutNoData)
            waitFor { noData.visibility == View.VISIBLE }
            return list.findViewById<TextView>(R.id.mTvNoDataPage).text.toString()
        }
        // A page id with no content gives the empty-data text.
        assertEquals("未查询到数据", list("99"))
        // Rebasing requests on an address where they fail gives the load-failure text.
        HttpRequest.init("http://127.0.0.1:1/")
        assertEquals("很遗憾，加载失败了！", list("3"))
        // Offline, the no-network text wins even though the failing base address is still set.
        offline()
        assertEquals("断网了，请检查网络设置", list("3"))
    }

    @Test
    fun invalidSessionLogsOutAndExitDialogExitsOrLogsInAgain() {
        // The stored user carries a token the backend refuses, so opening the main screen ends in
        // the invalid-session dialog.
        LoginInOutHelper.onLoginIn(LoginUserInfo(LoginUserInfo.UserBean(10999, "13800008999", 100000, "", "", "", "", ""), "expired-token"))
        val main = main(loaded = false)
        waitFor { ShadowDialog.getLatestDialog() != null }
        // By the time the dialog shows, the user is logged out and the API key header is blank.
        assertFalse(LoginUserInfoHelper.isLogin())
        assertEquals("", HttpUtils.getHashMap()["X-Api-Key"])
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(find(dialog.window!!.decorView, "登录已失效，请重新登录") != null)

        dialog.findViewById<View>(R.id.mTvReLogin).performClick()
        val relogin = started(main)!!.intent
        assertEquals(LoginActivity::class.java.name, relogin.screen())
        // Re-login starts a fresh task, clearing every screen behind it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, relogin.flags)

        dialog.findViewById<View>(R.id.mTvExit).performClick()
        assertTrue(main.isFinishing)
        // Exit finishes the main screen and every activity tracked in MyApplication.activityStack.
        assertTrue(MyApplication.activityStack.all { it.isFinishing })
    }
}
