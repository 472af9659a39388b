package com.dralerio.phone.lifelog;

import static com.dralerio.phone.lifelog.LifelogTestSupport.app;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dralerio.phone.impulse.utility.utils.BaseActionUtils;

import java.util.Calendar;

/** Band frames as the SDK's receiver hands them to the app (local broadcasts of parsed JSON). */
final class BandFrames {

    private BandFrames() {
    }

    static void send(int dataType, String json) {
        LocalBroadcastManager.getInstance(app()).sendBroadcast(new Intent(BaseActionUtils.ON_DATA_ARRIVED)
                .putExtra(BaseActionUtils.BLE_SDK_TYPE, 3)
                .putExtra(BaseActionUtils.BLE_DATA_TYPE, dataType)
                .putExtra(BaseActionUtils.BLE_ARRIVED_DATA, json));
    }

    /** "year":..,"month":..,"day":.. of today, to open a frame's JSON with. */
    static String today() {
        Calendar c = Calendar.getInstance();
        return "\"year\":" + c.get(Calendar.YEAR) + ",\"month\":" + (c.get(Calendar.MONTH) + 1) + ",\"day\":" + c.get(Calendar.DAY_OF_MONTH);
    }
}
