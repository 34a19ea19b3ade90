// Stand-in for the maker's live-room SDK (com.melsanor.melsanor_live_sdk, a host that can't be had):
// only the connection states the SDK reports for its websockets.
package com.melsanor.melsanor_live_sdk.websocket;

public class WebSocketClient {

    public enum State {
        CONNECTED, FAIL
    }
}
