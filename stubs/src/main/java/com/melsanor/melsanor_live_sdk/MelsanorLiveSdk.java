// Stand-in for the maker's live-room SDK (com.melsanor.melsanor_live_sdk, a host that can't be had).
// It opens no websocket and decodes no video. initSDK "connects" at once (posted to the main
// thread, so the listeners set right after it hear it): the room and IM states report CONNECTED,
// the IM login succeeds, the player is prepared and plays. The player keeps a position that
// advances (on SystemClock.uptimeMillis, times the speed) while playing, and the sequence listener
// ticks with it every second. sendMsg answers success, echoing the message to the IM listener.
package com.melsanor.melsanor_live_sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;

import com.melsanor.melsanor_live_sdk.ijkplayer.widget.media.IMediaController;
import com.melsanor.melsanor_live_sdk.listener.CoursewareListener;
import com.melsanor.melsanor_live_sdk.listener.ImListener;
import com.melsanor.melsanor_live_sdk.listener.OnErrorListener;
import com.melsanor.melsanor_live_sdk.listener.OnLiveListener;
import com.melsanor.melsanor_live_sdk.listener.PlayerListener;
import com.melsanor.melsanor_live_sdk.listener.PromotesListener;
import com.melsanor.melsanor_live_sdk.listener.QuestionWidgetListener;
import com.melsanor.melsanor_live_sdk.listener.SequenceListener;
import com.melsanor.melsanor_live_sdk.websocket.WebSocketClient;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveLoginRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveSendMsgRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlatformInitParam;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class MelsanorLiveSdk {

    private static final long SEQUENCE_INTERVAL = 1000;
    private static MelsanorLiveSdk instance;

    private ViewGroup pptContainer;
    private ViewGroup videoContainer;
    private boolean isLive;
    private PlatformInitParam param;
    private boolean prepared;
    private Handler handler;
    private final Player player = new Player();

    private ImListener imListener;
    private PlayerListener playerListener;
    private OnLiveListener onLiveListener;
    private SequenceListener sequenceListener;

    public static MelsanorLiveSdk getInstance() {
        if (instance == null) {
            instance = new MelsanorLiveSdk();
        }
        return instance;
    }

    // No servers, log, questions, courseware, errors or promotions here: these settings have nothing to keep.
    public void setHost(String liveHost, String videoHost, String imHost) {
    }

    public void initSDK(ViewGroup pptContainer, ViewGroup videoContainer, boolean isLive, String appVersionName,
                        PlatformInitParam param) {
        this.pptContainer = pptContainer;
        this.videoContainer = videoContainer;
        this.isLive = isLive;
        this.param = param;
        player.reset();
        handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                connect();
            }
        });
    }

    private void connect() {
        if (onLiveListener != null) {
            onLiveListener.onVideoWebSocketStateChanged(WebSocketClient.State.CONNECTED);
        }
        if (isLive) {
            if (onLiveListener != null) {
                onLiveListener.onImWebSocketStateChanged(WebSocketClient.State.CONNECTED);
            }
            if (imListener != null) {
                imListener.onImLoginSuccess(new ImLiveLoginRes.DataBean());
            }
        }
        prepared = true;
        if (playerListener != null) {
            playerListener.onPrepared(player);
        }
        player.start();
        if (playerListener != null) {
            playerListener.onVideoRenderingStart();
        }
    }

    public void setLogLevel(int logLevel) {
    }

    /** Hands the player to the controller and lays the controller over the video; a tap on the video shows it. */
    public void setMediaController(final IMediaController mediaController) {
        mediaController.setMediaPlayer(player);
        if (mediaController instanceof View && ((View) mediaController).getParent() == null && videoContainer != null) {
            videoContainer.addView((View) mediaController, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            videoContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mediaController.show();
                }
            });
        }
    }

    public void setQuestionWidget(QuestionWidgetListener questionWidget) {
    }

    public void setCoursewareListener(CoursewareListener coursewareListener) {
    }

    public void setOnErrorListener(OnErrorListener onErrorListener) {
    }

    public void setImListener(ImListener imListener) {
        this.imListener = imListener;
    }

    public void setPlayerListener(PlayerListener playerListener) {
        this.playerListener = playerListener;
    }

    public void setOnLiveListener(OnLiveListener onLiveListener) {
        this.onLiveListener = onLiveListener;
    }

    public void setSequenceListener(SequenceListener sequenceListener) {
        this.sequenceListener = sequenceListener;
    }

    public void setPromotesListener(PromotesListener promotesListener) {
    }

    public void sendMsg(final String msg) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (imListener == null) {
                    return;
                }
                ImLiveSendMsgRes.DataBean dataBean = new ImLiveSendMsgRes.DataBean();
                dataBean.name = param.userName;
                dataBean.msgData = msg;
                dataBean.portrait = param.userAvatar;
                dataBean.msgType = String.valueOf(param.userRole);
                imListener.onSendMsgSuccess(dataBean);
            }
        });
    }

    public void seekTo(int ms) {
        player.seekTo(ms);
    }

    public void setSpeed(float speed) {
        player.setSpeed(speed);
    }

    /** Swaps what the video and the courseware containers show. */
    public void exchangeVideoAndPpt() {
        if (pptContainer == null || videoContainer == null) {
            return;
        }
        List<View> ppt = new ArrayList<>();
        List<View> video = new ArrayList<>();
        for (int i = 0; i < pptContainer.getChildCount(); i++) {
            ppt.add(pptContainer.getChildAt(i));
        }
        for (int i = 0; i < videoContainer.getChildCount(); i++) {
            video.add(videoContainer.getChildAt(i));
        }
        pptContainer.removeAllViews();
        videoContainer.removeAllViews();
        for (View v : video) {
            pptContainer.addView(v);
        }
        for (View v : ppt) {
            videoContainer.addView(v);
        }
    }

    public long getCurrentPosition() {
        return player.position();
    }

    public void start() {
        if (prepared) {
            player.start();
        }
    }

    public void pause() {
        player.pause();
    }

    public void onStop() {
        player.pause();
    }

    /** Leaves the room: playback stops and the room's views and listeners are dropped. */
    public void onDestroy() {
        player.pause();
        prepared = false;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        pptContainer = null;
        videoContainer = null;
        param = null;
        imListener = null;
        playerListener = null;
        onLiveListener = null;
        sequenceListener = null;
    }

    /** The room's player: no decoding, only a clock that runs while playing. */
    private class Player implements IMediaPlayer, MediaController.MediaPlayerControl {

        private long base;
        private long startedAt;
        private boolean playing;
        private float speed = 1f;

        private final Runnable tick = new Runnable() {
            @Override
            public void run() {
                if (!playing) {
                    return;
                }
                if (sequenceListener != null) {
                    sequenceListener.onSequenceCallback(position());
                }
                handler.postDelayed(this, SEQUENCE_INTERVAL);
            }
        };

        long position() {
            if (!playing) {
                return base;
            }
            return base + (long) ((SystemClock.uptimeMillis() - startedAt) * speed);
        }

        void reset() {
            pause();
            base = 0;
            speed = 1f;
        }

        void setSpeed(float speed) {
            base = position();
            startedAt = SystemClock.uptimeMillis();
            this.speed = speed;
        }

        @Override
        public void start() {
            if (playing || handler == null) {
                return;
            }
            startedAt = SystemClock.uptimeMillis();
            playing = true;
            handler.postDelayed(tick, SEQUENCE_INTERVAL);
        }

        @Override
        public void pause() {
            if (!playing) {
                return;
            }
            base = position();
            playing = false;
            handler.removeCallbacks(tick);
        }

        @Override
        public int getDuration() {
            // A fixed 0, since this player holds no media: a controller that scales its seek bar
            // by this length gets nothing to scale by, whereas a player of real media reports its
            // length in milliseconds.
            return 0;
        }

        @Override
        public int getCurrentPosition() {
            return (int) position();
        }

        @Override
        public void seekTo(int pos) {
            base = pos;
            startedAt = SystemClock.uptimeMillis();
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public int getBufferPercentage() {
            // Always 100, since nothing is fetched, whereas a streaming player reports how much of
            // the media it has buffered.
            return 100;
        }

        @Override
        public boolean canPause() {
            return true;
        }

        @Override
        public boolean canSeekBackward() {
            return !isLive;
        }

        @Override
        public boolean canSeekForward() {
            return !isLive;
        }

        @Override
        public int getAudioSessionId() {
            // 0, since this player plays no audio and so has no audio session.
            return 0;
        }
    }
}
