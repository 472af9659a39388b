/*
 * Reports Bluetooth and network availability. The default Bluetooth adapter is looked up once, at
 * construction, and is null on devices without Bluetooth. isInternetAvailable uses the application
 * context, so callers need not pass one.
 */
package com.dralerio.phone.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import com.dralerio.phone.app.ApplicationClass;

public class ConnectionUtility {

    private BluetoothAdapter bluetoothAdapter;

    public ConnectionUtility() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Returns true whenever an adapter exists, asking the radio to switch on first if it is off.
     * enable() is asynchronous, so Bluetooth may still be off when this returns true.
     */
    public boolean isBluetoothEnabled() {
        if (bluetoothAdapter != null) {
            if (!bluetoothAdapter.isEnabled()) {
                bluetoothAdapter.enable();
            }
            return true;
        }
        return false;
    }

    public boolean isInternetAvailable() {
        ConnectivityManager cm = (ConnectivityManager) ApplicationClass.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            // True as soon as any known network reports CONNECTED; false when there are no
            // networks or no manager.
            for (Network network : cm.getAllNetworks()) {
                NetworkInfo nInfo = cm.getNetworkInfo(network);
                if (nInfo != null && nInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    return true;
                }
            }
        }
        return false;
    }
}
