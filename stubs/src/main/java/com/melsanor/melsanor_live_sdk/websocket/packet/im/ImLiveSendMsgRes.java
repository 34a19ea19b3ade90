// Stand-in for the maker's live-room SDK (com.melsanor.melsanor_live_sdk, a host that can't be had):
// answer to a sent chat message; DataBean is the message as the chat shows it.
package com.melsanor.melsanor_live_sdk.websocket.packet.im;

public class ImLiveSendMsgRes {

    public static class DataBean {
        public String msgType;
        public String name;
        public String msgData;
        public String portrait;
    }
}
