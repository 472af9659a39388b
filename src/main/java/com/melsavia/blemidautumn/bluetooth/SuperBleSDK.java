package com.melsavia.blemidautumn.bluetooth;

import android.content.Context;

import com.melsavia.blemidautumn.bluetooth.cmdimpl.BaseSendBluetoothCmdImpl;
import com.melsavia.blemidautumn.bluetooth.cmdimpl.ZGSendBluetoothCmdImpl;
import com.melsavia.blemidautumn.bluetooth.impl.AbsBle;

/**
 * The SDK's entry point: picks the band protocol, gives the BLE link and the command set of that
 * protocol, and takes the app's data handler.
 */
public class SuperBleSDK {

    public static void switchSDKTYpe(Context context, int sdkType) {
        BleFactory.saveSdkType(context, sdkType);
    }

    /**
     * Registers the handler with the SDK's receiver. Only the first handler is kept (see
     * BaseBleReceiver.getInstance).
     */
    public static void addBleListener(Context context, IDataReceiveHandler handler) {
        BaseBleReceiver.getInstance(context.getApplicationContext(), handler);
        AbsBle.getInstance(context);
    }

    /**
     * The one BLE link of the process, the same one BleService gives.
     */
    public static IBle createInstance(Context context) {
        return AbsBle.getInstance(context);
    }

    /**
     * The command set of the selected protocol. This build of the SDK carries the ZG command set
     * (SDK type 3, the only type the app selects); other types get it as well, and a command their
     * band does not know is answered with nothing.
     */
    public static BaseSendBluetoothCmdImpl getSDKSendBluetoothCmdImpl(Context context) {
        int sdkType = BleFactory.readSdkType(context);
        if (sdkType != 3) {
            com.melsavia.blemidautumn.library.KLog.e("no command set for SDK type " + sdkType + ", using ZG");
        }
        return ZGSendBluetoothCmdImpl.getInstance();
    }
}
