/*
 * Reports whether the device has a connected network by asking ConnectivityManager about Wi-Fi,
 * then mobile data, then whichever network is active. It returns true at the first one found
 * connected and false if none is.
 */
package com.dralerio.phone.smartscale.remote;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

public class CheckInternetConnection {

    /**
     * A null NetworkInfo for a type, as on a device without that radio, counts as not connected,
     * and the check moves on to the next case.
     */
    public static boolean hasConnection(Context context) {

        //---1 check if wifi is connected
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetwork != null && wifiNetwork.isConnected()) {
            return true;
        }
        //--- 2 if not. check if mobile network is connected
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileNetwork != null && mobileNetwork.isConnected()) {
            return true;
        }

        //--- 3 if not. check any active network available
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return true;
        } else return false;
    }

}
