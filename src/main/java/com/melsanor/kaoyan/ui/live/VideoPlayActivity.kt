/*
 * Hosts a course video player that reads a student id and a course-round resource id from the
 * launching Intent, asks LiveModel to enter the course, and passes the returned CourseEnterBean
 * into vpv_play to start playback. The player view reports fullscreen toggles back through change,
 * which updates window flags and screen orientation. Lifecycle callbacks forward stop, pause,
 * resume and destroy to the player's SDK. The playback position is uploaded as a course log
 * through upLoadLog, and again with type 1 on destroy, reusing the isLive value computed when the
 * course is entered.
 */
package com.melsanor.kaoyan.ui.live

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.melsanor.SuccessCallbacks
import com.melsanor.comm_core.net.BaseModel
import com.melsanor.comm_core.utils.CommonUtils
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.api.Constant
import com.melsanor.kaoyan.api.LiveModel
import com.melsanor.kaoyan.base.KTActivity
import com.melsanor.kaoyan.entity.live.CourseEnterBean
import com.melsanor.melsanor_live_sdk.MelsanorLiveSdk
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlatformInitParam

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import kotlin.properties.Delegates

import kotlinx.android.synthetic.main.activity_video_play.*

import tv.danmaku.ijk.media.player.IMediaPlayer

class VideoPlayActivity : KTActivity(), VideoPlayView.onVideoChange {
    override fun onCompletion(iMediaPlayer: IMediaPlayer) {

    }

    /**
     * Entering fullscreen also forces landscape; leaving it forces portrait.
     */
    override fun change(isFullScreen: Boolean) {
        setFullScreen(isFullScreen)
        requestedOrientation = if (isFullScreen) SCREEN_ORIENTATION_LANDSCAPE else SCREEN_ORIENTATION_PORTRAIT
    }

    private var courseRoundResourceId: Int by Delegates.notNull()
    private var studentId: Int by Delegates.notNull()

    /**
     * Only the FLAG_FULLSCREEN bit changes: it is OR-ed in to enable and AND-ed out with its
     * inverse to disable, so other window flags are kept.
     */
    private fun setFullScreen(enable: Boolean) {
        if (enable) {//全屏
            val attr = window.attributes
            attr.flags = attr.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
            window.attributes = attr
        } else {
            val attr = window.attributes
            attr.flags = attr.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
            window.attributes = attr
        }
    }

    override fun getCreateViewLayoutId(): Int {
        return R.layout.activity_video_play
    }

