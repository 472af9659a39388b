/* Stand-in for Agora's IRtcEngineEventHandler (io.agora.rtc:full-sdk 3.4): the engine's callbacks the app overrides.
 * The stand-in engine (RtcEngine) carries no data streams, so onStreamMessage is never called. */
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onStreamMessage(int uid, int streamId, byte[] data) {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }
}
