/*
 * Reports whether Bluetooth is on and whether any network is connected, and can switch Bluetooth
 * on. The default adapter is fetched once in the constructor and is null on devices without
 * Bluetooth, which both Bluetooth methods check first.
 */
package com.dralerio.phone.utils.shared.utility;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 *          CheckConnection.java
 *
 *          Class to check in connection availabilities for user like Internet and Bluetooth
 *          are enabled or not
 *
 */

public class CheckConnection {

    BluetoothAdapter bluetoothAdapter;
    private Context context;

    public CheckConnection(Context context) {
        this.context = context;

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }


    public boolean isBluetoothAvailable() {
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            return false;
        } else {
            return true;
        }
    }

    public void enableBluetooth() {
        if (bluetoothAdapter == null) {
            //Device does not support Bluetooth
        } else {
            if (!bluetoothAdapter.isEnabled()) {
                // Asks for the radio to be turned on without a user prompt; enabling completes
                // asynchronously after this call returns.
                bluetoothAdapter.enable();
            }
        }
    }

    public boolean isInternetAvailable() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    // Returns true as soon as any network of any type reports CONNECTED; this
                    // reflects the link state, not whether the internet is actually reachable.
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }



}// End of CheckConnection.java
