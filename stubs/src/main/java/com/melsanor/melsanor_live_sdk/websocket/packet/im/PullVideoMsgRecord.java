// Stand-in for the maker's live-room SDK (com.melsanor.melsanor_live_sdk, a host that can't be had):
// the chat history of a recorded lesson.
package com.melsanor.melsanor_live_sdk.websocket.packet.im;

public class PullVideoMsgRecord {

    public static class MessageRecord {
        public String user_name;
        public String message_content;
        public String user_portrait;
        public int user_identity;
    }
}
