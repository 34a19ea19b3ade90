/*
 * Robolectric tests take a student from ClaDetailsActivity into VideoPlayActivity and check what
 * the lesson page shows and reports. The page talks to MelsanorLiveSdk; the tests reach the SDK's
 * private listener fields by reflection and call their callbacks directly to raise room events
 * such as pauses, kick-outs and chat. Results are read from the status label, the chat list,
 * toasts and the study-log lines that backend.log() records. Most tests follow one order: log in
 * and buy, look up the enrolment's student id, enter the room, then act and assert, often
 * advancing virtual time on the paused main looper with idle().
 */
package com.melsanor.kaoyan

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melsanor.comm_core.net.HttpRequest
import com.melsanor.kaoyan.api.RestApi
import com.melsanor.kaoyan.helper.DevelopHelper
import com.melsanor.kaoyan.helper.LoginInOutHelper
import com.melsanor.kaoyan.helper.LoginUserInfoHelper
import com.melsanor.kaoyan.ui.ExitDialog
import com.melsanor.kaoyan.ui.cladetails.ClaDetailsActivity
import com.melsanor.kaoyan.ui.live.VideoControlView
import com.melsanor.kaoyan.ui.live.VideoPlayActivity
import com.melsanor.kaoyan.ui.live.VideoPlayView
import com.melsanor.kaoyan.ui.login.LoginActivity
import com.melsanor.melsanor_live_sdk.MelsanorLiveSdk
import com.melsanor.melsanor_live_sdk.listener.ImListener
import com.melsanor.melsanor_live_sdk.listener.OnLiveListener
import com.melsanor.melsanor_live_sdk.listener.PlayerListener
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveReceiveMsgNotify
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveSendMsgRes
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.ContinueLive
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.EndLive
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PauseLive
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Live or replay lesson and live chat, against the backend and live-SDK stand-ins. */
@RunWith(RobolectricTestRunner::class)
class LiveJobsTest : AppTest() {

    /**
     * A getter, so the service is built from HttpRequest's current base address on each use.
     */
    private val api get() = HttpRequest.getService(RestApi::class.java)

    /** Logs in and enrols in [products] (paying in the stand-in when not free); returns the user id. */
    private fun login(mobile: String, vararg products: Int): Int {
        // The returned user id is what the study-log lines are keyed by; each product is bought in
        // turn after login.
        val user = logIn(mobile)
        for (p in products) buy(user, p)
        return user.user.user_id
    }

    /**
     * The API call is a suspend function, so runBlocking waits for it; the student id belongs to
     * the enrolment and is the StudentId extra the lesson page needs.
     */
    private fun studentId(product: Int) = runBlocking {
        api.requestClaPageInfo(DevelopHelper.APPID.toString(), product.toString()).data!!.student_id
    }

    /**
     * Advances the paused main looper's clock, so timers and playback move on by that many virtual
     * seconds.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun Activity.tap(text: String) {
        // Waits up to 30 seconds for the text to be shown, then idles so work posted by the click
        // has run on return.
        waitFor(30000) { window.decorView.shownText(text) != null }
        window.decorView.shownText(text)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Course details of [product] on its lesson list, with [chapter] opened. */
    private fun details(product: Int, chapter: String): ClaDetailsActivity {
        val activity = Robolectric.buildActivity(ClaDetailsActivity::class.java,
            Intent().putExtra(ClaDetailsActivity.ClaProductId, product)).setup().get()
        waitFor { activity.viewModel.claDetailsInfoObservable.get() != null } // the tabs listen once the details are in
        // The lesson list only appears after switching to its tab; the chapter tap then opens that
        // chapter's rows.
        activity.findViewById<View>(R.id.mRbItems).performClick()
        activity.tap(chapter)
        return activity
    }

