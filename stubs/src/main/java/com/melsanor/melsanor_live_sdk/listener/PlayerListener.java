// Stand-in for the maker's live-room SDK (com.melsanor.melsanor_live_sdk, a host that can't be had):
// listener for the video player.
package com.melsanor.melsanor_live_sdk.listener;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface PlayerListener {
    void onVideoTypeChange(int type);

    void onVideoBufferingEnd();

    void onPrepared(IMediaPlayer iMediaPlayer);

    void onCompletion(IMediaPlayer iMediaPlayer);

    void onVideoRenderingStart();

    void onVideoBufferingStart();
}
