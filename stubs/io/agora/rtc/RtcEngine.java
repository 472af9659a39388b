/* Stand-in for Agora's video engine (io.agora.rtc:full-sdk 3.4's RtcEngine, native code for Android's ABIs only, which
 * does not load here): an engine on this machine. Channels are kept in the process. A user account that joins a channel
 * gets a uid, the same one whenever that account joins that channel. Callbacks come on the engines' own thread, as from
 * the real one: onConnectionStateChanged and onJoinChannelSuccess for the joiner; onFirstRemoteVideoDecoded, with the
 * broadcaster's uid, for each engine with video on in a channel where a broadcaster with video on is, whichever joined
 * first; onUserOffline for the others when a broadcaster leaves. No media flows: a renderer view is a plain SurfaceView. */
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public class RtcEngine {

    // the engine's codes for what the screen does not name
    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;
    private static final int USER_OFFLINE_QUIT = 0;
    private static final int CONNECTION_STATE_DISCONNECTED = 1, CONNECTION_STATE_CONNECTED = 3;
    private static final int CONNECTION_CHANGED_JOIN_SUCCESS = 1, CONNECTION_CHANGED_LEAVE_CHANNEL = 5;
    /** The size of a broadcaster's video: the engine's default encoder configuration. */
    private static final int VIDEO_WIDTH = 640, VIDEO_HEIGHT = 360;

    private static final Map<String, Channel> CHANNELS = new HashMap<>();
    private static final List<RtcEngine> ENGINES = new ArrayList<>();
    private static final ExecutorService CALLBACKS = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "rtc-callbacks");
        thread.setDaemon(true);
        return thread;
    });

    private static final class Channel {
        final Map<String, Integer> uids = new HashMap<>();
        final List<RtcEngine> members = new ArrayList<>();
    }

    private final IRtcEngineEventHandler handler;
    private int channelProfile;   // 0, communication: everyone broadcasts
    private int role = Constants.CLIENT_ROLE_AUDIENCE;
    private boolean video;
    private volatile boolean released;
    private Channel channel;
    private int uid;
    private long joinedAt;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        RtcEngine engine = new RtcEngine(handler);
        synchronized (CHANNELS) {
            ENGINES.add(engine);
        }
        return engine;
    }

    /** Releases the engines of this process (one per app on a phone): each leaves its channel and calls back no more. */
    public static void destroy() {
        synchronized (CHANNELS) {
            for (RtcEngine engine : ENGINES) {
                engine.released = true;
                engine.leaveChannel();
            }
            ENGINES.clear();
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    public int setClientRole(int role) {
        this.role = role;
        return 0;
    }

    public int enableVideo() {
        video = true;
        return 0;
    }

    /** No media flows, so the canvas only has to exist. */
    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    public int joinChannelWithUserAccount(String token, String channelName, String userAccount) {
        synchronized (CHANNELS) {
            if (channel != null) {
                return ERR_JOIN_CHANNEL_REJECTED;
            }
            Channel joined = CHANNELS.computeIfAbsent(channelName, name -> new Channel());
            int me = joined.uids.computeIfAbsent(userAccount, account -> joined.uids.size() + 1);
            channel = joined;
            uid = me;
            joinedAt = System.currentTimeMillis();
            callback(h -> h.onConnectionStateChanged(CONNECTION_STATE_CONNECTED, CONNECTION_CHANGED_JOIN_SUCCESS));
            callback(h -> h.onJoinChannelSuccess(channelName, me, elapsed()));
            for (RtcEngine other : joined.members) {
                if (other.sendsVideo() && video) {
                    int sender = other.uid;
                    callback(h -> h.onFirstRemoteVideoDecoded(sender, VIDEO_WIDTH, VIDEO_HEIGHT, elapsed()));
                }
                if (sendsVideo() && other.video) {
                    other.callback(h -> h.onFirstRemoteVideoDecoded(me, VIDEO_WIDTH, VIDEO_HEIGHT, other.elapsed()));
                }
            }
            joined.members.add(this);
        }
        return 0;
    }

    public int leaveChannel() {
        synchronized (CHANNELS) {
            if (channel == null) {
                return 0;
            }
            channel.members.remove(this);
            if (broadcasts()) {
                int gone = uid;
                for (RtcEngine other : channel.members) {
                    other.callback(h -> h.onUserOffline(gone, USER_OFFLINE_QUIT));
                }
            }
            channel = null;
            callback(h -> h.onConnectionStateChanged(CONNECTION_STATE_DISCONNECTED, CONNECTION_CHANGED_LEAVE_CHANNEL));
        }
        return 0;
    }

    private boolean broadcasts() {
        return channelProfile != Constants.CHANNEL_PROFILE_LIVE_BROADCASTING || role == Constants.CLIENT_ROLE_BROADCASTER;
    }

    private boolean sendsVideo() {
        return broadcasts() && video;
    }

    private int elapsed() {
        return (int) (System.currentTimeMillis() - joinedAt);
    }

    private void callback(Consumer<IRtcEngineEventHandler> event) {
        CALLBACKS.execute(() -> {
            if (!released) {
                event.accept(handler);
            }
        });
    }
}
