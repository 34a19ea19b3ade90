// Stand-in for the maker's live-room SDK (com.melsanor.melsanor_live_sdk, a host that can't be had):
// goods promoted in the room; operate 0 replaces the list.
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

import java.util.List;

public class Promote {

    public int operate;
    public List<DataBean> data;

    public static class DataBean {
        public String name;
        public String pictureUrl;
    }
}