    /** Taps a lesson row of the course list. */
    private fun Activity.tapRow(name: String) {
        // Waits up to 30 seconds for the row, then idles so the click's posted work has run.
        row(name, 30000).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun enter(lesson: Int, studentId: Int): ActivityController<VideoPlayActivity> {
        val intent = Intent(app, VideoPlayActivity::class.java)
            .putExtra(VideoPlayActivity.CourseRoundResourceId, lesson).putExtra(VideoPlayActivity.StudentId, studentId)
        return enter(intent)
    }

    /** The lesson page, once the room is entered (VideoPlayView has the course status). */
    private fun enter(intent: Intent): ActivityController<VideoPlayActivity> {
        // setup() takes the activity through create, start and resume before the wait begins.
        val controller = Robolectric.buildActivity(VideoPlayActivity::class.java, intent).setup()
        // live stays 0 until the room is entered, so any other value means the course status has
        // arrived.
        waitFor { controller.get().findViewById<View>(R.id.vpv_play).let { it is VideoPlayView && it.live != 0 } }
        return controller
    }

    /**
     * isShown also checks ancestors, so a label inside a hidden panel reads as null; null
     * therefore means no status is on screen.
     */
    private fun VideoPlayActivity.status(): String? =
        findViewById<View>(R.id.ll_video_status).takeIf { it.isShown }?.let { findViewById<TextView>(R.id.tv_video_status).text.toString() }

    /**
     * Idles first so pending adapter updates are bound, then reads the name line of each attached
     * chat row.
     */
    private fun VideoPlayActivity.chat(): List<String> = findViewById<RecyclerView>(R.id.rv_chat_list).let { rv ->
        shadowOf(Looper.getMainLooper()).idle()
        (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() }
    }

    /**
     * Reads a private field of the SDK singleton by its name; the cast is unchecked, so a wrong T
     * fails only where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> sdkListener(name: String): T = MelsanorLiveSdk::class.java.getDeclaredField(name)
        .apply { isAccessible = true }.get(MelsanorLiveSdk.getInstance()) as T

    /**
     * The trailing space keeps lesson 10203 from matching a longer id such as 102030; a matching
     * line reads like "live-log user 5 lesson 10203 at 31s is_live 1 type 1 is_leave 0".
     */
    private fun liveLogs(user: Int, lesson: Int) = backend.log().filter { it.startsWith("live-log user $user lesson $lesson ") }

    @Test
    fun replayFromCourseDetailsShowsRecordedChatByVideoTimeAndResumesWhereLeft() {
        val user = login("13800001501", 101)
        val details = details(101, "第二章 代数")
        details.tapRow("代数直播答疑")
        val started = shadowOf(details).nextStartedActivity
        assertEquals(VideoPlayActivity::class.java.name, started.component!!.className)

        val play = enter(started)
        assertEquals("代数直播答疑", play.get().findViewById<TextView>(R.id.fragment_video_float_tv_name).text.toString())
        // A replay shows no status label.
        assertNull(play.get().status())
        // Six virtual seconds of playback reach the video time of the first recorded chat line.
        idle(6)
        assertEquals(listOf("王老师(老师): 同学们好，答疑开始"), play.get().chat())

        // speed, video/slides swap and full screen from the player's controls
        play.get().findViewById<View>(R.id.videoContainer).performClick()
        // One tap on the speed label raises the rate: four virtual seconds then move the position
        // by 5000 ms, 1.25 times real time.
        play.get().tap("1.0X")
        val at = MelsanorLiveSdk.getInstance().currentPosition
        idle(4)
        assertEquals(at + 5000, MelsanorLiveSdk.getInstance().currentPosition)
        play.get().findViewById<View>(R.id.iv_change).performClick()
        // After the swap the player controls sit inside the slides container.
        assertTrue(play.get().findViewById<ViewGroup>(R.id.fl_pptcontainer).all().any { it is VideoControlView })
        play.get().tap("全屏")
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, play.get().requestedOrientation)
        assertTrue(play.get().window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0)

        // Tearing the page down sends a final log with is_leave 1.
        play.pause().stop().destroy()
        waitFor { liveLogs(user, 10104).any { it.endsWith("is_leave 1") } }
        // Whole seconds, as the log writes them; 12345 ms, for example, is logged as " at 12s ".
        val left = MelsanorLiveSdk.getInstance().currentPosition / 1000
        assertTrue(liveLogs(user, 10104).last().contains(" at ${left}s "))

        // Re-entering with the same intent resumes at that logged second.
        enter(started)
        assertEquals(left, MelsanorLiveSdk.getInstance().currentPosition / 1000)
    }

    @Test
    fun liveRowChecksLoginPurchaseScheduleAndNetworkBeforeEntering() {
        // Starts logged out, so the first tap must lead to login.
        LoginInOutHelper.onLoginOut()
        details(102, "第二章 直播课").apply {
            tapRow("论证逻辑直播")
            assertEquals(LoginActivity::class.java.name, shadowOf(this).nextStartedActivity.component!!.className)
        }
        login("13800001502")
        details(102, "第二章 直播课").apply {
            tapRow("论证逻辑直播")
            // Logged in without enrolling, the row refuses with a toast.
            assertEquals("请先报名", toast())
        }
        login("13800001502", 102)
        details(102, "第二章 直播课").apply {
            tapRow("真题串讲直播")
            // A lesson not started yet and one whose replay is still pending each refuse with
            // their own toast.
            assertEquals("课程未开始", toast())
            tapRow("综合练习直播")
            assertEquals("回放生成中，请耐心等待", toast())
            offline()
            tapRow("课间答疑直播")
            assertEquals(getString(R.string.str_no_net_prompts), toast())
            // Null here means none of the refused taps started a screen.
            assertNull(shadowOf(this).nextStartedActivity)
            // Back online, a live row opens the lesson page with its resource id and the
            // enrolment's student id.
            online()
            tapRow("论证逻辑直播")
            val started = shadowOf(this).nextStartedActivity
            assertEquals(10203, started.getIntExtra(VideoPlayActivity.CourseRoundResourceId, 0))
            assertEquals(studentId(102), started.getIntExtra(VideoPlayActivity.StudentId, 0))
        }
    }

