package com.melsavia.blemidautumn.bluetooth.impl;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melsavia.blemidautumn.bean.WristBand;
import com.melsavia.blemidautumn.bluetooth.IBle;

/**
 * State every BLE link keeps: the band it is for and whether it is connected. There is one link
 * per process (getInstance), shared by BleService and SuperBleSDK.createInstance.
 */
public abstract class AbsBle implements IBle {

    private static AbsBle instance;

    protected final Context context;
    protected volatile WristBand wristBand;
    protected volatile boolean connected;

    protected AbsBle(Context context) {
        this.context = context;
    }

    public static synchronized AbsBle getInstance(Context context) {
        if (instance == null) {
            instance = new BleImpl(context.getApplicationContext());
        }
        return instance;
    }

    public void setWristBand(WristBand wristBand) {
        this.wristBand = wristBand;
    }

    @Override
    public WristBand getWristBand() {
        return wristBand;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    protected void broadcast(Intent intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
