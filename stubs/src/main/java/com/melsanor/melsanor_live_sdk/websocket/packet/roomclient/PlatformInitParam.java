// Stand-in for the maker's live-room SDK (com.melsanor.melsanor_live_sdk, a host that can't be had):
// the room login the app hands to initSDK.
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

public class PlatformInitParam {

    public String sign;
    public int partnerId;
    public long roomId;
    public String userId;
    public String userName;
    public int userRole;
    public String userAvatar;
    public int ts;

    public PlatformInitParam(String sign, int partnerId, long roomId, String userId, String userName,
                             int userRole, String userAvatar, int ts) {
        this.sign = sign;
        this.partnerId = partnerId;
        this.roomId = roomId;
        this.userId = userId;
        this.userName = userName;
        this.userRole = userRole;
        this.userAvatar = userAvatar;
        this.ts = ts;
    }
}