    @Test
    fun statusLabelFollowsTheRoomStatusAndItsEvents() {
        login("13800001503", 102)
        val student = studentId(102)
        // Each lesson is entered and torn down before the next, so every label comes from a fresh
        // page; the live lesson 10203 shows none.
        val labels = listOf(10204, 10206, 10205, 10203).map { lesson ->
            enter(lesson, student).let { it.get().status().also { _ -> it.pause().stop().destroy() } }
        }
        assertEquals(listOf("课程未开始~", "直播已暂停~", "回放生成中~", null), labels)

        val live = enter(10203, student).get()
        assertTrue(live.findViewById<View>(R.id.ll_chat).isShown)
        // Room events go straight into the SDK's listener, and each one changes the label without
        // any idling.
        val room = sdkListener<OnLiveListener>("onLiveListener")
        room.onPauseLive(PauseLive())
        assertEquals("直播已暂停~", live.status())
        room.onContinueLive(ContinueLive())
        assertNull(live.status())
        room.onEndLive(EndLive())
        assertEquals("直播已结束~", live.status())
    }

    @Test
    fun studyLogGoesUpEvery30SecondsOfPlayAndOnceOnLeaving() {
        val user = login("13800001504", 102)
        val play = enter(10203, studentId(102))
        // 29 seconds pass with no log; two more make 31, past the 30-second mark, and the first
        // log arrives.
        idle(29)
        assertEquals(0, liveLogs(user, 10203).size)
        idle(2)
        waitFor { liveLogs(user, 10203).size == 1 }
        // Another 30 seconds reach 61 and bring the second log.
        idle(30)
        waitFor { liveLogs(user, 10203).size == 2 }
        val view = play.get().findViewById<VideoPlayView>(R.id.vpv_play)
        sdkListener<PlayerListener>("playerListener").onVideoBufferingStart() // the net speed ticks
        // The job stays active while the page is alive and is cancelled by destroy.
        assertTrue(view.job.isActive)
        play.pause().stop().destroy()
        assertFalse(view.job.isActive)
        // Leaving adds the third log, with is_leave 1 at the same 61 seconds.
        waitFor { liveLogs(user, 10203).size == 3 }
        assertEquals(listOf("at 31s is_live 1 type 1 is_leave 0", "at 61s is_live 1 type 1 is_leave 0", "at 61s is_live 1 type 1 is_leave 1"),
            liveLogs(user, 10203).map { it.substringAfter("lesson 10203 ") })
    }

    @Test
    fun kickOutLogsOutAndShowsExitDialog() {
        login("13800001505", 102)
        val play = enter(10203, studentId(102)).get()
        // Kick-out code 1 logs the user out and adds an ExitDialog once posted work has run.
        sdkListener<OnLiveListener>("onLiveListener").onVideoKickOutNotify(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(LoginUserInfoHelper.isLogin())
        assertTrue(play.supportFragmentManager.fragments.any { it is ExitDialog })
    }

    @Test
    fun chatSendsThroughTheRoomAndRefusesAnEmptyMessage() {
        login("13800001506", 102)
        val play = enter(10203, studentId(102)).get()
        val input = play.findViewById<EditText>(R.id.et_msg)
        // Whitespace alone counts as empty and is refused.
        input.setText("   ")
        play.findViewById<View>(R.id.tv_send).performClick()
        assertEquals("发送内容不能为空", toast())
        input.setText("老师好")
        play.findViewById<View>(R.id.tv_send).performClick()
        waitFor { play.chat().isNotEmpty() }
        // Your own message is shown under your mobile number, and the input is cleared after
        // sending.
        assertEquals(listOf("13800001506: 老师好"), play.chat())
        assertEquals("", input.text.toString())
    }

    @Test
    fun chatShowsOthersWithTheirRolesAndTheRoomsRefusals() {
        login("13800001507", 102)
        val play = enter(10203, studentId(102)).get()
        val im = sdkListener<ImListener>("imListener")
        // Role 2 is labelled as teacher and role 3 as assistant in the chat list.
        for ((role, name) in listOf(2 to "王老师", 3 to "小助手")) {
            im.onReceiveMsgNotify(ImLiveReceiveMsgNotify.DataBean().apply { this.name = name; msgData = "好"; userIdentity = role })
        }
        assertEquals(listOf("王老师(老师): 好", "小助手(助教): 好"), play.chat())
        // Each refusal code is sent and its toast read straight away, so the four toasts line up
        // with codes 7, 14, 6 and 13.
        val refusals = listOf(7, 14, 6, 13).map {
            im.onSendMsgFailed(it, ImLiveSendMsgRes.DataBean())
            toast()
        }
        assertEquals(listOf("存在违规词，请重新编辑", "消息发送间隔超过限制", "您已被被禁言", "消息长度超过限制"), refusals)
    }
}
