// Stand-in for the maker's live-room SDK (com.melsanor.melsanor_live_sdk, a host that can't be had):
// packet type, used by the app only as a type.
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

public class BeginLive {}
