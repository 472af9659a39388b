/*
 * Receives scan broadcasts, filters advertisements down to QN scales, keeps one cached device per
 * MAC for the current scan and reports discoveries and scan start, stop and failure to
 * QNBleDeviceDiscoveryListener. The QNConfig is read from ConfigManager once in the constructor,
 * so it must be set first and later changes are not seen. A start broadcast clears the cache and
 * arms a Handler timer that calls stopScan after the configured duration; stop and failure
 * broadcasts clear the cache and cancel that timer.
 */
package com.yolanda.health.qnblesdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.dravanex.qnble.scanner.BleScanService;
import com.dravanex.qnble.scanner.ScanResult;
import com.dravanex.qnble.utils.QNLogUtils;
import com.dravanex.scale.utils.ScaleBleUtils;
import com.yolanda.health.qnblesdk.config.ConfigManager;
import com.yolanda.health.qnblesdk.listener.QNBleDeviceDiscoveryListener;
import com.yolanda.health.qnblesdk.out.QNBleDevice;
import com.yolanda.health.qnblesdk.out.QNBleDeviceFactory;
import com.yolanda.health.qnblesdk.out.QNConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫描设备
 */
public class DeviceDiscoveryScanner extends BroadcastReceiver {
    private QNBleDeviceDiscoveryListener listener;
    private QNConfig config;
    /**
     * Cache of devices found in the current scan, unique by MAC; emptied on start, stop and
     * failure.
     */
    private List<QNBleDevice> devices = new ArrayList<>();
    private Handler handler;
    private boolean scanning;
    private Context context;
    private Runnable stopScanTask = new Runnable() {
        @Override
        public void run() {
            stopScan();
        }
    };

    public DeviceDiscoveryScanner(QNBleDeviceDiscoveryListener listener, Handler handler, Context context) {
        this.listener = listener;
        this.handler = handler;
        this.context = context;
        this.config = ConfigManager.getInstance().getConfig();
    }

    /**
     * Linear search by MAC returning -1 when absent, the value putDevice treats as append.
     */
    private int indexOfDevice(QNBleDevice newDevice) {
        for (int i = 0; i < devices.size(); i++) {
            if (devices.get(i).getMac().equals(newDevice.getMac())) {
                return i;
            }
        }
        return -1;
    }

    private void putDevice(QNBleDevice newDevice, int index) {
        if (index > -1) {
            devices.set(index, newDevice);
        } else {
            devices.add(newDevice);
        }
    }

    /**
     * Asks BleScanService to stop for this receiver under the same tag, then cancels any pending
     * auto-stop so a manual stop is not repeated later.
     */
    public void stopScan() {
        BleScanService.stopScan(context, this, "qn-sdk-scan");
        handler.removeCallbacks(stopScanTask);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        char c;
        String action = intent.getAction();
        // A null action makes this String switch throw NullPointerException.
        switch (action) {
            case "action_device_appear":
                c = 0;
                break;
            case "action_start_scan":
                c = 1;
                break;
            case "action_stop_scan":
                c = 2;
                break;
            case "action_scan_fail":
                c = 3;
                break;
            default:
                c = (char) -1;
                break;

        }
        switch (c) {
            case 0:
                ScanResult scanResult = intent.getParcelableExtra("data");
                if (scanResult == null) {
                    QNLogUtils.logAndWrite("DeviceReceiver", "mDeviceReceiver--scanResult==null");
                    return;
                }

                QNBleDeviceFactory bleDeviceFactory = QNBleDeviceFactory.getInstance();
                // A fresh factory device serves only as a matcher; getBleDevice builds the device
                // that is cached and reported.
                final QNBleDevice candidate = bleDeviceFactory.createBleDevice();
                if (ScaleBleUtils.isQNScale(scanResult)) {
                    if (candidate.isMatchScale(scanResult)) {
                        QNBleDevice bleDevice = candidate.getBleDevice(scanResult);
                        int index = indexOfDevice(bleDevice);
                        // With no config every matching scale is dropped here, while start still
                        // works with no auto-stop.
                        if (config == null) {
                            QNLogUtils.logAndWrite("DeviceReceiver", "mDeviceReceiver--mQNConfig==null");
                            return;
                        }
                        // With duplicates allowed each advertisement replaces the cached entry and
                        // is reported again; otherwise only a MAC's first cached sighting is
                        // reported.
                        if (config.isAllowDuplicates()) {
                            // 允许重复
                            if (!config.isOnlyScreenOn() || bleDevice.isScreenOn()) {
                                putDevice(bleDevice, index);
                                listener.onDeviceDiscover(bleDevice);
                            }
                        } else {
                            if (index == -1) {
                                // A screen-off device is not cached when screen-on is required, so
                                // its later screen-on advertisement still counts as a first
                                // sighting.
                                if (!config.isOnlyScreenOn() || bleDevice.isScreenOn()) {
                                    putDevice(bleDevice, index);
                                    listener.onDeviceDiscover(bleDevice);
                                }
                            }
                        }
                    }
                }
                break;
            case 1:
                scanning = true;
                int duration;
                devices.clear();
                listener.onStartScan();
                // Cancelling first keeps repeated start broadcasts from stacking several auto-stop
                // timers.
                handler.removeCallbacks(stopScanTask);
                duration = config == null ? 0 : config.getDuration();
                // 0 disables auto-stop; any other value below 3000 is raised to 3000, e.g. 1000 or
                // -5 becomes 3000 while 5000 stays.
                if (duration != 0 && duration < 3000) {
                    duration = 3000;
                }
                if (duration != 0) {
                    handler.postDelayed(stopScanTask, duration);
                }
                QNLogUtils.log("DeviceReceiver", "开始扫描，清除设备缓存");
                break;
            case 2:
                devices.clear();
                listener.onStopScan();
                scanning = false;
                handler.removeCallbacks(stopScanTask);
                QNLogUtils.log("DeviceReceiver", "停止扫描，清除设备缓存");
                break;
            case 3:
                scanning = false;
                devices.clear();
                int type = intent.getIntExtra("extra_scan_fail_type", 0);
                listener.onScanFail(type);
                handler.removeCallbacks(stopScanTask);
                QNLogUtils.companyLog("DeviceReceiver", "ACTION_SCAN_FAIL:" + type);
                break;
        }
    }
}
