package com.dralerio.phone.impulse.alerts;

import android.content.Context;

import com.dralerio.phone.app.ApplicationClass;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;
import com.melsavia.blemidautumn.bluetooth.cmdimpl.BaseSendBluetoothCmdImpl;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;

/**
 * Sends phone alerts to the Impulse band: the alert text is cut into the band's packets and
 * queued with the SDK's write queue.
 */
public class NotificationBiz {

    public static final int TYPE_CALL = 1;
    public static final int TYPE_SMS = 2;

    /**
     * @param type TYPE_CALL (msg is the caller) or TYPE_SMS (msg is "SMS|name: body")
     */
    public static void addMsg(int type, String msg) {
        Context context = ApplicationClass.getAppContext();
        BaseSendBluetoothCmdImpl cmd = SuperBleSDK.getSDKSendBluetoothCmdImpl(context);
        byte[][] packets = type == TYPE_CALL
                ? cmd.callNotification("", msg)
                : cmd.messageNotification("", msg);
        for (byte[] packet : packets) {
            BackgroundThreadManager.getInstance().addWriteData(context, packet);
        }
    }
}
