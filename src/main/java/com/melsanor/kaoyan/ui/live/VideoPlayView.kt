/*
 * Runs a course video screen. It inflates a player layout, connects the shared live SDK to a video
 * container and a slide container, and updates overlays, chat, promoted goods and rotation from
 * the SDK's callbacks. startPlay is the entry point. Call setOnVideoChange, setActivityContext
 * and, for the quiz buttons, setSuiTangKangUrl first, because the callbacks it registers read
 * those fields. The integer field live holds the room state (1 not started, 2 live, 3 paused, 5
 * ended, as startPlay's branches label them), and it drives the status overlay, the network speed
 * ticker and the screen toggle. The same view also runs a rating panel with five stars, a text box
 * and selectable labels, all handled by onClick.
 */
package com.melsanor.kaoyan.ui.live

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.TrafficStats
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsanor.comm_core.helper.dp2px
import com.melsanor.comm_core.helper.setGone
import com.melsanor.comm_core.helper.setVisible
import com.melsanor.comm_core.utils.CommonUtils
import com.melsanor.comm_core.utils.GlideUtils
import com.melsanor.kan_dian.ui.live.SuiTangKaoDialog
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.api.Constant
import com.melsanor.kaoyan.entity.live.CourseEnterBean
import com.melsanor.kaoyan.entity.live.MessageListBean
import com.melsanor.kaoyan.helper.LoginInOutHelper
import com.melsanor.kaoyan.ui.ExitDialog
import com.melsanor.melsanor_live_sdk.MelsanorLiveSdk
import com.melsanor.melsanor_live_sdk.ijkplayer.widget.media.IMediaController
import com.melsanor.melsanor_live_sdk.listener.CoursewareListener
import com.melsanor.melsanor_live_sdk.listener.ImListener
import com.melsanor.melsanor_live_sdk.listener.OnErrorListener
import com.melsanor.melsanor_live_sdk.listener.OnLiveListener
import com.melsanor.melsanor_live_sdk.listener.PlayerListener
import com.melsanor.melsanor_live_sdk.listener.PromotesListener
import com.melsanor.melsanor_live_sdk.listener.SequenceListener
import com.melsanor.melsanor_live_sdk.websocket.WebSocketClient
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveAnnouncement
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveForbidStatus
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveLoginRes
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveReceiveMsgNotify
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveSendMsgRes
import com.melsanor.melsanor_live_sdk.websocket.packet.im.PullVideoMsgRecord
import com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveUserInOutNotify
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.BeginLive
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.ContinueLive
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.EndLive
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PauseLive
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlatformInitParam
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Promote
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.SuiTangKaoNotify
import com.melsanor.melsanor_live_sdk.widget.SLVideoControlView

import java.util.ArrayList

import kotlinx.android.synthetic.main.view_video_play.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import net.lucode.hackware.magicindicator.buildins.UIUtil

import tv.danmaku.ijk.media.player.IMediaPlayer

/**
 * @desc 视频播放
 */
class VideoPlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Sequence value of the last progress upload. The sequence listener subtracts it from each new
     * sequence to decide when REPORT_INTERVAL has passed.
     */
    var currentTime: Long = 0
    lateinit var job: Job
    /**
     * Previous sample for getNetSpeed: this holds wall-clock millis and lastTotalRxBytes holds
     * received KB. Each call overwrites both, so the next reading is a difference between two
     * samples.
     */
    var lastTimeStamp: Long = 0
    var lastTotalRxBytes: Long = 0
    lateinit var s: SLVideoControlView
    /**
     * Room state. startPlay sets it, then playStatus sets 2, pauseStatus sets 3 and
     * makeVideoOverStatus sets 5. changeScreen, showNetSpeed and the back handling branch on it.
     */
    var live = 0

    /**
     * A value of 1 makes commit refuse with a toast and stops back handling and TimeCount from
     * opening the rating panel. A value of 0 lets the panel open.
     */
    var isEvaluate = 0
    private var platformInitParam: PlatformInitParam? = null
    /**
     * depositId and activityId only matter when positive: dragImageShow reveals the deposit and
     * coupon floating images for them.
     */
    private var depositId: Int = 0
    private var activityId: Int = 0
    /**
     * 视频播放状态
     */
    private var videoPlayStatus: Int = 0
    /**
     * Compared with differences between SDK sequence values, so a progress upload fires at most
     * once per 30000 sequence units.
     */
    private val REPORT_INTERVAL: Long = 30000//30秒上报一次
    /**
     * Last positive playback position reported by the controller. onVideoBufferingStart seeks back
     * to it, and onCompletion resets it to 0.
     */
    private var currentPosition: Int = 0
    /**
     * When true, the close button only hides the panel and clears this flag, instead of the
     * takeShow or status check that can finish the activity.
     */
    var isFinishShow = false

    /**
     * Type string passed to startPlay. The back handling and the coupon button compare it with
     * Constant.XLK.
     */
    var mType: String = ""

    //判断当前的速度
    private var currentRate: Float = 1.0f
    /**
     * Every SDK call and listener registration in this view goes through this instance.
     */
    var melsanorLiveSdk: MelsanorLiveSdk = MelsanorLiveSdk.getInstance()

    /**
     * Supplies the fragment manager. While it is null, the quiz dialog and the kick-out dialog are
     * skipped.
     */
    private var activityContext: AppCompatActivity? = null
    /**
     * lateinit: it must be set through setSuiTangKangUrl before either quiz entry is tapped,
     * otherwise reading it throws.
     */
    private lateinit var suiTangKaoUrl: String
    fun setActivityContext(activityContext: AppCompatActivity) {
        this.activityContext = activityContext
    }

    fun setSuiTangKangUrl(suiTangKaoUrl: String) {
        this.suiTangKaoUrl = suiTangKaoUrl
    }

    /**
     * 显示或者隐藏随堂考图标
     */
    fun showOrHideSuiTangKaoDialogIcon(showOrHide: Boolean) {
        if (showOrHide) {
            findViewById<ImageView>(R.id.mOpenSuiTangKao).setVisible()
        } else {
            findViewById<ImageView>(R.id.mOpenSuiTangKao).setGone()
        }
        // showOrHideSuiTangKaoHorEnterLayout itself only shows it in landscape.
        showOrHideSuiTangKaoHorEnterLayout(showOrHide)
    }

    /**
     * 获取控件[R.id.tv_live_look]
     */
    val lookNumView: TextView
        get() = findViewById(R.id.tv_live_look)

    /**
     * Characters up to and including space are trimmed from both ends, both for the empty check
     * and for the text sent. Successful sends reach the chat list through onSendMsgSuccess, not
     * here.
     */
    internal var onClickSend = View.OnClickListener {
        if (TextUtils.isEmpty(et_msg.text.toString().trim({ it <= ' ' }))) {
            ToastUtils.showLong("发送内容不能为空")
            return@OnClickListener
        }
        if (!CommonUtils.hasNetWorkConection()) {
            ToastUtils.showLong(R.string.live_no_net)
        }
        melsanorLiveSdk.sendMsg(et_msg.text.toString().trim({ it <= ' ' }))
    }

    /**
     * Created in init and passed to the SDK as its media controller. startPlay and the state
     * methods drive it with the !! operator, so it is never expected to be null after
     * construction.
     */
    private var videoControlView: VideoControlView? = null
    private var chatAdapter: ChatAdapter? = null
    private var goodsAdapter: GoodsAdapter? = null

    init {
        // Inflation has to come first, because the synthetic view properties used below resolve
        // against this inflated hierarchy.
        LayoutInflater.from(context).inflate(R.layout.view_video_play, this)
        tv_send.setOnClickListener(onClickSend)
        videoControlView = VideoControlView(context)
        // The controller is built in code, with its danmaku and video-switch controls hidden.
        videoControlView!!.setDanmakuVisibility(false)
        videoControlView!!.setVideoChangeVisibility(false)
        rv_chat_list.layoutManager = LinearLayoutManager(context)
        rv_goods_list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        chatAdapter = ChatAdapter()
        goodsAdapter = GoodsAdapter()
        rv_chat_list.adapter = chatAdapter
        rv_goods_list.adapter = goodsAdapter
        // Starts the chat list empty. Messages arrive later from IM callbacks or from the timed
        // messageList.
        chatAdapter!!.setNewData(null)

        tv_back.setOnClickListener(BackClickListener(context))
        // onChange is lateinit, so tapping these images before setOnVideoChange throws. Deposit
        // passes 0 and coupon passes 1.
        iv_dingjin.setOnClickListener { onChange.onDragViewClick(0) }
        iv_yhq.setOnClickListener { onChange.onDragViewClick(1) }
        // When offline, the tap only shows a toast. Otherwise the dialog is built once from
        // suiTangKaoUrl and reused on later taps.
        mOpenSuiTangKao.setOnClickListener {
            if (!CommonUtils.hasNetWorkConection()) {
                ToastUtils.showLong(R.string.str_no_net_prompts)
                return@setOnClickListener
            }
            if (stkDialog == null) {
                stkDialog = SuiTangKaoDialog.newInstance(suiTangKaoUrl)
            }
            activityContext?.let {
                var manager = it.supportFragmentManager
                if (manager != null) {
                    stkDialog?.show(manager, "")
                }
            }
        }

        // Routes the stars, close and commit buttons to onClick and attaches the label grid
        // listener.
        initPingJiaView()

    }

    /**
     * One cached quiz dialog, shared by the portrait button and the landscape entry, so both open
     * the same instance.
     */
    private var stkDialog: SuiTangKaoDialog? = null

    /**
     * 是否显示"随堂考"横屏进入布局
     */
    private fun showOrHideSuiTangKaoHorEnterLayout(showOrHide: Boolean) {
        // Visible only when both conditions hold. For example, showOrHide true in portrait gives
        // GONE, because the portrait button covers that case.
        mLayoutEnterSuiTangKao.visibility = if (showOrHide && !ScreenUtils.isPortrait()) View.VISIBLE else View.GONE
        if (showOrHide && !ScreenUtils.isPortrait()) {
            // The listener is re-attached each time the entry is shown, and it reads suiTangKaoUrl
            // and activityContext at tap time.
            mTvEnterSuiTangKao.setOnClickListener {
                if (!CommonUtils.hasNetWorkConection()) {
                    ToastUtils.showLong(R.string.str_no_net_prompts)
                    return@setOnClickListener
                }
                //先切回竖屏再打开随堂考
                if (!ScreenUtils.isPortrait()){
                    // Returns to portrait before showing the dialog, then hides this landscape
                    // entry.
                    changeScreen()
                }
                if (stkDialog == null) {
                    stkDialog = SuiTangKaoDialog.newInstance(suiTangKaoUrl)
                }
                activityContext?.let {
                    var manager = it.supportFragmentManager
                    if (manager != null) {
                        stkDialog?.show(manager, "")
                    }
                }
                mLayoutEnterSuiTangKao.setGone()
            }
            mLayoutEnterSuiTangKao.setVisible()
        } else {
            mLayoutEnterSuiTangKao.setGone()
        }
    }

    //课堂答疑
    fun showOrHideQuestionAnswer(showOrHide: Boolean, clickListener: View.OnClickListener? = null) {
        // The listener is replaced on every call, and null clears it. In landscape with showOrHide
        // true, the listener is invoked directly instead of showing the entry row.
        mTvEnterQuestionAnswer.setOnClickListener(clickListener)
        if (showOrHide) {
            if (ScreenUtils.isPortrait()) {
                //竖屏才显示进入答疑
                mLayoutEnterQuestionAnswer.visibility = View.VISIBLE
            } else {
                //横屏自动进入答疑
                clickListener?.onClick(mTvEnterQuestionAnswer)
            }
        } else {
            mLayoutEnterQuestionAnswer.visibility = View.GONE
        }
    }

    fun setLiveEnd(endLive: (() -> Unit)) {
        // Stored callback, invoked by onLiveListener.onEndLive after the ended overlay is shown.
        liveEndListener = endLive
    }

    /**
     * lateinit: the deposit and coupon taps, completion, sequence uploads and changeScreen read
     * it, so it must be set before any of these run.
     */
    lateinit var onChange: onVideoChange
    fun setOnVideoChange(onVideoChange: onVideoChange) {
        this.onChange = onVideoChange
    }

    interface onVideoChange {
        fun change(isPortrait: Boolean)
        /**
         * 记录当前视频进度
         */
        fun upLoadLog()

        fun onCompletion(iMediaPlayer: IMediaPlayer)
        /**
         * 0:点击了定金 1：点击了优惠券
         */
        fun onDragViewClick(position: Int)
    }

    /**
     * Set by startPlay. evaluateClass and the close and commit branches read it, so they require
     * startPlay to have run.
     */
    lateinit var courseEnterResponse: CourseEnterBean

    fun startPlay(data: CourseEnterBean, activityId: Int, depositId: Int, type: String,  courseType: Int, lastProgress: Int, title: String, platformInitParam: PlatformInitParam,isLive: Int, messageList: List<MessageListBean>?) {
        mType = type
        courseEnterResponse = data
        this.live = isLive
        this.depositId = depositId
        this.activityId = activityId
        this.videoPlayStatus = videoPlayStatus
        videoPlayStatus = this.live
        videoControlView!!.setTitle(title)
        fragment_video_float_tv_name.text = title
        // Ended rooms return before the SDK is initialised: only the replay-generating overlay
        // shows, and no listener is registered.
        if (this.live == 5 ) {
            hideNetSpeed()
            makeVideoStatus()
            return
        }

        // The third argument is true for live or paused rooms. reload() repeats this same call
        // with the captured parameters.
        melsanorLiveSdk.initSDK(fl_pptcontainer, videoContainer, isLive == 2 || isLive == 3, AppUtils.getAppVersionName(), platformInitParam)
        melsanorLiveSdk.setLogLevel(0)
        melsanorLiveSdk.setMediaController(this.videoControlView as IMediaController)
        melsanorLiveSdk.setQuestionWidget(questionListener)
        melsanorLiveSdk.setCoursewareListener(object : CoursewareListener {
            override fun onCoursewareStart(s: String) {

            }
        })
        melsanorLiveSdk.setOnErrorListener(object : OnErrorListener {
            override fun onError(what: Int, extra: Int) {
                Log.e("onVideoError", ">>>${what}:$extra")
            }
        })
        // The controller is told whether this is a live room and whether it is an XLK course of
        // courseType 1, the same case that auto-enters landscape below.
        videoControlView!!.isLive(isLive == 2 || isLive == 3)
        videoControlView!!.isXlk(type == Constant.XLK.toString() && courseType == 1)

        // For types other than XLK, the coupon button shows only when courseType is not 1 and the
        // course status is 2 or 3. XLK leaves it as the layout set it.
        if (!type.equals(Constant.XLK.toString())) {
            if(courseType!=1&&(data.status==2||data.status==3)){
                iv_yhq.setVisible()
            }else{
                iv_yhq.setGone()
            }
        }

        // Tapping swaps which of the video and the slides fills the main area.
        iv_change.setOnClickListener(change)

        videoControlView!!.setControlListener(object : VideoControlView.ControlListener {
            override fun showDanmaku(b: Boolean) {

            }

            override fun fullScreen() {
                changeScreen()
            }

            override fun changeSubFloat() {

            }

            // In landscape, XLK courses open the rating panel (and mark takeShow so closing it
            // ends the activity) when the room has not ended, no rating exists and the activity
            // countdown is done; otherwise they finish. Other types rotate back to portrait. In
            // portrait the same XLK check applies, and other types finish.
            override fun onBackClicked() {
                if (!ScreenUtils.isPortrait()) {
                    when {
                        type == Constant.XLK.toString() -> {
                            if (live != 5 && isEvaluate == 0 && VideoPlayActivity.isCountDownFinished) {
                                takeShow = true
                                show()
                            } else {
                                (context as Activity).finish()
                            }
                        }
                        else -> {
                            changeScreen()
                        }
                    }
                } else {
                    if (type == Constant.XLK.toString()) {
                        if (live != 5 && isEvaluate == 0 && VideoPlayActivity.isCountDownFinished) {
                            takeShow = true
                            show()
                        } else {
                            (context as Activity).finish()
                        }
                    } else {
                        (context as Activity).finish()
                    }
                }
            }

            override fun downLoadVideo() {

            }

            override fun reload() {
                melsanorLiveSdk.initSDK(fl_pptcontainer, videoContainer, isLive == 2 || isLive == 3, AppUtils.getAppVersionName(), platformInitParam)
            }

            // Non-positive positions are ignored, so a 0 reported during loading does not erase
            // the last good position used for re-seeking.
            override fun currentPosition(position: Int) {
                if (position > 0) {
                    currentPosition = position
                }
            }

            // The rate is stored here and forwarded to the SDK.
            override fun setSpeed(speed: Float) {
                currentRate = speed
                melsanorLiveSdk.setSpeed(speed)
            }
        })

        // The IM listener is registered only for live or paused rooms. Recorded courses get chat
        // only from messageList in the sequence listener.
        if (isLive == 2 || isLive == 3)
            melsanorLiveSdk.setImListener(object : ImListener {
                override fun onImLoginSuccess(dataBean: ImLiveLoginRes.DataBean) {
                    Log.e("VideoPlayView", "onImLoginSuccess" + "")
                }

                override fun onImLoginFailed(i: Int, s: String) {
                    Log.e("VideoPlayView", "onImLoginFailed" + "")

                }

                override fun onSendMsgSuccess(dataBean: ImLiveSendMsgRes.DataBean) {
                    Log.e("VideoPlayView", "onSendMsgSuccess " + dataBean)
                    // Hides the keyboard and clears the input. Setting msgType to "1" makes
                    // ChatAdapter colour the line as the user's own, and scrolling to itemCount
                    // moves to the end of the list.
                    KeyboardUtils.hideSoftInput(et_msg)
                    et_msg.setText("")
                    dataBean.msgType = "1"
                    chatAdapter!!.addData(dataBean)
                    rv_chat_list.smoothScrollToPosition(chatAdapter!!.itemCount)
                }

                override fun onSendMsgFailed(i: Int, dataBean: ImLiveSendMsgRes.DataBean) {
                    Log.e("VideoPlayView", "onSendMsgFailed " + i + " " + dataBean)
                    // Known failure codes map to specific toasts (banned word, send interval,
                    // muted, message length). Any other code fails silently apart from the log.
                    when (i) {
                        7 -> ToastUtils.showLong("存在违规词，请重新编辑")
                        14 -> ToastUtils.showLong("消息发送间隔超过限制")
                        6 -> ToastUtils.showLong("您已被被禁言")
                        13 -> ToastUtils.showLong("消息长度超过限制")
                    }
                }

                override fun onReceiveMsgNotify(dataBean: ImLiveReceiveMsgNotify.DataBean) {
                    // Incoming messages are copied into the send-response bean, so one adapter
                    // type renders every chat line. userIdentity becomes msgType, which picks the
                    // name suffix and colour.
                    val sendMsgDataBean = ImLiveSendMsgRes.DataBean()
                    Log.e("VideoPlayView", "onReceiveMsgNotify：" + dataBean.msgType + " ")
                    sendMsgDataBean.name = dataBean.name
                    sendMsgDataBean.msgData = dataBean.msgData
                    sendMsgDataBean.portrait = dataBean.portrait
                    sendMsgDataBean.msgType = dataBean.userIdentity.toString()
                    chatAdapter!!.addData(sendMsgDataBean)
                    rv_chat_list.smoothScrollToPosition(chatAdapter!!.itemCount)
                }

                override fun onVideoMsgRecordFetch(list: List<PullVideoMsgRecord.MessageRecord>) {
                    // Course type 3 ignores fetched history. Otherwise each record is appended in
                    // list order, followed by one scroll.
                    if (courseType == 3) {
                        return
                    }
                    for (bean in list) {
                        val sendMsgDataBean = ImLiveSendMsgRes.DataBean()
                        sendMsgDataBean.name = bean.user_name
                        sendMsgDataBean.msgData = bean.message_content
                        sendMsgDataBean.portrait = bean.user_portrait
                        sendMsgDataBean.msgType = bean.user_identity.toString()
                        chatAdapter!!.addData(sendMsgDataBean)
                    }
                    rv_chat_list.smoothScrollToPosition(chatAdapter!!.itemCount)
                }

                override fun onVideoMsgRecordFetchFailed(s: String) {

                }

                override fun onAnnouncementNotify(announcement: ImLiveAnnouncement.DataBean?) {
                    Log.e("VideoPlayView", "onAnnouncementNotify：" + announcement + " ")
                }

                override fun onChatRoomDissolve() {

                }

                override fun onForbidStatusNotify(dataBean: ImLiveForbidStatus.DataBean, b: Boolean) {

                }

                override fun onImKickOutNotify(i: Int) {

                }

                override fun onUserBatchOffline(i: Int) {

                }

                override fun onUserInOutNotify(dataBean: ImLiveUserInOutNotify.DataBean) {

                }
            })



        melsanorLiveSdk.setPlayerListener(object : PlayerListener {
            override fun onVideoTypeChange(i: Int) {
                // A video type change is taken as loading done and hides the loading overlay.
                loadOver()
                Log.e("VideoPlayView", "onVideoTypeChange")
            }

            override fun onVideoBufferingEnd() {
                Log.e("VideoPlayView", "onVideoBufferingEnd")
                hideNetSpeed()
            }

            override fun onPrepared(iMediaPlayer: IMediaPlayer) {
                // lastProgress is multiplied by 1000 before seeking (90 becomes 90000), and only
                // for states above 3. Live and paused rooms start at the live edge.
                if (lastProgress > 0) {
                    if (isLive > 3) {
                        melsanorLiveSdk.seekTo(lastProgress * 1000)
                    }
                }
                Log.e("VideoPlayView", "onPrepared")
            }

            override fun onCompletion(iMediaPlayer: IMediaPlayer) {
                Log.e("VideoPlayView", "onCompletion")
                // onChange is lateinit, so it must be set before playback can complete.
                onChange?.onCompletion(iMediaPlayer)
                currentPosition = 0
                // Clearing chat and resetting every isAdd flag lets the timed messages appear
                // again if playback starts over.
                chatAdapter!!.setNewData(null)
                // Only a live room of courseType 3 switches to the ended overlay on completion.
                if (live == 2 ) {
                    if( courseType == 3){
                        makeVideoOverStatus()
                        hideNetSpeed()
                    }
                }
                if (messageList != null) {
                    for (bean in messageList) {
                        bean.isAdd = false
                    }
                }
            }

            override fun onVideoRenderingStart() {
                // The first rendered frame hides the controller and the speed ticker.
                videoControlView!!.hide()
                hideNetSpeed()
                Log.e("VideoPlayView", "onVideoRenderingStart")

            }

            override fun onVideoBufferingStart() {
                // Buffering re-seeks to the last known position when there is one, then shows the
                // speed ticker until buffering ends or rendering starts.
                if (currentPosition > 0) {
                    melsanorLiveSdk.seekTo(currentPosition)
                }
                showNetSpeed()
                Log.e("VideoPlayView", "onVideoBufferingStart")

            }
        })

        melsanorLiveSdk.setOnLiveListener(onLiveListener)

        melsanorLiveSdk.setSequenceListener(object : SequenceListener {
            override fun onSequenceCallback(sequence: Long) {
                // The first callback only sets the baseline. For example, a first sequence of 5000
                // uploads once a sequence reaches 35000, which then becomes the new baseline.
                if (first) {
                    currentTime = sequence
                }
                first = false
                if (sequence - currentTime >= REPORT_INTERVAL) {
                    currentTime = sequence
                    onChange?.upLoadLog()
                }
                val player = videoControlView!!.getmPlayer()
                // Player position in whole seconds. For example, 125400 ms becomes 125.
                val position = player.currentPosition / 1000

                // A null list passes this check, but the safe call below makes it a no-op. An
                // empty list is skipped.
                if (messageList == null || messageList.size != 0) {
                    // A message is added when the position is within 2 seconds of its videoTime:
                    // position 100 matches videoTime 98 to 102. isAdd stops repeat callbacks in
                    // that window from adding it twice.
                    messageList?.forEach { bean ->
                        if (Math.abs(position - bean.videoTime) <= 2 && !bean.isAdd) {
                            val agreeBean = ImLiveSendMsgRes.DataBean()
                            agreeBean.name = bean.name
                            agreeBean.msgData = bean.content
                            agreeBean.portrait = bean.avatar
                            agreeBean.msgType = bean.role.toString()
                            chatAdapter!!.addData(agreeBean)
                            bean.isAdd = true
                            rv_chat_list.smoothScrollToPosition(chatAdapter!!.itemCount)
                        }
                    }
                }
            }
        })

        // Goods promotions go to the Promote listener, which fills the horizontal goods list.
        melsanorLiveSdk.setPromotesListener(Promote)
        // The speed ticker and loading overlay start here. Rendering, buffering-end and video-type
        // callbacks hide them later.
        showNetSpeed()
        loadStart()
        // Branches on the room state. The XLK landscape case waits 100 ms on the main thread
        // before rotating.
        if (isLive==4&&type == Constant.XLK.toString()  && courseType == 1 ) {//进入横屏播放
            GlobalScope.launch(Dispatchers.Main) {
                delay(100)
                changeScreen()
            }
        } else if (isLive == 3) {//暂停中
            ll_chat.setVisible()
            // Paused rooms show chat and put the controller into the paused state after a 500 ms
            // delay.
            pauseStatus(500)
        } else if (isLive == 5) {//已结束
            makeVideoStatus()
        } else if (isLive == 2) {//直播中
            ll_chat.setVisible()
            playStatus()
        } else if (isLive == 1) {//未开始
            notStartVideoStatus()
        } else if (isLive == 0) {
            ToastUtils.showLong("找不到该房间")
        }
        // Shows the deposit and coupon images when their ids are positive.
        dragImageShow()
    }

    /**
     * Room-level events: each one toasts and switches the overlay through playStatus, pauseStatus
     * or makeVideoOverStatus.
     */
    internal var onLiveListener: OnLiveListener = object : OnLiveListener {
        override fun onVideoWebSocketStateChanged(state: WebSocketClient.State) {
            when (state) {
                // A connection restarts the speed ticker. A failure only shows a toast, and other
                // states are ignored.
                WebSocketClient.State.CONNECTED -> showNetSpeed()
                WebSocketClient.State.FAIL -> ToastUtils.showLong("连接失败,退出重试")
                else -> {
                }
            }
        }

        override fun onBeginLive(beginLive: BeginLive) {
            ToastUtils.showLong("开始上课")
            playStatus()
        }

        override fun onEndLive(endLive: EndLive) {
            makeVideoOverStatus()
            // Runs the callback from setLiveEnd, which is a no-op until one is set.
            liveEndListener.invoke()
        }

        override fun onPauseLive(pauseLive: PauseLive) {
            ToastUtils.showLong("暂停中，休息一下马上回来")
            // Pauses with no delay, unlike the 500 ms used when entering a paused room.
            pauseStatus(0)
        }

        override fun onContinueLive(continueLive: ContinueLive) {
            ToastUtils.showLong("继续上课")
            playStatus()
        }

        override fun onVideoKickOutNotify(i: Int) {
            // On kick-out the SDK stops and the user is logged out. The exit dialog shows only if
            // activityContext was set.
            melsanorLiveSdk.onStop()
            LoginInOutHelper.onLoginOut()
            val dialog = ExitDialog()
            activityContext?.let {
                dialog.show(it.supportFragmentManager, "")
            }
        }

        override fun onReceiveSuiTangKaoNotify(suiTangKaoNotify: SuiTangKaoNotify) {
            Log.i("VideoPlayView", ">>>id = ${suiTangKaoNotify.getiPaperId()} | lSequence = ${suiTangKaoNotify.getlSequence()}")
        }

        override fun onImWebSocketStateChanged(state: WebSocketClient.State) {

        }

        override fun onUserCountChange(i: Int) {

        }
    }
    var liveEndListener: () -> Unit = {}
    internal var Promote: PromotesListener = object : PromotesListener {
        override fun onPlaybackPromotesNotify(promotes: Array<Promote>) {

        }

        override fun onLivePromotesNotify(promote: Promote) {
            val list = promote.data
            // operate 0 replaces the goods list and shows it only when non-empty. Any other
            // operate value hides the list without clearing it.
            if (promote.operate == 0) {
                goodsAdapter!!.setNewData(list)
                if (list.isNotEmpty()) {
                    rv_goods_list.visibility = View.VISIBLE
                } else {
                    rv_goods_list.visibility = View.GONE
                }
            } else {
                rv_goods_list.visibility = View.GONE
            }

        }
    }

    /**
     * The branch is chosen by orientation on entry. Landscape calls change(false), sets a 200dp
     * root and restores chat for live or paused rooms. Portrait hides chat, calls change(true) and
     * fills the parent.
     */
    fun changeScreen() {
        //暂停中时重新设置暂停状态
        if (live == 3) {
            // A paused room re-applies the paused state 100 ms later, so the controller shows
            // paused after the layout changes.
            pauseStatus(100)
        }
        // Keyboard hidden so it does not stay open across the layout change.
        KeyboardUtils.hideSoftInput(et_msg)
        val layoutParams = rl_root.layoutParams
        if (!ScreenUtils.isPortrait()) {
            onChange?.change(false)
            layoutParams.height = CommonUtils.dip2px(200f)
            if (live == 3 || live == 2) {
                ll_chat.visibility = View.VISIBLE
            }
        } else {
            ll_chat.visibility = View.GONE
            onChange?.change(true)
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        rl_root.layoutParams = layoutParams
        // Orientation is read again after onChange.change has run, to pick the floating-image
        // layout.
        setDragLayout(ScreenUtils.isPortrait())

    }

    fun dragImageShow() {
        // This only ever reveals images: an id of 0 leaves the current visibility unchanged.
        if (depositId > 0) {
            drag_dingjin_view.setVisible()
        }
        if (activityId > 0) {
            drag_yhq_view.setVisible()
        }
    }

    fun dragImageHide() {
        drag_dingjin_view.setGone()
        drag_yhq_view.setGone()
    }

    private fun setDragLayout(isProrait: Boolean) {
        if (isProrait) {
            dragImageHide()
            // Portrait hides the floating images and places rl_video using screen height, its own
            // size and a 45dp offset. Landscape shows the images and uses a 200dp y value.
            rl_video.setLayout(ScreenUtils.getScreenHeight().toFloat() / 2 + rl_video.width / 2, ScreenUtils.getScreenHeight().toFloat() - rl_video.height - 45f.dp2px())
        } else {
            dragImageShow()
            rl_video.setLayout(
                    ScreenUtils.getScreenHeight().toFloat() / 2 + rl_video.width
                            + rl_video.width / 2 + 20f.dp2px(), 200f.dp2px())
        }
    }

    /**
     * 播放
     */
    fun playStatus() {
        // Clears the status overlay and returns the controller to playing.
        live = 2
        ll_video_status.visibility = View.GONE
        videoControlView!!.playStatus()
    }

    fun pauseStatus(milSeconds: Long) {
        // live changes at once, but the controller is paused only after milSeconds. Callers pass
        // 500 on entry, 100 on rotation and 0 on a pause event.
        live = 3
        ll_video_status.visibility = View.VISIBLE
        tv_video_status.text = "直播已暂停~"
        GlobalScope.launch(Dispatchers.Main) {
            delay(milSeconds)
            videoControlView!!.pauseStatus()
        }

    }

    fun makeVideoOverStatus() {
        // Marks the room ended at once. The controller switches to its ended display after 250 ms.
        live = 5
        ll_video_status.visibility = View.VISIBLE
        tv_video_status.text = "直播已结束~"
        GlobalScope.launch(Dispatchers.Main) {
            delay(250)
            videoControlView!!.makeVideoStatus()
        }

    }

    /**
     * Shows the replay-generating text on both labels and the loading overlay without changing
     * live.
     */
    fun makeVideoStatus() {
        ll_video_status.visibility = View.VISIBLE
        tv_video_status.text = "回放生成中~"
        tv_status.text = "回放生成中~"
        ll_ppt_load.setVisible()
    }

    fun notStartVideoStatus() {
        ll_video_status.visibility = View.VISIBLE
        tv_video_status.text = "课程未开始~"
        tv_status.text = "课程未开始~"
        ll_ppt_load.setVisible()
    }

    /**
     * True until the first sequence callback sets the upload baseline.
     */
    var first = true

    fun loadStart() {
        ll_ppt_load.setVisible()
    }

    fun loadOver() {
        ll_ppt_load.setGone()
    }

    internal var change: View.OnClickListener = View.OnClickListener {
        // Delegates the swap of video and slides to the SDK.
        melsanorLiveSdk.exchangeVideoAndPpt()
    }

    fun showNetSpeed() {
        // While paused, no ticker runs and any visible one is hidden.
        if (live == 3) {
            hideNetSpeed()
            return
        }
        ll_show_speed.setVisible()
        var count = 0
        // Any previous ticker is cancelled first, so at most one job updates the speed label.
        if (::job.isInitialized) {
            job.cancel()
        }
        job = GlobalScope.launch(Dispatchers.Main) {
            // Ticks every 500 ms. count reaches 7000 after 14 ticks, about 7 seconds. If the
            // ticker is still on screen then, a poor-network toast shows and hideNetSpeed cancels
            // this same job.
            repeat(Int.MAX_VALUE) {
                tv_show_speed.text = getNetSpeed(context.applicationInfo.uid)
                delay(500)
                count += 500
                if (count == 7000 && ll_show_speed.isShown) {
                    ToastUtils.showLong("当前网络状态较差，请切换网络重试")
                    hideNetSpeed()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The speed ticker runs in GlobalScope: it ends with the view.
        if (::job.isInitialized) job.cancel()
    }

    fun hideNetSpeed() {
        ll_show_speed.setGone()
        if (::job.isInitialized) {
            job.cancel()
        }
    }


    /**
     * 获取网络速度
     * @param uid 应用
     */
    fun getNetSpeed(uid: Int): String {
        var netSpeed = "0kb/s"
        return try {
            val total = getTotalRxBytes(uid)
            val nowTimeStamp = System.currentTimeMillis()
            // KB received times 1000 divided by elapsed ms gives KB per second. For example, 250
            // KB over 500 ms gives 250*1000/500 = 500. Equal timestamps use 500 as the divisor,
            // and division is integer.
            var speed = (total - lastTotalRxBytes) * 1000 / if (nowTimeStamp - lastTimeStamp == 0L) 500 else nowTimeStamp - lastTimeStamp//毫秒转换
            netSpeed = "${speed}kb/s"
            lastTimeStamp = nowTimeStamp
            lastTotalRxBytes = total
            netSpeed
        } catch (e: Exception) {
            // Any exception from reading the counters yields "0kb/s" and leaves the previous
            // sample untouched.
            netSpeed
        }
    }


    /**
     * 通过TrafficStats获取接收的总字节数，应用不支持流量统计时返回0
     */
    fun getTotalRxBytes(uid: Int) = if (TrafficStats.getUidRxBytes(uid) == TrafficStats.UNSUPPORTED.toLong()) 0L else TrafficStats.getTotalRxBytes() / 1024//转为KB

    /**
     * Set by the back handling before show(). While true, the close button finishes the activity
     * instead of only hiding the panel.
     */
    var takeShow = false

    private var adapter: ContentAdapter? = null
    private var tags: List<*>? = null
    /**
     * Holds a TimeCount when one is started. Its finish opens the rating panel.
     */
    private var count: TimeCount? = null
    private var evaluateTime = 0

    /**
     * Countdown whose ticks do nothing. On finish it resets evaluateTime and opens the rating
     * panel if no rating exists yet.
     */
    inner class TimeCount//参数依次为总时长,和计时的时间间隔
    (millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {
            evaluateTime = 0
            if (isEvaluate == 0) {
                show()
            }
        }
    }


    fun show() {
        ll_pingjia.visibility = View.VISIBLE
        // Showing the panel also hides any open keyboard tied to the content box.
        KeyboardUtils.hideSoftInput(content)
    }

    private fun hide() {
        ll_pingjia.visibility = View.GONE
        KeyboardUtils.hideSoftInput(content)


    }


    private fun initPingJiaView() {
        // Every panel control funnels into onClick, which switches on the view id.
        close.setOnClickListener { onClick(it) }
        star1.setOnClickListener { onClick(it) }
        star2.setOnClickListener { onClick(it) }
        star3.setOnClickListener { onClick(it) }
        star4.setOnClickListener { onClick(it) }
        star5.setOnClickListener { onClick(it) }
        commit.setOnClickListener { onClick(it) }
        setAdapter()
    }

    private fun setAdapter() {
        // The grid listener is attached only when the layout contains a gridview.
        if (findViewById<View>(R.id.gridview) != null) {
            gridview.setOnItemClickListener(object : AdapterView.OnItemClickListener {
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // labels must be set and indexed like the grid. A tap toggles that label in
                    // listStr, then colours the tapped view by whether its own text is now
                    // selected.
                    val textView = labels!![position]
                    if (listStr.contains(textView)) {
                        listStr.remove(textView)
                    } else {
                        listStr.add(textView)
                    }
                    val str = (view as TextView).text.toString()
                    if (listStr.contains(str)) {
                        view.setBackgroundResource(R.drawable.shape_content_canable)
                        view.setTextColor(Color.parseColor("#f57039"))
                    } else {
                        view.setBackgroundResource(R.drawable.shape_content_unable)
                        view.setTextColor(Color.parseColor("#666666"))
                    }
                }
            })

        }
    }

    fun evaluateClass() {
        if (courseEnterResponse == null) return
        // start_time is multiplied by 1000 to compare with currentTimeMillis. For example, a live
        // room (status 2) that began 10 minutes ago gives 600000 ms, below 900000, so it is
        // refused.
        val starTime = courseEnterResponse.start_time * 1000
        val nowTime = System.currentTimeMillis() - starTime
        val time15 = (15 * 1000 * 60).toLong()
        if (courseEnterResponse.status == 2 && nowTime < time15) {
            ToastUtils.showLong("请于直播开始15分钟后发起评论")
            return
        }
        if (courseEnterResponse.status == 2 && nowTime < time15 && starTime > 0) {
            ToastUtils.showLong("请于直播开始15分钟后发起评论")
            return
        }
        show()

    }

    private fun setLayout() {
        val relParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        relParams.leftMargin = UIUtil.dip2px(context, 12.0)
        relParams.rightMargin = UIUtil.dip2px(context, 12.0)
        relParams.topMargin = UIUtil.dip2px(context, 16.0)
        content.layoutParams = relParams
        content.setPadding(UIUtil.dip2px(context, 12.0), UIUtil.dip2px(context, 12.0), UIUtil.dip2px(context, 12.0), UIUtil.dip2px(context, 12.0))
        // maxHeight is in pixels, unlike the dp-converted margins and padding above.
        content.maxHeight = 500
    }

    private fun setStar(star: Int, content: String, isnew: Boolean) {
        // isnew false locks the panel: stars, text box and label grid stop accepting input, and
        // commit gets the disabled background.
        if (!isnew) {
            this@VideoPlayView.star1.isClickable = false
            this@VideoPlayView.star2.isClickable = false
            this@VideoPlayView.star3.isClickable = false
            this@VideoPlayView.star4.isClickable = false
            this@VideoPlayView.star5.isClickable = false
            this@VideoPlayView.content.isEnabled = false
            gridview.isEnabled = false
            commit.setBackgroundResource(R.drawable.shape_btn_un_enable)
        }
        // star1's image is never changed here. Stars 2 to 5 show selected up to the rating, so 3
        // selects star2 and star3 and clears star4 and star5. The hint changes only while the text
        // box is empty.
        if (star == 1) {
            dengji.text = "非常差"
            star2.setImageResource(R.mipmap.starweixuanzhong)
            star3.setImageResource(R.mipmap.starweixuanzhong)
            star4.setImageResource(R.mipmap.starweixuanzhong)
            star5.setImageResource(R.mipmap.starweixuanzhong)
            if (TextUtils.isEmpty(content)) {
                this.content?.setHint(R.string.star1)
            }


        } else if (star == 2) {
            dengji.text = "差"
            star2.setImageResource(R.mipmap.starxuanzhong)
            star3.setImageResource(R.mipmap.starweixuanzhong)
            star4.setImageResource(R.mipmap.starweixuanzhong)
            star5.setImageResource(R.mipmap.starweixuanzhong)
            if (TextUtils.isEmpty(content)) {
                this.content?.setHint(R.string.star2)
            }

        } else if (star == 3) {
            dengji.text = "一般"
            star2.setImageResource(R.mipmap.starxuanzhong)
            star3.setImageResource(R.mipmap.starxuanzhong)
            star4.setImageResource(R.mipmap.starweixuanzhong)
            star5.setImageResource(R.mipmap.starweixuanzhong)
            if (TextUtils.isEmpty(content)) {
                this.content?.setHint(R.string.star3)
            }


        } else if (star == 4) {
            dengji.text = "好"
            star2.setImageResource(R.mipmap.starxuanzhong)
            star3.setImageResource(R.mipmap.starxuanzhong)
            star4.setImageResource(R.mipmap.starxuanzhong)
            star5.setImageResource(R.mipmap.starweixuanzhong)
            if (TextUtils.isEmpty(content)) {
                this.content?.setHint(R.string.star4)
            }


        } else if (star == 5) {
            dengji.text = "非常好"
            star2.setImageResource(R.mipmap.starxuanzhong)
            star3.setImageResource(R.mipmap.starxuanzhong)
            star4.setImageResource(R.mipmap.starxuanzhong)
            star5.setImageResource(R.mipmap.starxuanzhong)
            if (TextUtils.isEmpty(content)) {
                this.content?.setHint(R.string.star5)
            }

        }
    }

    private var labels: List<String>? = null

    fun onClick(v: View) {
        // The typed text is read here and passed to setStar, which uses it only to decide whether
        // to replace the hint.
        val content = content.text.toString()
        when (v.id) {
            R.id.close -> {
                // If isFinishShow is set, close only hides the panel and clears the flag.
                if (isFinishShow) {
                    isFinishShow = false
                    hide()
                    return
                }
                // Closing finishes the activity when the panel came from back handling or the
                // course status is 5. Otherwise it just hides the panel.
                if (takeShow || courseEnterResponse.status == 5) {
                    (context as Activity).finish()
                } else {
                    takeShow = false
                    hide()
                }
            }
            R.id.star1 -> {
                // Each star stores the rating and redraws the stars and level text with the panel
                // still editable.
                star = 1
                setStar(star, content, true)
                flushSatr(star)
            }
            R.id.star2 -> {
                star = 2
                setStar(star, content, true)
                flushSatr(star)
            }
            R.id.star3 -> {
                star = 3
                setStar(star, content, true)
                flushSatr(star)
            }
            R.id.star4 -> {
                star = 4
                setStar(star, content, true)
                flushSatr(star)
            }
            R.id.star5 -> {
                star = 5
                setStar(star, content, true)
                flushSatr(star)
            }
            R.id.commit -> {
                // An existing rating blocks commit with a toast.
                if (isEvaluate == 1) {
                    ToastUtils.showLong("已经评价过此课程")
                    return
                }
                val contentStr = findViewById<EditText>(R.id.content).text.toString()
                // Ratings under 4 need at least 5 characters. For example, 3 stars with two
                // characters is refused, while 4 stars with empty text passes.
                if (star < 4 && contentStr.length < 5) {
                    ToastUtils.showLong("评论内容不能少于5个字符")
                    return
                }
                courseEnterResponse.status
                //拼接选中的标签
                GlobalScope.launch(Dispatchers.Main) {
                    var tagsStr = ""
                    for (tag in listStr) {
                        tagsStr = tagsStr + tag + ","
                    }
                }
            }
        }
    }

    private fun flushSatr(star: Int) {
    }

    /**
     * Built at construction with this view and handed to the SDK in startPlay.
     */
    private val questionListener = QuestionListener(this)

    /**
     * Defaults to 5, so committing without tapping a star skips the minimum length check.
     */
    internal var star = 5
    /**
     * Labels currently selected in the grid. Grid taps toggle entries in and out.
     */
    internal var listStr: MutableList<String> = ArrayList()

    /**
     * One line per message: a coloured name followed by light text, built as HTML.
     */
    class ChatAdapter : BaseQuickAdapter<ImLiveSendMsgRes.DataBean, BaseViewHolder>(R.layout.item_video_play_chat) {
        override fun convert(helper: BaseViewHolder, item: ImLiveSendMsgRes.DataBean) {
            val nameView = helper.getView<TextView>(R.id.tv_name)
            //本人消息用蓝色，其他人用橙色
            var color = "<font color='#FC8D40'>"
            // msgType "1" is the user's own message in blue with a bare name. "2" adds the teacher
            // suffix, and any other value adds the assistant suffix in orange.
            if (item.msgType == "1") {
                color = "<font color='#55a4ff'>"
            }
            val name = if (item.msgType == "1") {
                item.name
            } else if (item.msgType == "2") {
                "${item.name}(老师)"
            } else {
                "${item.name}(助教)"
            }
            nameView.text = Html.fromHtml(color + name + ":  </font><font color='#f5f5f5'>" + item.msgData + "</font>")
        }
    }

    /**
     * Inner class so it can read itemCount while sizing each card.
     */
    inner class GoodsAdapter : BaseQuickAdapter<Promote.DataBean, BaseViewHolder>(R.layout.item_video_play_goods) {
        override fun convert(helper: BaseViewHolder, item: Promote.DataBean) {
            helper.setText(R.id.tv_goods_name, item.name)
            GlideUtils.loadCircleImg(helper.getView<ImageView>(R.id.iv_goods_img), item.pictureUrl, 2)
            val itemLayout = helper.getView<RelativeLayout>(R.id.rl_goods_item)
            val params = itemLayout.layoutParams as LinearLayout.LayoutParams
            params.height = CommonUtils.dip2px(85f)
            params.width = ScreenUtils.getScreenWidth() - CommonUtils.dip2px(80f)
            params.rightMargin = 0
            // A single item is nearly full width (screen minus 32dp). With several items each card
            // is screen minus 80dp, and only the last gets a 16dp right margin.
            if (itemCount == 1) {
                params.width = ScreenUtils.getScreenWidth() - CommonUtils.dip2px(32f)
            } else if (helper.position == itemCount - 1) {
                params.rightMargin = CommonUtils.dip2px(16f)
            }
            itemLayout.layoutParams = params
            helper.getView<View>(R.id.iv_goods_close).setOnClickListener {
                // The close icon removes the item at its current adapter position, read at click
                // time, so earlier removals do not shift the wrong item.
                remove(helper.adapterPosition)
            }
            helper.itemView.setOnClickListener { }
        }
    }

    /**
     * Grid adapter for the rating labels, with selected ones highlighted from tags.
     */
    class ContentAdapter : BaseAdapter() {
        internal var content: List<String>? = null
        internal var tags: List<*>? = null

        override fun getCount(): Int {
            // Reports 0 items while content is null, so the grid draws nothing before getData.
            return if (content == null) 0 else content!!.size
        }

        override fun getItem(position: Int): Any {
            // Assumes content is set, which getCount ensures for positions the grid requests.
            return content!![position]
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
            var convertView = convertView
            val holder: ViewHolder
            // Views are recycled: a new row stores its TextView in a ViewHolder tag, and reused
            // rows read it back.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.context).inflate(R.layout.item_content, parent, false)
                holder = ViewHolder()
                holder.tv_context = convertView!!.findViewById(R.id.tv_content)
                convertView.tag = holder
            } else {
                holder = convertView.tag as ViewHolder
            }
            holder.tv_context!!.text = content!![position]
            // The style is reset to unselected before highlighting, because a recycled view may
            // still carry the previous row's highlight.
            holder.tv_context!!.setBackgroundResource(R.drawable.shape_content_unable)
            holder.tv_context!!.setTextColor(Color.parseColor("#666666"))
            // A label is highlighted when its text appears anywhere in the string form of tags, so
            // the match is on text, not on list elements.
            if (tags != null && tags!!.size > 0) {
                //已选中的标签高亮
                if (tags!!.toString().contains(content!![position])) {
                    holder.tv_context!!.setBackgroundResource(R.drawable.shape_content_canable)
                    holder.tv_context!!.setTextColor(Color.parseColor("#f57039"))
                }
            }
            return convertView
        }

        /**
         * Replaces both lists and redraws the grid.
         */
        fun getData(data: List<String>, tags: List<*>) {
            content = data
            this.tags = tags
            notifyDataSetChanged()
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        class ViewHolder {
            var tv_context: TextView? = null
        }
    }
}
