/*
 * Receives measurement broadcasts for one bound device and user, converts them into SDK data
 * objects and hands them to QNDataListener. Three actions are handled: real-time measured data, a
 * batch of stored records and an unsteady real-time weight; any other action does nothing. Both
 * device and user must be set, through the constructor or the setters, or every intent is dropped
 * with a log line.
 */
package com.yolanda.health.qnblesdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dravanex.qnble.utils.QNLogUtils;
import com.dravanex.scale.model.BleScaleData;
import com.dravanex.scale.model.ScaleMeasuredBean;
import com.yolanda.health.qnblesdk.listener.QNDataListener;
import com.yolanda.health.qnblesdk.out.QNBleDevice;
import com.yolanda.health.qnblesdk.out.QNScaleData;
import com.yolanda.health.qnblesdk.out.QNScaleStoreData;
import com.yolanda.health.qnblesdk.out.QNUser;

import java.util.ArrayList;
import java.util.List;

public class DataEventReceiver extends BroadcastReceiver {

    private QNDataListener mQNDataListener;
    private QNBleDevice mCurDevice;
    private QNUser mCurUser;

    /**
     * 获取数据的广播
     */
    public DataEventReceiver(QNBleDevice device, QNUser user, QNDataListener qnDataListener) {
        mQNDataListener = qnDataListener;
        mCurDevice = device;
        mCurUser = user;
    }

    public void setDevice(QNBleDevice device) {
        this.mCurDevice = device;
    }

    public void setUser(QNUser user) {
        this.mCurUser = user;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        if (mCurDevice == null) {
            QNLogUtils.logAndWrite("DataEventReceiver", "当前绑定的设备为null");
            return;
        }
        if (mCurUser == null) {
            QNLogUtils.logAndWrite("DataEventReceiver", "当前绑定的用户为null");
            return;
        }
        // Stays -1 unless an action matches, so the switch below falls through with no effect for
        // unknown actions.
        char c = (char) -1;
        String action = intent.getAction();
        // A null action throws NullPointerException here; each hash match is confirmed with equals
        // before a branch is picked.
        int hashCode = action.hashCode();
        if (hashCode != -777358155) {
            if (hashCode != 631851796) {
                if (hashCode == 1634373927 && action.equals("com.dravanex.ble.BROADCAST_GET_REAL_TIME_DATA")) {
                    c = 0;
                }
            } else {
                if (action.equals("com.dravanex.ble.BROADCAST_GET_STORE_DATA")) {
                    c = 1;
                }
            }
        } else {
            if (action.equals("com.dravanex.ble.BROADCAST_GET_REAL_TIME_WEIGHT")) {
                c = 2;
            }
        }
        switch (c) {
            case 0:
                ScaleMeasuredBean scaleMeasuredBean = intent.getParcelableExtra("com.dravanex.ble.EXTRA_MEASURED_DATA");
                String deviceAddress = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                BleScaleData scaleData = null;
                if (scaleMeasuredBean != null) {
                    scaleData = scaleMeasuredBean.getData();
                }
                // Data without a measured bean, its data or a device address is dropped silently.
                if (scaleData != null && deviceAddress != null) {
                    // Results from any other MAC are discarded so a second scale cannot feed the
                    // bound device's listener; the bound device's MAC must be non-null.
                    if (!mCurDevice.getMac().equals(deviceAddress)) {
                        QNLogUtils.logAndWrite("DataEventReceiver", "获取数据的当前设备和传递绑定的设备不同:" + deviceAddress + ";mCurDevice:" + mCurDevice.getMac());
                        return;
                    }
                    // Only real-time data is converted with the current user; stored records below
                    // are converted without it.
                    QNScaleData qnScaleData = new QNScaleData().convertData(mCurDevice, scaleData, mCurUser);

                    if (mQNDataListener != null) {
                        mQNDataListener.onGetScaleData(mCurDevice, qnScaleData);
                    }
                }
                break;
            case 1:
                List<ScaleMeasuredBean> storageData = intent.getParcelableArrayListExtra("com.dravanex.ble.EXTRA_STORE_DATA");
                // An absent or empty list fires no callback, but entries with a null bean or null
                // data are skipped, so three entries with one null yield two records, and all-null
                // entries yield an empty list passed to the listener.
                if (storageData != null && !storageData.isEmpty()) {
                    List<QNScaleStoreData> storeDataList = new ArrayList<>();
                    for (ScaleMeasuredBean measuredBean : storageData) {
                        if (measuredBean != null && measuredBean.getData() != null) {
                            storeDataList.add(new QNScaleStoreData().getStoreData(measuredBean.getData(), mCurDevice));
                        }
                    }
                    if (mQNDataListener != null) {
                        mQNDataListener.onGetStoredScale(mCurDevice, storeDataList);
                    }
                    break;
                } else {
                    break;
                }
            case 2:
                // A missing weight extra reads as 0.0, and unlike real-time data no MAC check is
                // made.
                double unsteadyWeight = intent.getDoubleExtra("com.dravanex.ble.EXTRA_WEIGHT", 0);
                if (mQNDataListener != null) {
                    mQNDataListener.onGetUnsteadyWeight(mCurDevice, unsteadyWeight);
                    return;
                }
                return;
        }
    }
}
