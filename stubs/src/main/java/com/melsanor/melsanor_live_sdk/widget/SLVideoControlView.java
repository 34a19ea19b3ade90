// Stand-in for the maker's live-room SDK (com.melsanor.melsanor_live_sdk, a host that can't be had):
// the SDK's base control view. It keeps the player the SDK hands over (getmPlayer) and hides
// and shows itself; the app's VideoControlView builds its controls on it.
package com.melsanor.melsanor_live_sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.MediaController;

import com.melsanor.melsanor_live_sdk.ijkplayer.widget.media.IMediaController;

public class SLVideoControlView extends FrameLayout implements IMediaController {

    protected MediaController.MediaPlayerControl mPlayer;

    public SLVideoControlView(Context context) {
        super(context);
    }

    public SLVideoControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setMediaPlayer(MediaController.MediaPlayerControl player) {
        mPlayer = player;
    }

    public MediaController.MediaPlayerControl getmPlayer() {
        return mPlayer;
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }
}
