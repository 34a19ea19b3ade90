/*
 * Builds a bottom control bar in code on top of the SDK's control view. Each TextView button
 * either calls ControlListener or changes local state, and the host toggles visibility through the
 * public setters. Speed index, danmaku state and the play label are kept here. Play/pause acts on
 * mPlayer from the base class, while speed changes are only reported to the listener. The listener
 * is nullable and every call goes through ?., so before setControlListener a tap changes only
 * local state.
 */
package com.melsanor.kaoyan.ui.live

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.melsanor.melsanor_live_sdk.widget.SLVideoControlView

/**
 * The player's control bar: back, title, play/pause, speed, danmaku, video/PPT switch, download,
 * reload and full screen. Taps are handed to the ControlListener; play/pause drives the player the
 * SDK hands over.
 */
class VideoControlView(context: Context) : SLVideoControlView(context) {

    interface ControlListener {
        fun showDanmaku(b: Boolean)
        fun fullScreen()
        fun changeSubFloat()
        fun onBackClicked()
        fun downLoadVideo()
        fun reload()
        fun currentPosition(position: Int)
        fun setSpeed(speed: Float)
    }

    private var controlListener: ControlListener? = null
    /**
     * nextSpeed cycles through these in order. Index 0 matches the initial 1.0X label.
     */
    private val speeds = floatArrayOf(1.0f, 1.25f, 1.5f, 2.0f)
    private var speedIndex = 0
    /**
     * Starts true, so the first danmaku tap reports false.
     */
    private var danmakuShown = true

    /**
     * Property initializers run in declaration order before init, so every button exists when init
     * adds them to the bar.
     */
    private val tvBack = button("返回") { controlListener?.onBackClicked() }
    /**
     * The title has no action. init gives it weight 1 so it takes the width left over by the other
     * buttons.
     */
    private val tvTitle = button("") {}
    private val tvPlay = button("暂停") { togglePlay() }
    private val tvSpeed = button("1.0X") { nextSpeed() }
    private val tvDanmaku = button("弹幕") {
        danmakuShown = !danmakuShown
        controlListener?.showDanmaku(danmakuShown)
    }
    private val tvChange = button("切换") { controlListener?.changeSubFloat() }
    private val tvDownload = button("下载") { controlListener?.downLoadVideo() }
    private val tvReload = button("重新加载") { controlListener?.reload() }
    private val tvFullScreen = button("全屏") { controlListener?.fullScreen() }

    init {
        val bar = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            // This is black at half alpha. The literal is a Long because it exceeds Int range,
            // hence toInt().
            setBackgroundColor(0x80000000.toInt())
        }
        listOf(tvBack, tvTitle, tvPlay, tvSpeed, tvDanmaku, tvChange, tvDownload, tvReload, tvFullScreen).forEach { bar.addView(it) }
        tvTitle.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
        // Reload stays hidden until makeVideoStatus shows it, and playStatus hides it again.
        tvReload.visibility = GONE
        // Gravity.BOTTOM pins the bar to the bottom of this frame.
        addView(bar, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    private fun button(text: String, onClick: () -> Unit) = TextView(context).apply {
        this.text = text
        setTextColor(Color.WHITE)
        // The padding is in pixels, not dp, so its size varies with screen density.
        setPadding(16, 16, 16, 16)
        setOnClickListener { onClick() }
    }

    fun setControlListener(controlListener: ControlListener) {
        this.controlListener = controlListener
    }

    fun setTitle(title: String) {
        tvTitle.text = title
    }

    fun setDanmakuVisibility(visible: Boolean) {
        tvDanmaku.visibility = if (visible) VISIBLE else GONE
    }

    fun setVideoChangeVisibility(visible: Boolean) {
        tvChange.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * A live stream has no playback speed.
     */
    fun isLive(isLive: Boolean) {
        tvSpeed.visibility = if (isLive) GONE else VISIBLE
    }

    /**
     * XLK courses offer no download.
     */
    fun isXlk(isXlk: Boolean) {
        tvDownload.visibility = if (isXlk) GONE else VISIBLE
    }

    fun playStatus() {
        tvPlay.text = "暂停"
        tvPlay.visibility = VISIBLE
        tvReload.visibility = GONE
    }

    fun pauseStatus() {
        tvPlay.text = "播放"
        show()
    }

    /**
     * Nothing to play (replay still being made, or the lesson has ended): only reload is offered.
     */
    fun makeVideoStatus() {
        // playStatus is the way back from this state, since it shows play again and hides reload.
        tvPlay.visibility = GONE
        tvReload.visibility = VISIBLE
        show()
    }

    private fun togglePlay() {
        // If no player has been handed over yet, the tap does nothing.
        val player = mPlayer ?: return
        // The position is reported before toggling, so the listener sees where playback stood at
        // the tap.
        controlListener?.currentPosition(player.currentPosition)
        if (player.isPlaying) {
            player.pause()
            tvPlay.text = "播放"
        } else {
            player.start()
            tvPlay.text = "暂停"
        }
    }

    private fun nextSpeed() {
        // Wraps after the last entry. From index 3 (2.0), the next tap gives (3+1)%4 = 0, back to
        // 1.0X.
        speedIndex = (speedIndex + 1) % speeds.size
        tvSpeed.text = "${speeds[speedIndex]}X"
        controlListener?.setSpeed(speeds[speedIndex])
    }
}
