package com.dravanex.qnble.scanner;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dravanex.qnble.utils.BleUtils;
import com.dravanex.qnble.utils.QNLogUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Runs the BLE scan for every caller that asked for one. Each caller registers a receiver under
 * its own scan id; it hears action_start_scan, action_device_appear (extra "data": a ScanResult),
 * action_stop_scan and action_scan_fail (extra "extra_scan_fail_type": the system scan error, or
 * SCAN_FAIL_NO_DEVICE when nothing was found within the scan timeout). The scan stops when the
 * last caller stops. The service itself only keeps the process alive while scanning.
 */
public class BleScanService extends Service {
    private static final String TAG = "BleScanService";

    public static final String ACTION_DEVICE_APPEAR = "action_device_appear";
    public static final String ACTION_START_SCAN = "action_start_scan";
    public static final String ACTION_STOP_SCAN = "action_stop_scan";
    public static final String ACTION_SCAN_FAIL = "action_scan_fail";
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_SCAN_FAIL_TYPE = "extra_scan_fail_type";

    /** No device seen within the scan timeout (same code as the SDK's ERROR_BLE_NONE_SCAN). */
    public static final int SCAN_FAIL_NO_DEVICE = 1112;
    /** No Bluetooth LE scanner (adapter off or missing). */
    public static final int SCAN_FAIL_NO_SCANNER = 1103;

    private static final Map<String, BroadcastReceiver> receivers = new LinkedHashMap<>();
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static Context appContext;
    private static BluetoothLeScanner scanner;
    private static boolean scanning;
    private static boolean deviceSeen;

    private static final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, android.bluetooth.le.ScanResult result) {
            onDeviceFound(result);
        }

        @Override
        public void onScanFailed(int errorCode) {
            QNLogUtils.logAndWrite(TAG, "onScanFailed:" + errorCode);
            failScan(errorCode);
        }
    };

    private static final Runnable scanTimeoutTask = new Runnable() {
        @Override
        public void run() {
            if (scanning && !deviceSeen) {
                failScan(SCAN_FAIL_NO_DEVICE);
            }
        }
    };

    public static boolean startService(Context context) {
        Intent intent = new Intent(context, BleScanService.class);
        return context.startService(intent) != null;
    }

    /**
     * Registers the receiver under scanId and starts scanning if no scan runs yet.
     */
    public static void startScan(Context context, BroadcastReceiver receiver, String scanId) {
        appContext = context.getApplicationContext();
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(appContext);
        BroadcastReceiver old = receivers.put(scanId, receiver);
        if (old != null) {
            lbm.unregisterReceiver(old);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_DEVICE_APPEAR);
        filter.addAction(ACTION_START_SCAN);
        filter.addAction(ACTION_STOP_SCAN);
        filter.addAction(ACTION_SCAN_FAIL);
        lbm.registerReceiver(receiver, filter);

        if (!scanning) {
            BluetoothAdapter adapter = BleUtils.getAdapter(appContext);
            scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
            if (scanner == null) {
                failScan(SCAN_FAIL_NO_SCANNER);
                return;
            }
            deviceSeen = false;
            scanner.startScan(scanCallback);
            scanning = true;
            long timeout = ScanConfigManager.getInstance().getConfig().getScanOutTime();
            handler.removeCallbacks(scanTimeoutTask);
            if (timeout > 0) {
                handler.postDelayed(scanTimeoutTask, timeout);
            }
        }
        lbm.sendBroadcast(new Intent(ACTION_START_SCAN));
    }

    /**
     * Tells the receiver the scan stopped, unregisters it, and stops the scan when no caller is
     * left. A scan id that is not registered is ignored.
     */
    public static void stopScan(Context context, BroadcastReceiver receiver, String scanId) {
        if (receivers.get(scanId) != receiver) {
            return;
        }
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(context.getApplicationContext());
        receivers.remove(scanId);
        if (receiver != null) {
            receiver.onReceive(context.getApplicationContext(), new Intent(ACTION_STOP_SCAN));
        }
        lbm.unregisterReceiver(receiver);
        if (receivers.isEmpty()) {
            stopLeScan();
        }
    }

    public static boolean isScanning() {
        return scanning;
    }

    private static void stopLeScan() {
        handler.removeCallbacks(scanTimeoutTask);
        if (scanning && scanner != null) {
            try {
                scanner.stopScan(scanCallback);
            } catch (Exception e) {
                QNLogUtils.logAndWrite(TAG, "stopScan:" + e.getLocalizedMessage());
            }
        }
        scanning = false;
    }

    private static void failScan(int type) {
        stopLeScan();
        if (appContext == null) {
            return;
        }
        Intent intent = new Intent(ACTION_SCAN_FAIL);
        intent.putExtra(EXTRA_SCAN_FAIL_TYPE, type);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
    }

    private static void onDeviceFound(android.bluetooth.le.ScanResult result) {
        if (!scanning || appContext == null || result == null || result.getScanRecord() == null) {
            return;
        }
        ScanRecord record = ScanRecord.parseFromBytes(result.getScanRecord().getBytes());
        if (record == null) {
            return;
        }
        deviceSeen = true;
        Intent intent = new Intent(ACTION_DEVICE_APPEAR);
        intent.putExtra(EXTRA_DATA, new ScanResult(result.getDevice(), record, result.getRssi()));
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