    override fun initView(inflateView: View?, savedInstanceState: Bundle?) {
        // Missing extras default to 0 and are still sent to the server. Both delegates must be set
        // here before initDataAfterView or any log upload reads them, or Delegates.notNull throws.
        courseRoundResourceId = intent.getIntExtra(CourseRoundResourceId, 0)
        studentId = intent.getIntExtra(StudentId, 0)
        vpv_play.setOnVideoChange(this)
        vpv_play.setActivityContext(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private lateinit var disposable: Disposable

    override fun initDataAfterView() {
        super.initDataAfterView()
        // Runs after the views exist because the callback drives vpv_play directly.
        LiveModel().onEnterCourse(studentId, courseRoundResourceId, PublishSubject.create(), callbacks)

    }

    override fun initListener() {
    }

    companion object {
        const val CourseRoundResourceId = "CourseRoundResourceId"
        const val StudentId = "StudentId"
        const val Type = "1"
        const val IsLeave = 0
        const val Tag = "VideoPlayActivity"
        /**
         * Shared across all instances through the companion object; when true, onBackPressed may
         * show the player's prompt instead of closing.
         */
        var isCountDownFinished = false

        fun startVideoPlayActivityLocked(
            context: Context,
            course_round_resource_id: Int, student_id: Int
        ) {
            // With no network the launch is refused with a toast, so the player never opens
            // offline from this entry point.
            if (CommonUtils.hasNetWorkConection()) {
                val intent = Intent(context, VideoPlayActivity::class.java)
                intent.putExtra(CourseRoundResourceId, course_round_resource_id)
                intent.putExtra(StudentId, student_id)
                context.startActivity(intent)
            } else {
                ToastUtils.showShort(R.string.str_no_net_prompts)
            }
        }
    }

    /**
     * A string flag sent with every log upload; it stays "1" until the enter callback recomputes
     * it.
     */
    var isLive = "1"
    var callbacks = object : SuccessCallbacks<CourseEnterBean>() {
        override fun onSuccess(data: CourseEnterBean?) {
            val mLiveData = data?.liveData
            // If the response or its liveData is missing, nothing plays and no error is shown.
            if (data != null && mLiveData != null) {
                // The hosts are set before the init params are built: course_from equal to 1 picks
                // the second host set, and any other value, including null, picks the first.
                if (data.course_from == null || data.course_from != 1)
                    MelsanorLiveSdk.getInstance()
                        .setHost(
                            "live.eduhost.example",
                            "video.eduhost.example",
                            "liveim.eduhost.example"
                        )
                else MelsanorLiveSdk.getInstance()
                    .setHost(
                        "live.lessonhub.example",
                        "video.lessonhub.example",
                        "liveim.lessonhub.example"
                    )
                var platformInitParam = PlatformInitParam(
                    mLiveData.sign,
                    mLiveData.partnerId,
                    mLiveData.roomId,
                    mLiveData.userId,
                    mLiveData.userName ?: "--",
                    mLiveData.userRole,
                    mLiveData.userAvatar,
                    mLiveData.ts
                )
                // Live only when source_type is 2, course_type is 2 and status is 2 or 3. For
                // example, status 3 gives "1" and status 4 gives "0".
                isLive = (if (data.source_type == 2 && (data.course_type == 2) && (data.status == 2 || data.status == 3)) 1 else 0).toString()

                vpv_play.startPlay(
                    data,
                    0,
                    0,
                    Type,
                    data.course_type,
                    data.lassProgress,
                    data.title,
                    platformInitParam,
                    if (data.status == 2 || data.status == 3) data.status else data.status,
                    data.messageList
                )
            }
        }
    }

    override fun onDragViewClick(position: Int) {
        if (!CommonUtils.hasNetWorkConection())
            ToastUtils.showShort(R.string.str_no_net_prompts)
    }

    override fun upLoadLog() {
        upLoadCourseLog()
    }

    /**
     * The position sent is currentPosition divided by 1000. The default type is IsLeave (0), while
     * onDestroy passes 1. Success and failure results are ignored.
     */
    private fun upLoadCourseLog(type: Int = IsLeave) {
        Log.i(
            javaClass.toString(),
            "isLive = ${isLive} IsLeave = ${IsLeave} currentTime = ${vpv_play.melsanorLiveSdk.currentPosition / 1000}"
        )
        LiveModel()
            .onUpLoadLog(
                studentId,
                courseRoundResourceId,
                (vpv_play.melsanorLiveSdk.currentPosition / 1000).toString(),
                isLive,
                Type.toInt(),
                IsLeave,
                PublishSubject.create(),
                object : SuccessCallbacks<Any>() {
                    override fun onException(model: BaseModel<*>) {

                    }

                    override fun onSuccess(data: Any?) {
                    }
                },
                type
            )
    }

    override fun onStop() {
        super.onStop()
        vpv_play.melsanorLiveSdk.onStop()
    }

    override fun onPause() {
        super.onPause()
        try {
            // Playback continues in the background when the BACKPLAY preference is true; otherwise
            // it pauses. Any exception is swallowed so the lifecycle call still completes.
            if (!SPUtils.getInstance().getBoolean(Constant.BACKPLAY, false))
                vpv_play.melsanorLiveSdk.pause()

        } catch (e: Exception) {

        }
    }

    override fun onResume() {
        super.onResume()
        try {
            vpv_play.melsanorLiveSdk.start()
        } catch (e: Exception) {

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // The final log is sent before the SDK is destroyed because it reads the current
            // position from that SDK. A failure here is swallowed so the player is still released.
            upLoadCourseLog(1)
        } catch (e: Exception) {

        }
        vpv_play?.let { it.melsanorLiveSdk?.onDestroy() }
    }

    override fun onBackPressed() {
        // Back is intercepted only when the countdown has finished, isEvaluate is 0 and live is
        // not 5; the player's prompt is then shown instead of closing. Every other case closes
        // normally.
        if(isCountDownFinished)
            if (vpv_play.isEvaluate == 0 && vpv_play.live != 5) {
                vpv_play.takeShow = true
                vpv_play.show()
            }else super.onBackPressed()
        else super.onBackPressed()
    }
}
