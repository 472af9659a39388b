/*
 * Holds the action names and the extra keys that the sender of the band broadcasts and
 * BluetoothCallbackReceiver must share. It also builds a filter that admits all six actions.
 */
package com.dralerio.phone.impulse.utility.utils;

import android.content.IntentFilter;

/**
 * The local broadcasts ApplicationClass makes of the band SDK's callbacks.
 */
public class BaseActionUtils {

    /**
     * Every action here must also be added in getIntentFilter, or a receiver registered with that
     * filter never hears it.
     */
    public static final String ON_DATA_ARRIVED = "com.melsavia.app.ON_DATA_ARRIVED";
    public static final String ON_SCAN_RESULT = "com.melsavia.app.ON_SCAN_RESULT";
    public static final String ON_BLUETOOTH_INIT = "com.melsavia.app.ON_BLUETOOTH_INIT";
    public static final String ON_CONNECT_STATUE = "com.melsavia.app.ON_CONNECT_STATUE";
    public static final String ON_BLUETOOTH_ERROR = "com.melsavia.app.ON_BLUETOOTH_ERROR";
    public static final String BLE_PRE_CONNECT = "com.melsavia.app.BLE_PRE_CONEECT";

    /**
     * These extra keys are read by BluetoothCallbackReceiver: two ints and the data string for
     * ON_DATA_ARRIVED, the device for ON_SCAN_RESULT and the boolean for ON_CONNECT_STATUE.
     */
    public static final String BLE_SDK_TYPE = "com.melsavia.app.BLE_SDK_TYPE";
    public static final String BLE_DATA_TYPE = "com.melsavia.app.BLE_DATA_TYPE";
    public static final String BLE_ARRIVED_DATA = "com.melsavia.app.BLE_ARRIVED_DATA";
    public static final String BLE_SCAN_RESULT_DEVICE = "com.melsavia.app.BLE_SCAN_RESULT_DEVICE";
    public static final String BLE_CONNECT_STATUE = "com.melsavia.app.BLE_CONNECT_STAUE";

    /**
     * A new filter is built on each call, so a caller may add its own actions without changing
     * anyone else's filter.
     */
    public static IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ON_DATA_ARRIVED);
        filter.addAction(ON_SCAN_RESULT);
        filter.addAction(ON_BLUETOOTH_INIT);
        filter.addAction(ON_CONNECT_STATUE);
        filter.addAction(ON_BLUETOOTH_ERROR);
        filter.addAction(BLE_PRE_CONNECT);
        return filter;
    }
}
