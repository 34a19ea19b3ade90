// Stand-in for the maker's live-room SDK (com.melsanor.melsanor_live_sdk, a host that can't be had):
// listener for the chat (IM) of the room.
package com.melsanor.melsanor_live_sdk.listener;

import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveAnnouncement;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveForbidStatus;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveLoginRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveReceiveMsgNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveSendMsgRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.PullVideoMsgRecord;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveUserInOutNotify;

import java.util.List;

public interface ImListener {
    void onImLoginSuccess(ImLiveLoginRes.DataBean dataBean);

    void onImLoginFailed(int code, String msg);

    void onSendMsgSuccess(ImLiveSendMsgRes.DataBean dataBean);

    void onSendMsgFailed(int code, ImLiveSendMsgRes.DataBean dataBean);

    void onReceiveMsgNotify(ImLiveReceiveMsgNotify.DataBean dataBean);

    void onVideoMsgRecordFetch(List<PullVideoMsgRecord.MessageRecord> list);

    void onVideoMsgRecordFetchFailed(String msg);

    void onAnnouncementNotify(ImLiveAnnouncement.DataBean announcement);

    void onChatRoomDissolve();

    void onForbidStatusNotify(ImLiveForbidStatus.DataBean dataBean, boolean forbidden);

    void onImKickOutNotify(int code);

    void onUserBatchOffline(int count);

    void onUserInOutNotify(ImLiveUserInOutNotify.DataBean dataBean);
}
