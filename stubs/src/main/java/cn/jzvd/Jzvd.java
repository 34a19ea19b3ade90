// Stand-in for JiaoZiVideoPlayer's Jzvd, replacing the served cn.jzvd artifact (the app binds a
// customised player that artifact lacks). A plain view: it decodes and renders nothing, but keeps
// the url, the play state and a play position that advances (on SystemClock.uptimeMillis) while
// it is playing. It has no fullscreen mode.
package cn.jzvd;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class Jzvd extends FrameLayout {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_PLAYING = 5;
    public static final int STATE_PAUSE = 6;

    public static Jzvd CURRENT_JZVD;
    public static boolean SAVE_PROGRESS = true;
    public static boolean WIFI_TIP_DIALOG_SHOWED = false;
    public static int FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    public static int NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    public int state = STATE_NORMAL;
    public JZDataSource jzDataSource;

    /** Position in ms reached before playStartedAt. */
    private long position;
    private long playStartedAt;
    private JzvdActionEventListener jzvdActionEventListener;

    public interface JzvdActionEventListener {
        void play();

        void fullScreen();
    }

    public Jzvd(Context context) {
        this(context, null);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setJzvdActionEventListener(JzvdActionEventListener listener) {
        this.jzvdActionEventListener = listener;
    }

    public void setUp(String url, String title) {
        this.jzDataSource = new JZDataSource(url, title);
        state = STATE_NORMAL;
        position = 0;
    }

    /** There is one screen mode only, so the mode is not kept. */
    public void setUp(String url, String title, int screen) {
        setUp(url, title);
    }

    public void startVideo() {
        if (CURRENT_JZVD != null && CURRENT_JZVD != this) {
            releaseAllVideos();
        }
        CURRENT_JZVD = this;
        position = 0;
        onStatePlaying();
        if (jzvdActionEventListener != null) {
            jzvdActionEventListener.play();
        }
    }

    public long getCurrentPositionWhenPlaying() {
        if (state == STATE_PLAYING) {
            return position + SystemClock.uptimeMillis() - playStartedAt;
        }
        return state == STATE_PAUSE ? position : 0;
    }

    private void onStatePlaying() {
        playStartedAt = SystemClock.uptimeMillis();
        state = STATE_PLAYING;
    }

    private void onStatePause() {
        position = getCurrentPositionWhenPlaying();
        state = STATE_PAUSE;
    }

    public static void goOnPlayOnPause() {
        if (CURRENT_JZVD != null && CURRENT_JZVD.state == STATE_PLAYING) {
            CURRENT_JZVD.onStatePause();
        }
    }

    public static void goOnPlayOnResume() {
        if (CURRENT_JZVD != null && CURRENT_JZVD.state == STATE_PAUSE) {
            CURRENT_JZVD.onStatePlaying();
        }
    }

    public static void releaseAllVideos() {
        if (CURRENT_JZVD != null) {
            CURRENT_JZVD.state = STATE_NORMAL;
            CURRENT_JZVD.position = 0;
            CURRENT_JZVD = null;
        }
    }

    /** There is no fullscreen player to leave, so the back press is never consumed. */
    public static boolean backPress() {
        return false;
    }
}
