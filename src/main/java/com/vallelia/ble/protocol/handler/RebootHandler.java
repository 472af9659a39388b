package com.vallelia.ble.protocol.handler;

import com.vallelia.ble.callback.RebootCallback;

final class RebootHandler {

    /**
     * Neither type nor errCode is read, so any type routed here is reported as a reboot result.
     */
    public static void handleIntResult(int type, int result, int errCode) {
        // A result code of 0 means the device accepted the reboot
        if (result == 0) {
            RebootCallback.onCallBack(true);
        } else {
            RebootCallback.onCallBack(false);
        }
    }

    public static void handleJsonResult(int type, byte[] data, int errCode) {

    }

    /**
     * Type 403 is the only type routed to this handler.
     */
    public static boolean is0xF0RebootType(int type) {
        switch (type) {
            case 403:
                return true;
            default:
                return false;
        }
    }

}
