// Stand-in for the maker's live-room SDK (com.melsanor.melsanor_live_sdk, a host that can't be had):
// notice of an in-class test (paper id and the playback clock it belongs to).
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

public class SuiTangKaoNotify {

    private int iPaperId;
    private long lSequence;

    public int getiPaperId() {
        return iPaperId;
    }

    public long getlSequence() {
        return lSequence;
    }
}
