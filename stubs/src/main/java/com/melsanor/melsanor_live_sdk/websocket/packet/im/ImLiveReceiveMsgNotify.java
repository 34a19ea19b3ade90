// Stand-in for the maker's live-room SDK (com.melsanor.melsanor_live_sdk, a host that can't be had):
// a chat message received from the room.
package com.melsanor.melsanor_live_sdk.websocket.packet.im;

public class ImLiveReceiveMsgNotify {

    public static class DataBean {
        public String name;
        public String msgData;
        public String portrait;
        public String msgType;
        public int userIdentity;
    }
}
