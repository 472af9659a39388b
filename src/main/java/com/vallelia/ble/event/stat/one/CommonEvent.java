/*
 * Adds the phone model, the Android level and, when one is stored, the last connected band's name
 * and id to a log.
 */
package com.vallelia.ble.event.stat.one;

import android.os.Build;

import com.aliyun.sls.android.sdk.model.Log;
import com.vallelia.ble.data.manage.SPDataUtils;
import com.vallelia.ble.bluetooth.device.BLEDevice;

/**
 * Fields every event log carries: the phone and the band it was about.
 */
class CommonEvent {

    static void addCommonPara(Log log) {
        log.PutContent("phone_model", Build.MANUFACTURER + " " + Build.MODEL);
        log.PutContent("android_version", String.valueOf(Build.VERSION.SDK_INT));
        // The band is read from stored preferences, not from the live link, so when nothing is
        // stored the two band fields are left out of the log.
        BLEDevice device = SPDataUtils.getInstance().getLastConnectedDeviceInfo();
        if (device != null) {
            log.PutContent("device_name", device.mDeviceName);
            log.PutContent("device_id", String.valueOf(device.mDeviceId));
        }
    }
}
