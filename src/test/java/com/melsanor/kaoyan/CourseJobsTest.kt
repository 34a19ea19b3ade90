/*
 * Drives the course screens end to end under Robolectric against the BackendServer that AppTest
 * starts. Each test opens a screen through the JobTest helpers, taps views, and then checks one of
 * four things: the text shown, the toast raised, the activity started next, or what the backend
 * logged. Rx computation time is routed to a TestScheduler in setUp, so throttled taps and
 * periodic ticks move only through tap() and explicit advanceTimeBy calls. The main looper is
 * idled after each step so that posted work runs. Rx errors collected during a test are checked in
 * close, and OnekeyShare.lastShown is cleared up front so share assertions see only the current
 * test's share.
 */
package com.melsanor.kaoyan

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import cn.sharesdk.onekeyshare.OnekeyShare
import com.blankj.utilcode.util.SPUtils
import com.melsanor.comm_core.net.HttpRequest
import com.melsanor.kaoyan.helper.LoginUserInfoHelper
import com.melsanor.kaoyan.ui.ExitDialog
import com.melsanor.kaoyan.ui.cladetails.ClaDetailsActivity
import com.melsanor.kaoyan.ui.clalist.ClaListActivity
import com.melsanor.kaoyan.ui.login.LoginActivity
import com.melsanor.kaoyan.ui.pdf.PdfActivity
import com.melsanor.kaoyan.ui.pdf.openPdfAct
import com.melsanor.kaoyan.ui.share.ShareDialog
import com.melsanor.kaoyan.ui.webview.WebViewActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.TimeUnit

/** Course details, recorded lessons, handouts, sharing, a package's courses, web page → app. */
@RunWith(RobolectricTestRunner::class)
class CourseJobsTest : JobTest() {

    /** Rx time: the app takes one tap a second, and ticks the play log and net speed; it moves only when a test moves it. */
    private val rx = TestScheduler()
    /**
     * Collects every Throwable sent to the RxJavaPlugins error handler during one test; close
     * asserts the list is empty and puts the joined errors in the failure message.
     */
    private val rxErrors = mutableListOf<Throwable>()

    @Before
    fun setUp() {
        // From here on, every Schedulers.computation() lookup returns this one TestScheduler, so
        // timers and throttles scheduled on it fire only when rx is advanced; it is set before any
        // screen opens so the screens pick it up.
        RxJavaPlugins.setComputationSchedulerHandler { rx }
        // A fault in a tap's handler would end the app: the test fails on it (see close).
        RxJavaPlugins.setErrorHandler { rxErrors += it }
        // lastShown is class-level and outlives a test, so clearing it makes a later lastShown!!
        // fail instead of reading a share left by an earlier test.
        OnekeyShare.lastShown = null
    }

    @After
    override fun close() {
        // super.close() runs first, then the Rx hooks are reset so the next test starts with
        // default schedulers; the assertion comes last so the reset still happens when errors were
        // collected.
        super.close()
        RxJavaPlugins.reset()
        assertTrue(rxErrors.joinToString(), rxErrors.isEmpty())
    }

    /**
     * Texts of every shown TextView under the view in tree order; the tests only check membership,
     * so the order does not matter.
     */
    private fun View.shownTexts(): List<String> = all().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    private val Activity.root: View get() = window.decorView

