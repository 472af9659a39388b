/*
 * Dispatches each band broadcast to one overridable callback after reading that action's extras.
 * The arrived-data action carries an SDK type, a data type and a payload string. The scan action
 * carries a serialized WristBand, and the connect action carries a boolean. A subclass registers
 * with BaseActionUtils.getIntentFilter() and overrides only the callbacks it uses.
 */
package com.dralerio.phone.impulse.utility.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dralerio.phone.impulse.utility.utils.BaseActionUtils;
import com.melsavia.blemidautumn.bean.WristBand;

/**
 * Turns the band broadcasts of BaseActionUtils.getIntentFilter() back into calls; a screen or
 * service overrides the ones it needs. The defaults do nothing.
 */
public class BluetoothCallbackReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A switch on a null String throws NullPointerException, so a broadcast without an action
        // is dropped here first.
        if (action == null) {
            return;
        }
        switch (action) {
            case BaseActionUtils.ON_DATA_ARRIVED:
                // Missing int extras arrive as -1 and a missing payload as null, so an override
                // must accept both.
                onDataArrived(context,
                        intent.getIntExtra(BaseActionUtils.BLE_SDK_TYPE, -1),
                        intent.getIntExtra(BaseActionUtils.BLE_DATA_TYPE, -1),
                        intent.getStringExtra(BaseActionUtils.BLE_ARRIVED_DATA));
                break;
            case BaseActionUtils.ON_SCAN_RESULT:
                WristBand band = (WristBand) intent.getSerializableExtra(BaseActionUtils.BLE_SCAN_RESULT_DEVICE);
                // A scan broadcast without the device extra is dropped instead of reaching
                // onScanResult as null.
                if (band != null) {
                    onScanResult(band);
                }
                break;
            case BaseActionUtils.ON_BLUETOOTH_INIT:
                onBluetoothInit();
                break;
            case BaseActionUtils.ON_CONNECT_STATUE:
                // An absent flag reads as not connected.
                connectStatue(intent.getBooleanExtra(BaseActionUtils.BLE_CONNECT_STATUE, false));
                break;
            case BaseActionUtils.ON_BLUETOOTH_ERROR:
                onBluetoothError();
                break;
            case BaseActionUtils.BLE_PRE_CONNECT:
                onPreConnect();
                break;
        }
    }

    /**
     * Each callback body is empty on purpose, so a subclass that ignores an event needs no code
     * for it.
     */
    public void onDataArrived(Context context, int sdkType, int dataType, String data) {
    }

    public void onScanResult(WristBand band) {
    }

    public void onBluetoothInit() {
    }

    public void connectStatue(boolean isConnected) {
    }

    public void onBluetoothError() {
    }

    public void onPreConnect() {
    }
}
