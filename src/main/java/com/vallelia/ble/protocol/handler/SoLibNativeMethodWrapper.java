package com.vallelia.ble.protocol.handler;

import android.os.Handler;
import android.os.Looper;

import com.vallelia.ble.logs.LogTool;

/**
 * The protocol layer of the SDK, in plain Java (it stands where the SDK's native library was).
 * It turns commands into frames for the link and frames from the band into results, which
 * ProtocolDispatcher routes to the callbacks on the main thread.
 * <p>
 * Frames (numbers little-endian):
 * <ul>
 * <li>app to band, JSON command: 0xA1, type (2 bytes), payload length (2 bytes), JSON payload</li>
 * <li>app to band, system event: 0xA2, event base (2), event type (2), arg1 (4), arg2 (4)</li>
 * <li>band to app, int result: 0xB1, type (2), result (4; 0 is success), error code (4)</li>
 * <li>band to app, JSON result: 0xB2, type (2), payload length (2), JSON payload</li>
 * </ul>
 */
public class SoLibNativeMethodWrapper {
    private static final String TAG = "SoLibNativeMethod";

    public static final int FRAME_JSON_CMD = 0xA1;
    public static final int FRAME_SYS_EVT = 0xA2;
    public static final int FRAME_INT_RESULT = 0xB1;
    public static final int FRAME_JSON_RESULT = 0xB2;

    /**
     * Event base of connection state and app-control events; types 1 and 2 of it tell this layer
     * that the link is up or down.
     */
    public static final int EVT_BASE_APP_SET = 9216;
    public static final int EVT_TYPE_CONNECTED = 1;
    public static final int EVT_TYPE_DISCONNECTED = 2;

    /**
     * Write results: 0 means the frame went to the link.
     */
    public static final int RESULT_OK = 0;
    public static final int RESULT_NOT_CONNECTED = -1;
    public static final int RESULT_WRITE_FAILED = -2;

    /**
     * Where frames go: the connection's writer, set by BLEManager.
     */
    public interface IDataWriter {
        boolean write(byte[] frame);
    }

    private static IDataWriter sDataWriter;
    private static volatile boolean sIsConnected = false;
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static void setDataWriter(IDataWriter writer) {
        sDataWriter = writer;
    }

    public static boolean isConnected() {
        return sIsConnected;
    }

    /**
     * Sends a JSON command of the given type.
     */
    public static int writeJsonData(byte[] data, int type) {
        if (data == null) {
            data = new byte[0];
        }
        byte[] frame = new byte[5 + data.length];
        frame[0] = (byte) FRAME_JSON_CMD;
        putShort(frame, 1, type);
        putShort(frame, 3, data.length);
        System.arraycopy(data, 0, frame, 5, data.length);
        return send(frame);
    }

    /**
     * Sends a request of the given type that carries no payload.
     */
    public static int writeJsonData(int type) {
        return writeJsonData(new byte[0], type);
    }

    /**
     * Sends a system event. The connection events (base 9216, type 1 or 2) only change the state of
     * this layer and are not sent.
     */
    public static int sysEvtSet(int evtBase, int evtType, int arg1, int arg2) {
        if (evtBase == EVT_BASE_APP_SET && (evtType == EVT_TYPE_CONNECTED || evtType == EVT_TYPE_DISCONNECTED)) {
            sIsConnected = evtType == EVT_TYPE_CONNECTED;
            LogTool.p(TAG, "link state: " + (sIsConnected ? "connected" : "disconnected"));
            return RESULT_OK;
        }
        byte[] frame = new byte[13];
        frame[0] = (byte) FRAME_SYS_EVT;
        putShort(frame, 1, evtBase);
        putShort(frame, 3, evtType);
        putInt(frame, 5, arg1);
        putInt(frame, 9, arg2);
        return send(frame);
    }

    public static int sysEvtSet(int evtBase, int evtType) {
        return sysEvtSet(evtBase, evtType, 0, 0);
    }

    private static int send(byte[] frame) {
        if (!sIsConnected || sDataWriter == null) {
            LogTool.e(TAG, "not connected, frame dropped");
            return RESULT_NOT_CONNECTED;
        }
        return sDataWriter.write(frame) ? RESULT_OK : RESULT_WRITE_FAILED;
    }

    /**
     * Takes a frame the band sent and hands its result to ProtocolDispatcher on the main thread.
     * Frames of unknown kind or cut short are dropped.
     */
    public static void receiveData(byte[] frame) {
        if (frame == null || frame.length < 3) {
            return;
        }
        final int kind = frame[0] & 0xFF;
        final int type = getShort(frame, 1);
        if (kind == FRAME_INT_RESULT && frame.length >= 11) {
            final int result = getInt(frame, 3);
            final int errCode = getInt(frame, 7);
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ProtocolDispatcher.onIntResult(type, result, errCode);
                }
            });
        } else if (kind == FRAME_JSON_RESULT && frame.length >= 5) {
            int length = getShort(frame, 3);
            if (frame.length < 5 + length) {
                LogTool.e(TAG, "json frame cut short, type=" + type);
                return;
            }
            final byte[] data = new byte[length];
            System.arraycopy(frame, 5, data, 0, length);
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ProtocolDispatcher.onJsonResult(type, data, 0);
                }
            });
        } else {
            LogTool.e(TAG, "unknown frame kind " + kind);
        }
    }

    static void putShort(byte[] buffer, int offset, int value) {
        buffer[offset] = (byte) value;
        buffer[offset + 1] = (byte) (value >> 8);
    }

    static void putInt(byte[] buffer, int offset, int value) {
        for (int i = 0; i < 4; i++) {
            buffer[offset + i] = (byte) (value >> (8 * i));
        }
    }

    static int getShort(byte[] buffer, int offset) {
        return (buffer[offset] & 0xFF) | (buffer[offset + 1] & 0xFF) << 8;
    }

    static int getInt(byte[] buffer, int offset) {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value |= (buffer[offset + i] & 0xFF) << (8 * i);
        }
        return value;
    }
}
