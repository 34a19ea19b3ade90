// Stand-in for the maker's live-room SDK (com.melsanor.melsanor_live_sdk, a host that can't be had):
// the media controller contract (as in the ijkplayer sample): the SDK hands its player to it.
package com.melsanor.melsanor_live_sdk.ijkplayer.widget.media;

import android.widget.MediaController;

public interface IMediaController {
    void setMediaPlayer(MediaController.MediaPlayerControl player);

    void show();

    void hide();
}
