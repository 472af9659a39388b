/*
 * Turns connection-related broadcasts into QNBleConnectionChangeListener callbacks for one bound
 * device and records a coarse state that getState exposes. onReceive first maps the action string
 * to a small code, then switches on that code to set state and notify the listener, with the
 * connection-state broadcast branching again on its integer extra. Intents are ignored until a
 * device is set, through the constructor or setDevice, and the listener must be non-null for every
 * branch that notifies.
 */
package com.yolanda.health.qnblesdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dravanex.qnble.utils.QNLogUtils;
import com.yolanda.health.qnblesdk.constant.CheckStatus;
import com.yolanda.health.qnblesdk.constant.QNScaleStatus;
import com.yolanda.health.qnblesdk.listener.QNBleConnectionChangeListener;
import com.yolanda.health.qnblesdk.out.QNBleDevice;

/**
 * 蓝牙连接状态监听
 */
public class ConnectionStateMonitor extends BroadcastReceiver {
    private QNBleConnectionChangeListener listener;
    private QNBleDevice device;
    /**
     * Written only by onReceive: 1 after the device-ready broadcast, 2 after service discovery, 3
     * after an error, a QNScaleStatus value for connection changes, and 0 otherwise.
     */
    private int state;

    public ConnectionStateMonitor(QNBleConnectionChangeListener listener, QNBleDevice device) {
        this.listener = listener;
        this.device = device;
    }

    public int getState() {
        return state;
    }

    public void setDevice(QNBleDevice device) {
        this.device = device;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        if (device == null) {
            QNLogUtils.logAndWrite("BleEventReceiver", "当前绑定的设备为null");
            return;
        }
        // Reset on every accepted intent, so the adapter-state, timeout and unrecognised
        // broadcasts all leave getState at 0 instead of the previous value.
        state = 0;
        String action = intent.getAction();
        char c;
        // Switching on a String throws NullPointerException when the action is null.
        switch (action) {
            case "android.bluetooth.adapter.action.STATE_CHANGED":
                c = 0;
                break;
            case "com.dravanex.ble.DEVICE_READY":
                c = 2;
                break;
            case "com.dravanex.ble.BROADCAST_CONNECTION_STATE":
                c = 3;
                break;
            case "com.dravanex.ble.BROADCAST_ERROR":
                c = 4;
                break;
            case "com.dravanex.ble.BROADCAST_CONNECT_OUTTIME":
                c = 5;
                break;
            case "com.dravanex.ble.BROADCAST_SERVICES_DISCOVERED":
                c = 1;
                break;
            default:
                c = (char) -1;
        }
        // The codes do not follow the order of the actions above: service discovery is 1 and
        // device ready is 2.
        switch (c) {
            case 0:
                // adapter state change only resets the state to 0
                break;
            case 1:
                state = 2;
                listener.onServiceSearchComplete(device);
                break;
            case 2:
                state = 1;
                // data ready
                break;
            case 3:
                // A missing extra reads as 0, and a value that matches no case below leaves state
                // at 0 with no callback.
                int connectionState = intent.getIntExtra("com.dravanex.ble.EXTRA_CONNECTION_STATE", 0);
                switch (connectionState) {
                    case QNScaleStatus.STATE_DISCONNECTED:
                        state = QNScaleStatus.STATE_DISCONNECTED;
                        listener.onDisconnected(device);
                        break;
                    case QNScaleStatus.STATE_CONNECTING:
                        state = QNScaleStatus.STATE_CONNECTING;
                        listener.onConnecting(device);
                        // connecting
                        break;
                    case QNScaleStatus.STATE_CONNECTED:
                        state = QNScaleStatus.STATE_CONNECTED;
                        listener.onConnected(device);
                        break;
                    // Link loss is stored as disconnected but reported through onDisconnecting,
                    // the same callback as an ordinary disconnect in progress.
                    case QNScaleStatus.STATE_LINK_LOSS:
                        state = QNScaleStatus.STATE_DISCONNECTED;
                        listener.onDisconnecting(device);
                        break;
                    case QNScaleStatus.STATE_DISCONNECTING:
                        state = QNScaleStatus.STATE_DISCONNECTING;
                        listener.onDisconnecting(device);
                        break;
                    // Measurement phases keep the stored state at connected and only pass the
                    // phase itself to onScaleStateChange.
                    case QNScaleStatus.STATE_START_MEASURE:
                        state = QNScaleStatus.STATE_CONNECTED;
                        listener.onScaleStateChange(device, QNScaleStatus.STATE_START_MEASURE);
                        break;
                    case QNScaleStatus.STATE_REAL_TIME:
                        state = QNScaleStatus.STATE_CONNECTED;
                        listener.onScaleStateChange(device, QNScaleStatus.STATE_REAL_TIME);
                        break;
                    case QNScaleStatus.STATE_BODYFAT:
                        state = QNScaleStatus.STATE_CONNECTED;
                        listener.onScaleStateChange(device, QNScaleStatus.STATE_BODYFAT);
                        break;
                    case QNScaleStatus.STATE_HEART_RATE:
                        state = QNScaleStatus.STATE_CONNECTED;
                        listener.onScaleStateChange(device, QNScaleStatus.STATE_HEART_RATE);
                        break;
                    case QNScaleStatus.STATE_MEASURE_COMPLETED:
                        state = QNScaleStatus.STATE_CONNECTED;
                        listener.onScaleStateChange(device, QNScaleStatus.STATE_MEASURE_COMPLETED);
                        break;
                }
                break;
            case 4:
                state = 3;
                // The error code defaults to 0 when absent; the message extra is only logged, not
                // passed on.
                int error = intent.getIntExtra("com.dravanex.ble.EXTRA_ERROR_CODE", 0);
                QNLogUtils.log("BleEventReceiver", "出现蓝牙错误: " + error + ";msg:" + intent.getStringExtra("com.dravanex.ble.EXTRA_ERROR_MESSAGE"));
                listener.onConnectError(device, error);
                break;
            case 5:
                QNLogUtils.log("BleEventReceiver", "出现连接超时错误");
                // Timeout reports a fixed CheckStatus code, and state stays at the 0 set above.
                listener.onConnectError(device, CheckStatus.ERROR_BLE_CONNECT_OVERTIME.getCode());
                break;
        }
    }
}
