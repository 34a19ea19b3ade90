// Stand-in for the maker's live-room SDK (com.melsanor.melsanor_live_sdk, a host that can't be had):
// listener for player errors.
package com.melsanor.melsanor_live_sdk.listener;

public interface OnErrorListener {
    void onError(int what, int extra);
}
