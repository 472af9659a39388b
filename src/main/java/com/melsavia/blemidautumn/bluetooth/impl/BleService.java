/*
 * A bound service whose LocalBinder returns the service object itself, so only clients in the same
 * process can use it. getBle hands every client the process-wide AbsBle singleton, so unbinding
 * and rebinding keeps the same link. The action strings are the contract between BleImpl's
 * broadcasts and receivers registered with getIntentFilter.
 */
package com.melsavia.blemidautumn.bluetooth.impl;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;

import com.melsavia.blemidautumn.bluetooth.BleFactory;
import com.melsavia.blemidautumn.bluetooth.IBle;

/**
 * Keeps the SDK's BLE link alive while the app is bound to it. The link reports everything as
 * local broadcasts with the actions below; BaseBleReceiver turns them into IDataReceiveHandler
 * calls.
 */
public class BleService extends Service {

    /**
     * Receivers match these values by exact string, so renaming one changes which broadcasts an
     * already-registered receiver gets.
     */
    public static final String ACTION_START_CONNECT = "com.melsavia.sdk.ble.start_connect";
    public static final String ACTION_NO_CALLBACK = "com.melsavia.sdk.ble.BLE_NO_CALLBACK";
    public static final String ACTION_GATT_CONNECTED = "com.melsavia.sdk.ble.gatt_connected";
    public static final String ACTION_GATT_DISCONNECTED = "com.melsavia.sdk.ble.gatt_disconnected";
    public static final String ACTION_CHARACTERISTIC_NOTIFICATION = "com.melsavia.sdk.ble.characteristic_notification";
    public static final String ACTION_DEVICE_FOUND = "com.melsavia.sdk.ble.device_found";
    public static final String ACTION_CHARACTERISTIC_CHANGED = "com.melsavia.sdk.ble.characteristic_changed";
    public static final String ACTION_SERVICE_DISCOVERED = "com.melsavia.sdk.ble.service_discovered";
    public static final String ACTION_CHARACTERISTIC_WRITE = "com.melsavia.sdk.ble.characteristic_write";
    public static final String ACTION_CONNECT_ERROR_257 = "com.melsavia.sdk.ble.BLE_CONNECT_ERROR_257";
    public static final String ACTION_CONNECTION_STATE_CHANGE = "com.melsavia.sdk.ble.BLE_CONNECTION_STATE_CHANGE";
    public static final String ACTION_RECONNECT_TIMES_OUT = "com.melsavia.sdk.ble.BLE_RECONNECT_TIMES_OUT";

    /**
     * One binder per service object; every bind gets the same one.
     */
    private final IBinder mBinder = new LocalBinder();

    public class LocalBinder extends Binder {
        public BleService getService() {
            return BleService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * AbsBle.getInstance keeps the application context, so the link is not tied to this service's
     * lifetime.
     */
    public IBle getBle() {
        return AbsBle.getInstance(this);
    }

    /**
     * Saves through the caller's context rather than the service's.
     */
    public void setSDKType(Context context, int sdkType) {
        BleFactory.saveSdkType(context, sdkType);
    }

    /**
     * Every action the link broadcasts.
     */
    public static IntentFilter getIntentFilter() {
        // Built fresh on each call; a new action constant must also be added here, or receivers
        // registered with this filter never see it.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_START_CONNECT);
        filter.addAction(ACTION_NO_CALLBACK);
        filter.addAction(ACTION_GATT_CONNECTED);
        filter.addAction(ACTION_GATT_DISCONNECTED);
        filter.addAction(ACTION_CHARACTERISTIC_NOTIFICATION);
        filter.addAction(ACTION_DEVICE_FOUND);
        filter.addAction(ACTION_CHARACTERISTIC_CHANGED);
        filter.addAction(ACTION_SERVICE_DISCOVERED);
        filter.addAction(ACTION_CHARACTERISTIC_WRITE);
        filter.addAction(ACTION_CONNECT_ERROR_257);
        filter.addAction(ACTION_CONNECTION_STATE_CHANGE);
        filter.addAction(ACTION_RECONNECT_TIMES_OUT);
        return filter;
    }
}
