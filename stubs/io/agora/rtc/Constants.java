/* Stand-in for Agora's Constants (io.agora.rtc:full-sdk 3.4): the channel profile and client roles the app uses. */
package io.agora.rtc;

public class Constants {
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;
}
