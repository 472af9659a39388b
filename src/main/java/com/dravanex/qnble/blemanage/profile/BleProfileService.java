/*
 * Turns one BLE connection into local broadcasts and bounds how long it may take to get ready.
 * onCreate builds the BleManager and registers this service as its callbacks, so every
 * BleManagerCallbacks event below arrives here and becomes a broadcast. onStartCommand checks the
 * address, arms the connect timeout and calls connect. mReady ties the parts together:
 * onDeviceReady sets it and disarms the timer, and the timer's task acts only while it is false. A
 * timeout or a disconnect calls stopSelf, and onDestroy then closes the manager.
 */
package com.dravanex.qnble.blemanage.profile;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dravanex.qnble.scanner.ScanConfigManager;
import com.dravanex.qnble.utils.BleUtils;
import com.dravanex.qnble.utils.QNLogUtils;

/**
 * A started service that holds one connection. A subclass sets mDeviceAddress before
 * onStartCommand reaches here; this class connects to it and reports the connection as local
 * broadcasts: BROADCAST_CONNECTION_STATE (EXTRA_CONNECTION_STATE 2 connecting, 1 connected,
 * 3 disconnecting, 0 disconnected, -1 link loss), BROADCAST_SERVICES_DISCOVERED, DEVICE_READY,
 * BROADCAST_ERROR (EXTRA_ERROR_CODE, EXTRA_ERROR_MESSAGE) and BROADCAST_CONNECT_OUTTIME when the
 * device is not ready within the configured connect timeout. Each carries EXTRA_DEVICE_ADDRESS.
 */
public abstract class BleProfileService extends Service implements BleManagerCallbacks {
    private static final String TAG = "BleProfileService";

    public static final String BROADCAST_CONNECTION_STATE = "com.dravanex.ble.BROADCAST_CONNECTION_STATE";
    public static final String BROADCAST_SERVICES_DISCOVERED = "com.dravanex.ble.BROADCAST_SERVICES_DISCOVERED";
    public static final String BROADCAST_DEVICE_READY = "com.dravanex.ble.DEVICE_READY";
    public static final String BROADCAST_ERROR = "com.dravanex.ble.BROADCAST_ERROR";
    public static final String BROADCAST_CONNECT_OUTTIME = "com.dravanex.ble.BROADCAST_CONNECT_OUTTIME";
    public static final String EXTRA_CONNECTION_STATE = "com.dravanex.ble.EXTRA_CONNECTION_STATE";
    public static final String EXTRA_DEVICE_ADDRESS = "com.dravanex.ble.EXTRA_DEVICE_ADDRESS";
    public static final String EXTRA_ERROR_CODE = "com.dravanex.ble.EXTRA_ERROR_CODE";
    public static final String EXTRA_ERROR_MESSAGE = "com.dravanex.ble.EXTRA_ERROR_MESSAGE";

    public static final int STATE_LINK_LOSS = -1;
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTED = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_DISCONNECTING = 3;

    /** Error code for a device without the required service. */
    public static final int ERROR_NOT_SUPPORTED = 1103;

    private BleManager mBleManager;
    /**
     * Posts on the main looper, so connectTimeoutTask always runs on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    protected String mDeviceAddress;
    protected boolean mConnected;
    /**
     * Set to true only by onDeviceReady; each start command and each disconnect set it back to
     * false, and the timeout task reads it.
     */
    private boolean mReady;

    private final Runnable connectTimeoutTask = new Runnable() {
        @Override
        public void run() {
            // Once the device is ready the task does nothing; stopSelf leads to onDestroy, which
            // closes the manager.
            if (!mReady) {
                QNLogUtils.logAndWrite(TAG, "connect timeout: " + mDeviceAddress);
                final Intent broadcast = new Intent(BROADCAST_CONNECT_OUTTIME);
                broadcast.putExtra(EXTRA_DEVICE_ADDRESS, mDeviceAddress);
                LocalBroadcastManager.getInstance(BleProfileService.this).sendBroadcast(broadcast);
                stopSelf();
            }
        }
    };

