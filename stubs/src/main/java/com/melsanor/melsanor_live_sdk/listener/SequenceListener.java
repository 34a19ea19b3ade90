// Stand-in for the maker's live-room SDK (com.melsanor.melsanor_live_sdk, a host that can't be had):
// listener for the playback clock; the stand-in ticks it with the play position in ms while playing.
package com.melsanor.melsanor_live_sdk.listener;

public interface SequenceListener {
    void onSequenceCallback(long sequence);
}