    /** A tap a second after the last one. */
    private fun tap(view: View) {
        // Moving Rx time one second past the previous tap keeps each click outside the
        // one-tap-a-second throttle, so no tap is dropped.
        rx.advanceTimeBy(1, TimeUnit.SECONDS)
        // After the reset, toast() returns only what this tap raised, or null if it raised
        // nothing.
        ShadowToast.reset()
        view.performClick()
        // Runs whatever the click posted to the main thread before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Compares icons by the resource id their drawable was created from, e.g. ic_audition_1 on a
     * trial lesson before purchase.
     */
    private fun icon(view: View, id: Int): Int = shadowOf((view.findViewById<ImageView>(id)).drawable).createdFromResId

    /**
     * Returns the no-data message only while that page is shown and null otherwise, so waitFor can
     * poll for a specific error text.
     */
    private fun noDataPage(act: Activity): String? =
        act.findViewById<View>(R.id.mIncludeNoDataPage).takeIf { it.isShown }?.findViewById<TextView>(R.id.mTvNoDataPage)?.text?.toString()

    private fun shareSheet(act: androidx.fragment.app.FragmentActivity): View {
        // Idling first lets a just-tapped share button commit its ShareDialog; single() fails if
        // there is no such dialog or more than one.
        shadowOf(Looper.getMainLooper()).idle()
        return act.supportFragmentManager.fragments.filterIsInstance<ShareDialog>().single().requireDialog().window!!.decorView
    }

    /**
     * Lesson media URLs whose suffix is the definition, e.g. media("10202_sd") for lesson 10202 at
     * sd.
     */
    private fun media(name: String) = backend.baseUrl() + "/media/$name.mp4"

    // ------------------------------------------------------------------ course details

    @Test
    fun courseDetailsShowTheCourseAndItsLessonsWithApplyWhileNotBought() {
        // Nobody is logged in, so course 102 is not bought: the apply button and the handout tab
        // show, and ¥299.00 is struck through beside 199.00.
        val act = details(102)
        waitFor { act.root.shownText("MBA逻辑系统精讲班") != null }
        val shown = act.root.shownTexts()
        assertTrue(shown.toString(), listOf("199.00", "¥299.00", "直播 + 回放 · 班主任督学").all { it in shown })
        assertTrue(act.root.shownText("¥299.00")!!.paint.isStrikeThruText)
        assertTrue(shadowOf(act.findViewById<WebView>(R.id.mTvClaDescript)).lastLoadDataWithBaseURL.data.contains("形式逻辑与论证逻辑系统精讲"))
        assertTrue(act.findViewById<View>(R.id.mTvApply).isShown)
        assertTrue(act.findViewById<View>(R.id.mRbWord).isShown)

        val items = act.findViewById<RadioButton>(R.id.mRbItems)
        assertEquals("课程目录", items.text)
        // The items tab lists lessons by chapter; the second chapter stays collapsed until its
        // title is tapped, which is why 论证逻辑直播 is absent before that tap.
        tap(items)
        assertEquals(R.mipmap.ic_audition_1, icon(act.row("命题与推理（试听）"), R.id.mImgPlayStatus))
        assertNull(act.root.shownText("论证逻辑直播"))
        tap(act.root.shownText("第二章 直播课")!!)
        val live = act.row("论证逻辑直播")
        assertEquals(R.mipmap.ic_course_live, icon(live, R.id.mImgPlayStatus))
        // Only a '-' in the live lesson's status text is checked, not its exact content.
        assertTrue(live.findViewById<TextView>(R.id.mTvPlayStatus).text.contains("-"))
        assertEquals(R.mipmap.ic_live_status_unstart, icon(act.row("真题串讲直播"), R.id.mImgLiveStatus))
    }

    @Test
    fun courseBoughtMeanwhileShowsOnReturnAsItsLessonsWithoutApply() {
        val user = logIn("13700001001")
        val act = details(102)
        assertTrue(act.findViewById<View>(R.id.mTvApply).isShown)
        // The purchase goes through the API while the details screen stays open, so the screen
        // learns of it only after comeBack.
        buy(user, 102)
        comeBack(act)
        // Polls until the view model reports apply status 1; the extra idle lets the views bound
        // to that status update before the checks.
        waitFor { act.viewModel.claApplyStatusObservable.get() == 1 }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(act.findViewById<RadioButton>(R.id.mRbItems).isChecked)
        assertFalse(act.findViewById<View>(R.id.mTvApply).isShown)
        // Once the course is bought, the trial lesson shows the video icon in place of the trial
        // one.
        assertEquals(R.drawable.vector_ic_cla_items_child_video, icon(act.row("命题与推理（试听）"), R.id.mImgPlayStatus))
    }

    @Test
    fun courseDetailsErrorsShowTheirPagesAndShareWaitsForTheCourse() {
        offline()
        val cut = details(102, loaded = false)
        // With no network, the page shows the offline message; the share tap then opens no sheet
        // because the course never loaded.
        assertEquals("断网了，请检查网络设置", noDataPage(cut))
        tap(cut.findViewById(R.id.mImgClaShared))
        assertTrue(cut.supportFragmentManager.fragments.none { it is ShareDialog })
        online()

        val unknown = details(999, loaded = false)
        // An unknown product id brings up the server's 课程不存在 page.
        waitFor { noDataPage(unknown) == "课程不存在" }

        val user = logIn("13700001002")
        // Logging out on the server makes the app's stored token stale; the next details request
        // must bring up ExitDialog and clear the local login.
        api("user/logout", "", user.token)
        val stale = details(102, loaded = false)
        waitFor { stale.supportFragmentManager.fragments.any { it is ExitDialog } }
        assertFalse(LoginUserInfoHelper.isLogin())
    }

    // ------------------------------------------------------------------ recorded lesson

    @Test
    fun lessonRowPlaysInThePagePlayerAndReportsThePositionEvery30Seconds() {
        val user = logIn("13700001401")
        buy(user, 102)
        val act = details(102)
        // The user owns course 102, so tapping 假言推理 plays lesson 10202 in the page's own player at
        // sd, and the row's title turns cl_main.
        tap(act.row("假言推理"))
        val player = act.findViewById<JzvdStd>(R.id.mJzPlayer)
        assertTrue(player.isShown)
        assertEquals(media("10202_sd"), player.jzDataSource.currentUrl)
        assertEquals(Jzvd.STATE_PLAYING, player.state)
        assertEquals(ContextCompat.getColor(act, R.color.cl_main), act.root.shownText("假言推理")!!.currentTextColor)

        fun play30s() {
            // Moves both the main looper and the Rx clock by 30 s, so each call adds one 30 s step
            // of playback and reporting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
            rx.advanceTimeBy(30, TimeUnit.SECONDS)
        }
        repeat(2) { play30s() }
        // Two steps give the 60 s report, logged with the user id, the lesson and rate 1.
        waitFor { "play-log user ${user.user.user_id} lesson 10202 at 60s rate 1" in backend.log() }

        HttpRequest.init("http://127.0.0.1:1/") // one report fails: the next ones still go
        play30s()
        HttpRequest.init(backend.baseUrl() + "/")
        play30s()
        // The report at 90 s went to the broken address; reaching 120 s in the log shows the ticks
        // kept running after a failed report.
        waitFor { "play-log user ${user.user.user_id} lesson 10202 at 120s rate 1" in backend.log() }
    }

    @Test
    fun lessonPickedInThePlayersChapterListShowsAsPlayingInTheLessonList() {
        buy(logIn("13700001404"), 101)
        val act = details(101)
        tap(act.row("整数与分数"))
        tap(act.root.shownText("第二章 代数")!!)
        // Lesson 一元二次方程 sits in the second chapter, so that chapter is expanded first.
        tap(act.row("一元二次方程"))
        val player = act.findViewById<JzvdStd>(R.id.mJzPlayer)
        // The panel is shown directly instead of through its button; waitFor then lets the panel's
        // list fill.
        player.mLayoutJzPlayerChapters.visibility = View.VISIBLE // the player's chapter button
        waitFor { player.shownText("比与比例") != null }
        tap(player.shownText("比与比例")!!)
        assertEquals(media("10102_sd"), player.jzDataSource.currentUrl)
        assertEquals(ContextCompat.getColor(act, R.color.cl_main), act.root.shownText("比与比例")!!.currentTextColor)
        // Picking 比与比例 in the player moves the lesson list's highlight to it and returns 一元二次方程 to
        // cl_333333.
        assertEquals(ContextCompat.getColor(act, R.color.cl_333333), act.root.shownText("一元二次方程")!!.currentTextColor)
    }

    @Test
    fun lessonRowChecksLoginThenPurchaseThenNetworkThenAddress() {
        val act = details(102)
        tap(act.findViewById(R.id.mRbItems))
        tap(act.row("假言推理"))
        // Logged out, a lesson tap starts LoginActivity before anything else is checked.
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        logIn("13700001402")
        offline()
        tap(act.row("假言推理"))
        // The purchase check comes before the network check: offline, a lesson that needs purchase
        // still gives 请先报名.
        assertEquals("请先报名", toast())
        tap(act.row("逻辑习题课（视频上传中）"))
        // A row that passes the purchase check hits the network check while offline.
        assertEquals(app.getString(R.string.str_no_net_prompts), toast())
        online()
        tap(act.row("逻辑习题课（视频上传中）"))
        // Back online, the lesson without a video gives the upload message and the player stays
        // hidden.
        assertEquals("视频资源正在努力上传中", toast())
        assertFalse(act.findViewById<View>(R.id.mJzPlayer).isShown)
    }

    @Test
    fun playerTakesTheStoredDefinitionElseTheFirstOfOriginalHdSdSmooth() {
        logIn("13700001403")
        val act = details(102)
        tap(act.findViewById(R.id.mRbItems))
        val player = act.findViewById<JzvdStd>(R.id.mJzPlayer)
        tap(act.row("命题与推理（试听）"))
        assertEquals(media("10201_sd"), player.jzDataSource.currentUrl)
        SPUtils.getInstance().put("videoPlayDefinition", "smooth")
        // The same row is tapped twice; only the stored videoPlayDefinition changes between the
        // taps, so the different URL comes from that preference.
        tap(act.row("命题与推理（试听）"))
        assertEquals(media("10201_hd"), player.jzDataSource.currentUrl)
    }

    // ------------------------------------------------------------------ handouts, share

    @Test
    fun handoutOpensInTheViewerWithItsPageCounterAndShares() {
        buy(logIn("13700001701"), 102)
        val act = details(102)
        tap(act.findViewById(R.id.mRbWord))
        tap(act.row("逻辑讲义（上）"))
        // The handout opens in PdfActivity, whose counter reads 1/1 once the one-page file has
        // rendered.
        val pdf = next(PdfActivity::class.java)
        assertEquals("逻辑讲义（上）", pdf.findViewById<TextView>(R.id.mTvTitle).text.toString())
        waitFor { pdf.findViewById<TextView>(R.id.mTvPage).text.toString() == "1/1" }

        tap(pdf.findViewById(R.id.mTvOpenSharedDialog))
        tap(shareSheet(pdf).shownText("QQ")!!)
        // A handout share to QQ carries the handout title, the file URL and image data.
        val share = OnekeyShare.lastShown!!
        assertEquals("QQ", share.platform)
        assertEquals("逻辑讲义（上）", share.title)
        assertEquals(backend.baseUrl() + "/files/logic-1.pdf", share.url)
        assertNotNull(share.imageData)
    }

    @Test
    fun handoutsOpenForLoggedInBuyersOnlyEvenOnFreeLessons() {
        val act = details(102)
        tap(act.findViewById(R.id.mRbWord))
        // Logged out, the handout tab also sends the user to LoginActivity.
        tap(act.row("逻辑讲义（上）"))
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        val user = logIn("13700001702")
        tap(act.row("逻辑讲义（上）"))
        assertEquals("请先报名", toast())
        tap(act.findViewById(R.id.mRbItems))
        // The handout icon on a trial lesson row is held back as well until the course is bought.
        tap(act.row("命题与推理（试听）").findViewById(R.id.mImgWord))
        assertEquals("请先报名", toast())
        // nextStartedActivity pops Robolectric's queue, so null means neither tap since the
        // LoginActivity check started anything.
        assertNull(shadowOf(app).nextStartedActivity)

        buy(user, 102)
        comeBack(act)
        waitFor { act.viewModel.claApplyStatusObservable.get() == 1 }
        tap(act.row("命题与推理（试听）").findViewById(R.id.mImgWord))
        // After purchase the same icon starts PdfActivity with the lesson's handout URL and the
        // lesson's title.
        val pdf = shadowOf(app).nextStartedActivity
        assertEquals(PdfActivity::class.java.name, pdf.component?.className)
        assertEquals(backend.baseUrl() + "/files/logic-1.pdf", pdf.getStringExtra(PdfActivity.PdfUrl))
        assertEquals("命题与推理（试听）", pdf.getStringExtra(PdfActivity.Title))
    }

    @Test
    fun freeCourseShowsFreeAndSaysItHasNoHandouts() {
        // Course 201 is free: 免费 shows, no ¥ price shows, and its handout tab shows the empty
        // message.
        val act = details(201)
        waitFor { act.root.shownText("免费") != null }
        assertTrue(act.root.shownTexts().none { it.startsWith("¥") })
        tap(act.findViewById(R.id.mRbWord))
        waitFor { act.root.shownText("暂无讲义，快去听课做笔记～") != null }
    }

    @Test
    fun handoutThatFailsToDownloadOffersToLoadAgain() {
        // The viewer is opened through openPdfAct from a plain Activity; missing.pdf fails to
        // download, and both the failure text and the reload option must appear among all
        // TextViews, shown or not.
        openPdfAct(start(Activity::class.java), backend.baseUrl() + "/files/missing.pdf", "逻辑讲义")
        val pdf = next(PdfActivity::class.java)
        val texts = { pdf.root.all().filterIsInstance<TextView>().map { it.text.toString() } }
        waitFor { "重新加载" in texts() }
        assertTrue("加载失败" in texts())
    }

    @Test
    fun courseShareHandsTheCourseToEachPlatform() {
        val act = details(102)
        tap(act.findViewById(R.id.mImgClaShared))
        // The sheet's view is found once and reused for all five taps; each button maps to a
        // ShareSDK platform name with the same course title, text, image URL and page URL.
        val sheet = shareSheet(act)
        for ((button, platform) in listOf("微信" to "Wechat", "朋友圈" to "WechatMoments", "QQ" to "QQ", "QQ空间" to "QZone", "微博" to "SinaWeibo")) {
            tap(sheet.shownText(button)!!)
            val share = OnekeyShare.lastShown!!
            assertEquals(platform, share.platform)
            assertEquals("MBA逻辑系统精讲班", share.title)
            assertEquals("上岸MBA,祝你成功上岸", share.text)
            assertEquals(backend.baseUrl() + "/img/product_102.png", share.imageUrl)
            assertEquals(backend.baseUrl() + "/product.html?id=102", share.url)
        }
    }

    // ------------------------------------------------------------------ package, web page

    @Test
    fun packageListsItsCoursesAndATapOpensOne() {
        // type = 2 opens product 103 as a package: the items tab reads 包含课程 and there is no
        // handout tab.
        val act = details(103, type = 2)
        val tab = act.findViewById<RadioButton>(R.id.mRbItems)
        assertEquals("包含课程", tab.text.toString())
        assertFalse(act.findViewById<View>(R.id.mRbWord).isShown)
        tap(tab)
        // Waits for the course list to fill before its rows are tapped.
        act.row("MBA逻辑系统精讲班")
        tap(act.row("MBA写作冲刺"))
        val course = next(ClaDetailsActivity::class.java)
        // Tapping a course row opens its own details with ClaProductId 104, which then loads its
        // title.
        assertEquals(104, course.intent.getIntExtra(ClaDetailsActivity.ClaProductId, 0))
        waitFor { course.root.shownText("MBA写作冲刺") != null }
    }

    @Test
    fun webPageOpensHandoutsAndCoursesAndTheShareSheet() {
        val web = start(WebViewActivity::class.java, Intent(app, WebViewActivity::class.java)
            .putExtra("url", backend.baseUrl() + "/product.html?id=102").putExtra("title", "课程"))
        // The page's JS bridge is called directly, as the page's script would call it.
        val js = shadowOf(web.findViewById<WebView>(R.id.comm_web_view)).getJavascriptInterface("android") as WebViewActivity.AndroidJs

        js.H5ToNativeOpenPage("""{"type":100,"params":{"title":"逻辑讲义（下）"}}""")
        // A type 100 request without a url starts nothing; with a url it starts PdfActivity on
        // that file.
        assertNull(shadowOf(app).nextStartedActivity)
        js.H5ToNativeOpenPage("""{"type":100,"params":{"url":"${backend.baseUrl()}/files/logic-2.pdf","title":"逻辑讲义（下）"}}""")
        val pdf = shadowOf(app).nextStartedActivity
        assertEquals(PdfActivity::class.java.name, pdf.component?.className)
        assertEquals(backend.baseUrl() + "/files/logic-2.pdf", pdf.getStringExtra(PdfActivity.PdfUrl))
        js.H5ToNativeOpenPage("""{"type":4,"params":{"product_id":104}}""")
        assertEquals(104, next(ClaDetailsActivity::class.java).intent.getIntExtra(ClaDetailsActivity.ClaProductId, 0))
        // Type 4 opens a course's details, and type 3 a course list titled from the params.
        js.H5ToNativeOpenPage("""{"type":3,"params":{"title":"全部课程","page_type":3,"app_id":100000}}""")
        assertEquals("全部课程", shadowOf(app).nextStartedActivity.getStringExtra(ClaListActivity.CLA_LIST_TITLE))

        // A share from the page uses the page's subtitle as the share text, together with its
        // title, image and URL.
        js.H5ToNativeShareAppPage("""{"type":1,"params":{"url":"${backend.baseUrl()}/product.html?id=102","title":"MBA逻辑系统精讲班","subtitle":"形式逻辑与论证逻辑","img":"${backend.baseUrl()}/img/product_102.png"}}""")
        tap(shareSheet(web).shownText("微博")!!)
        val share = OnekeyShare.lastShown!!
        assertEquals("SinaWeibo", share.platform)
        assertEquals("MBA逻辑系统精讲班", share.title)
        assertEquals("形式逻辑与论证逻辑", share.text)
        assertEquals(backend.baseUrl() + "/img/product_102.png", share.imageUrl)
        assertEquals(backend.baseUrl() + "/product.html?id=102", share.url)
    }
}
