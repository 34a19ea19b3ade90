// Stand-in for the maker's live-room SDK (com.melsanor.melsanor_live_sdk, a host that can't be had):
// listener for the room (live) websocket and the IM websocket state.
package com.melsanor.melsanor_live_sdk.listener;

import com.melsanor.melsanor_live_sdk.websocket.WebSocketClient;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.BeginLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.ContinueLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.EndLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PauseLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.SuiTangKaoNotify;

public interface OnLiveListener {
    void onVideoWebSocketStateChanged(WebSocketClient.State state);

    void onBeginLive(BeginLive beginLive);

    void onEndLive(EndLive endLive);

    void onPauseLive(PauseLive pauseLive);

    void onContinueLive(ContinueLive continueLive);

    void onVideoKickOutNotify(int code);

    void onReceiveSuiTangKaoNotify(SuiTangKaoNotify suiTangKaoNotify);

    void onImWebSocketStateChanged(WebSocketClient.State state);

    void onUserCountChange(int count);
}
