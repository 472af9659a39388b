package com.dralerio.phone.impulse.utility.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.dralerio.phone.app.ApplicationClass;
import com.melsavia.blemidautumn.bean.WristBand;
import com.melsavia.blemidautumn.bluetooth.IBle;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;

/**
 * The app's shortcuts to the band SDK's BLE link and the phone's Bluetooth.
 */
public class BluetoothUtil {

    private static IBle ble() {
        return SuperBleSDK.createInstance(ApplicationClass.getAppContext());
    }

    public static void connect(WristBand band) {
        ble().connect(band);
    }

    public static void disconnect() {
        ble().disconnect("", false);
    }

    public static void unbindDevice() {
        ble().unbindDevice();
    }

    public static boolean isConnected() {
        return ble().isConnected();
    }

    public static WristBand getWristBand() {
        return ble().getWristBand();
    }

    public static boolean isEnabledBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Asks the user to turn Bluetooth on; the answer comes to the activity's onActivityResult with
     * requestCode.
     */
    public static void checkBluetooth(Activity activity, int requestCode) {
        if (!isEnabledBluetooth()) {
            activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), requestCode);
        }
    }
}
