// Stand-in for the maker's live-room SDK (com.melsanor.melsanor_live_sdk, a host that can't be had):
// listener for the promoted goods of the room.
package com.melsanor.melsanor_live_sdk.listener;

import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Promote;

public interface PromotesListener {
    void onPlaybackPromotesNotify(Promote[] promotes);

    void onLivePromotesNotify(Promote promote);
}
