package com.vallelia.ble.event.stat.two;

import android.bluetooth.BluetoothAdapter;
import android.os.Build;

class CommonInfoTwo {

    /**
     * The phone's model, Android version and Bluetooth switch state, e.g.
     * "(Pixel 4,API 29,bt=on)".
     */
    static String getPhoneBluetoothInfo() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        String state = adapter == null ? "none" : (adapter.isEnabled() ? "on" : "off");
        return "(" + Build.MODEL + ",API " + Build.VERSION.SDK_INT + ",bt=" + state + ")";
    }
}