    protected abstract BleManager initializeManager();

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate() {
        super.onCreate();
        // Called once per service instance; onDestroy still checks mBleManager for null before
        // closing it.
        mBleManager = initializeManager();
        mBleManager.setGattCallbacks(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A subclass must set mDeviceAddress before calling this method, otherwise the service
        // stops at once; START_NOT_STICKY keeps the system from restarting it later with a null
        // intent.
        if (mDeviceAddress == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        BluetoothAdapter adapter = BleUtils.getAdapter(this);
        // checkBluetoothAddress accepts only upper-case, colon-separated addresses such as
        // "00:11:22:AA:BB:CC", so a lower-case address ends here.
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(mDeviceAddress)) {
            onError("no adapter or bad address", ERROR_NOT_SUPPORTED);
            stopSelf();
            return START_NOT_STICKY;
        }
        BluetoothDevice device = adapter.getRemoteDevice(mDeviceAddress);
        // A repeated start command clears the old timer and begins a new countdown; with the
        // default 10000 ms, BROADCAST_CONNECT_OUTTIME fires 10 s after the latest start unless the
        // device is ready first.
        mReady = false;
        mHandler.removeCallbacks(connectTimeoutTask);
        long timeout = ScanConfigManager.getInstance().getConfig().getConnectOutTime();
        // A timeout of 0 or less arms no timer, so the connection attempt has no time limit.
        if (timeout > 0) {
            mHandler.postDelayed(connectTimeoutTask, timeout);
        }
        mBleManager.connect(device);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Removes the timer first, so no timeout broadcast can be sent after the service has gone.
        mHandler.removeCallbacks(connectTimeoutTask);
        if (mBleManager != null) {
            mBleManager.close();
        }
        super.onDestroy();
    }

    private void sendState(int state) {
        final Intent broadcast = new Intent(BROADCAST_CONNECTION_STATE);
        broadcast.putExtra(EXTRA_CONNECTION_STATE, state);
        broadcast.putExtra(EXTRA_DEVICE_ADDRESS, mDeviceAddress);
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
    }

    private void send(String action) {
        final Intent broadcast = new Intent(action);
        broadcast.putExtra(EXTRA_DEVICE_ADDRESS, mDeviceAddress);
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
    }

    @Override
    public void onDeviceConnecting() {
        sendState(STATE_CONNECTING);
    }

    @Override
    public void onDeviceConnected() {
        // mConnected is protected so subclasses can read the link state.
        mConnected = true;
        sendState(STATE_CONNECTED);
    }

    @Override
    public void onDeviceDisconnecting() {
        sendState(STATE_DISCONNECTING);
    }

    /**
     * The service ends with the connection, so the next connect starts afresh.
     */
    @Override
    public void onDeviceDisconnected() {
        mConnected = false;
        mReady = false;
        sendState(STATE_DISCONNECTED);
        // The service stops after each disconnect, and onDestroy closes the manager.
        stopSelf();
    }

    @Override
    public void onLinklossOccur() {
        // Unlike a disconnect, a link loss leaves mReady unchanged and keeps the service running.
        mConnected = false;
        sendState(STATE_LINK_LOSS);
    }

    @Override
    public void onServicesDiscovered() {
        send(BROADCAST_SERVICES_DISCOVERED);
    }

    @Override
    public void onDeviceReady() {
        mReady = true;
        // Disarms the timer as soon as the device is ready, so a slow link is not reported as a
        // timeout.
        mHandler.removeCallbacks(connectTimeoutTask);
        send(BROADCAST_DEVICE_READY);
    }

    @Override
    public void onDeviceNotSupported() {
        // Sends a BROADCAST_ERROR and nothing more; the service stays up.
        onError("the device lacks the required service", ERROR_NOT_SUPPORTED);
    }

    @Override
    public void onError(String message, int errorCode) {
        final Intent broadcast = new Intent(BROADCAST_ERROR);
        broadcast.putExtra(EXTRA_DEVICE_ADDRESS, mDeviceAddress);
        broadcast.putExtra(EXTRA_ERROR_CODE, errorCode);
        broadcast.putExtra(EXTRA_ERROR_MESSAGE, message);
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
    }
}
