package com.vallelia.ble.bluetooth.connect;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.bluetooth.parser.DFUServiceParser;
import com.vallelia.ble.bluetooth.parser.ScannerServiceParser;
import com.vallelia.ble.bluetooth.utils.ConnectConstants;
import com.vallelia.ble.callback.ScanCallBack;
import com.vallelia.ble.common.ArrayUtils;
import com.vallelia.ble.common.CommonUtils;
import com.vallelia.ble.data.manage.SPDataUtils;
import com.vallelia.ble.logs.LogTool;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The management of search end, publish devices, and synchronize the notice to find device's results
 */
public class ScanManager {

    /**
     * Reads of the adapter below go through this field, while startScanDevices checks the enabled
     * state on a fresh getDefaultAdapter() call.
     */
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothManager mBluetoothManager;
    private boolean mIsScanning = false;
    private boolean mIsFilterByService = false;

    //mapping between the device address and the device
    private Map<String, BLEDevice> mBLEDeviceMap = new HashMap<>();

    // BLE names used to filter devices
    private CopyOnWriteArrayList<String> mFilterNameList = new CopyOnWriteArrayList<>();

    private static ScanManager instance;
    /**
     * Lazy singleton without synchronization; two threads calling first at the same time could
     * each build an instance.
     */
    public static ScanManager getManager() {
        if (instance == null) {
            instance = new ScanManager();
        }
        return instance;
    }

    private ScanManager() {
        init();
    }

    private Handler mTimeOutHandler;

    private void init() {
        mBluetoothManager = (BluetoothManager) CommonUtils.getAppContext().getSystemService(Context.BLUETOOTH_SERVICE);

        // get bluetooth adapter
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Timeout callbacks run on the main looper, so scanTaskFinished fires on the main thread
        // whichever thread started the scan.
        mTimeOutHandler = new Handler(Looper.getMainLooper());
    }


    /**
     * Dynamic Scan Equipment
     */

    private static final long DEFAULT_SCAN_TIME_OUT = 1000 * 15;

    /**
     * scan devices by ble BluetoothGattService
     *
     * @param scanTimeOut   how long time to scan devices,less than 0 means use default(15 * 1000 = 15 seconds)
     */
    public void startScanDevicesByService(long scanTimeOut) {
        startScanDevices(true, scanTimeOut);
    }

    /**
     * scan devices by device name
     *
     * @param scanTimeOut   how long time to scan devices,less than 0 means use default(15 * 1000 = 15 seconds)
     */
    public void startScanDevicesByName(long scanTimeOut) {
        startScanDevices(false, scanTimeOut);
    }

    /**
     * A call while a scan is running is ignored and does not change the filter mode or the timeout
     * of the running scan.
     */
    private void startScanDevices(boolean isFilterByService, long scanTimeOut) {
        LogTool.p(ConnectConstants.LOG_TGA, "[ScanManager] startScanDevices()");

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // if not open
        if (!bluetoothAdapter.isEnabled()) {
            LogTool.e(ConnectConstants.LOG_TGA, "[ScanManager] bluetooth switch is closed, can not scan device.");
            // With the switch off, listeners still get onScanFinished so a waiting caller (such as
            // a retry loop) can react instead of hanging.
            ScanCallBack.onScanFinished();
            return;
        }
        // if are finding devices
        if (mIsScanning) {
            LogTool.e(ConnectConstants.LOG_TGA, "[ScanManager] at state of scanning, ignore this action");
            return;
        }
        mIsFilterByService = isFilterByService;

        // less than 0 means use default(15 seconds)
        if (scanTimeOut < 0) {
            // Only negative values fall back to 15000 ms; zero is kept and makes the timeout fire
            // at the next main-loop turn.
            scanTimeOut = DEFAULT_SCAN_TIME_OUT;
        }

        // Drop any earlier timeout first so only one pending finish exists per scan.
        mTimeOutHandler.removeCallbacks(timeOutRunnable);
        mTimeOutHandler.postDelayed(timeOutRunnable, scanTimeOut);
        // start scanning devices
        mIsScanning = true;
        // clean those devices that looked for before.
        mBLEDeviceMap.clear();
        mBluetoothAdapter.startLeScan(mLeScanCallback);

        ScanCallBack.onStart();

        // Devices already connected over GATT often do not advertise, so they are reported from
        // the system list to make them visible in results.
        getConnectedDevicesAndSendNotify();
    }

    /**
     * The timeout task
     */
    private Runnable timeOutRunnable = new Runnable() {
        @Override
        public void run() {
            scanTaskFinished();
        }
    };

    private void scanTaskFinished() {
        LogTool.p(ConnectConstants.LOG_TGA, "[ScanManager] this task of scan is finished");

        // Needed when stopping early, so a stale timeout does not finish the next scan.
        mTimeOutHandler.removeCallbacks(timeOutRunnable);

        // stop scan
        mBluetoothAdapter.stopLeScan(mLeScanCallback);
        mIsScanning = false;
        // send notification of scanning results
        sendNotifyOfScanFinishedToListeners();
    }

    // notification of scanning results
    private void sendNotifyOfScanFinishedToListeners() {
        ScanCallBack.onScanFinished();
    }

    // send the notice of finding device
    private void sendNotifyOfFindOneDeviceToListeners(BLEDevice device) {
        LogTool.p(ConnectConstants.LOG_TGA, "[ScanManager] find device:" + device.toString());

        ScanCallBack.onFindDevice(device);
    }

    private void getConnectedDevicesAndSendNotify() {
        List<BluetoothDevice> devices = mBluetoothManager.getConnectedDevices(BluetoothProfile.GATT);
        if (devices == null || devices.size() == 0) {
            return;
        }
        // The stored last-connected record is reported as is for a matching address, keeping its
        // saved fields instead of placeholder values.
        BLEDevice bleDevice = SPDataUtils.getInstance().getLastConnectedDeviceInfo();

        for (BluetoothDevice device : devices) {
            if (mBLEDeviceMap.containsKey(device.getAddress())) {
                continue;
            }
            if (bleDevice != null && bleDevice.mDeviceAddress.equals(device.getAddress())) {
                mBLEDeviceMap.put(device.getAddress(), bleDevice);
                sendNotifyOfFindOneDeviceToListeners(bleDevice);
                continue;
            }
            BLEDevice foundDevice = new BLEDevice();
            // Connected devices without a name are skipped and never reported.
            if (TextUtils.isEmpty(device.getName())) {
                continue;
            }
            foundDevice.mDeviceName = device.getName();
            foundDevice.mDeviceAddress = device.getAddress();
            // Placeholder values mark a device taken from the connected list rather than from an
            // advertisement.
            foundDevice.mRssi = -1;
            foundDevice.mDeviceId = -111;
            mBLEDeviceMap.put(device.getAddress(), foundDevice);
            sendNotifyOfFindOneDeviceToListeners(foundDevice);
        }
    }

    /**
     * stop scanning devices
     */
    public void stopScanDevices() {
        // Guarded so a stop while idle does not send a spurious onScanFinished.
        if (mIsScanning) {
            LogTool.p(ConnectConstants.LOG_TGA, "[ScanManager] stopScanDevices()");

            scanTaskFinished();
        }
    }

    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, final int rssi, final byte[] rawBytes) {
            // Advertisements that decode as DFU go to the DFU path; everything else is treated as
            // normal mode.
            if (DFUServiceParser.decodeDFUAdvData(rawBytes)) { // DFU UpGrade mode
                handleDfuScene(device, rssi, rawBytes);
            } else {    // Normal Mode
                handleNormalScene(device, rssi, rawBytes);
            }
        }
    };

    /**
     * handle normal mode advertisement ble data
     * @param device        scanned device
     * @param rssi          ble rssi
     * @param rawBytes     ble adv data
     */
    private void handleNormalScene(final BluetoothDevice device, final int rssi, final byte[] rawBytes) {
        String deviceName = device.getName();
        // filter conditions, distinguish devices
        byte[] manufacturer = ScannerServiceParser.decodeManufacturer(rawBytes);
        int deviceID = 0;
        if (manufacturer != null && manufacturer.length > 2) {
            // Device ID is the first two manufacturer bytes read little-endian, e.g. bytes 0x34,
            // 0x12 give 0x1234. This path requires more than two bytes and leaves 0 otherwise.
            deviceID = (manufacturer[1] & 0xff) << 8 | manufacturer[0] & 0xFF;
        }
        if (TextUtils.isEmpty(deviceName)) {
            // Falls back to the name inside the advertisement; devices with no name either way are
            // dropped.
            deviceName = ScannerServiceParser.decodeDeviceName(rawBytes);
            if (TextUtils.isEmpty(deviceName)) {
                return;
            }
        }
        // filter the devices as constraints if necessary
        boolean filterNameIsEmpty = mFilterNameList.isEmpty();
        boolean equals = false;

        if (!mIsFilterByService) {
            for (String name : mFilterNameList) {
                // Case-insensitive substring match with Locale.US, so "abc" matches "MyABC-01" on
                // any device locale.
                if (deviceName.toUpperCase(Locale.US).contains(name.toUpperCase(Locale.US))) {
                    equals = true;
                    break;
                }
            }
            // An empty filter list accepts every named device.
            equals = (equals || filterNameIsEmpty);
        } else {
            equals = ScannerServiceParser.isInNormalMode(rawBytes);
        }

        if (equals) {
            String mac = device.getAddress();
            if (!mBLEDeviceMap.containsKey(mac)) {
                BLEDevice foundDevice = new BLEDevice();
                foundDevice.mDeviceName = deviceName;
                foundDevice.mDeviceAddress = mac;
                foundDevice.mRssi = rssi;
                foundDevice.mDeviceId = deviceID;
                mBLEDeviceMap.put(mac, foundDevice);
                sendNotifyOfFindOneDeviceToListeners(foundDevice);
            }
        }
    }

    /**
     * handle dfu advertisement ble data
     * @param device        scanned device
     * @param rssi          rssi of ble
     * @param rawBytes      ble broadcast of DFU raw data
     */
    private void handleDfuScene(final BluetoothDevice device, final int rssi, final byte[] rawBytes) {

        // filter conditions, distinguish devices
        byte[] manufacturer = ScannerServiceParser.decodeManufacturer(rawBytes);
        // Two bytes are enough here, unlike the normal path, because only the device ID is read.
        if (manufacturer == null || manufacturer.length < 2) {
            return;
        }
        BLEDevice syncBleDevice = new BLEDevice();
        syncBleDevice.mLen = 0;
        syncBleDevice.mId = 0;
        syncBleDevice.mIs = 0;

        // Only a 13-byte manufacturer block with 0x0A and 0xF0 at indexes 10 and 11 sets mId, mIs
        // and mLen; otherwise all three stay 0.
        if (manufacturer.length == 13) {
            int id = manufacturer[10] & 0xFF;
            int is = manufacturer[11] & 0xFF;
            if (id == 0x0A && is == 0xF0) {
                syncBleDevice.mId = id;
                syncBleDevice.mIs = is;
                syncBleDevice.mLen = manufacturer.length;
            }
        }


        String deviceName = device.getName();
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = ScannerServiceParser.decodeDeviceName(rawBytes);
            if (TextUtils.isEmpty(deviceName)) {
                return;
            }
        }

        boolean equals = ScannerServiceParser.isInDFUMode(rawBytes);

        if (equals) {
            String mac = device.getAddress();
            if (!mBLEDeviceMap.containsKey(mac)) {

                syncBleDevice.mDeviceName = deviceName;
                syncBleDevice.mDeviceAddress = mac;
                syncBleDevice.mRssi = rssi;
                syncBleDevice.mDeviceId = (manufacturer[1] & 0xff) << 8 | manufacturer[0] & 0xFF;
                syncBleDevice.mIsInDfuMode = true;
                mBLEDeviceMap.put(mac, syncBleDevice);
                sendNotifyOfFindOneDeviceToListeners(syncBleDevice);
            }
        }
    }


    /**
     * SEARCH FILTER conditions
     */

    /**
     * To distinguish the devices by the BLE of names which you want to filter
     *
     * @param filterName device name
     */
    public void addFilterName(String filterName) {
        if (filterName != null) {
            if (!mFilterNameList.contains(filterName)) {
                mFilterNameList.add(filterName);
            }
        }
    }

    /**
     * Adds a filter name unless the filter list already contains a numbered name
     *
     * @param filterName device name
     */
    public void addFilterNameForNum(String filterName) {
        if (filterName != null) {
            // Skips the add when any existing entry counts as numbered by
            // ArrayUtils.containsForNum, and does not check for the same name.
            if (!ArrayUtils.containsForNum(mFilterNameList)) {
                mFilterNameList.add(filterName);
            }
        }
    }

    /**
     * remove the filter name
     *
     * @param filterName device name
     */
    public void removeFilterName(String filterName) {
        if (filterName != null) {
            if(!mFilterNameList.isEmpty())
                mFilterNameList.remove(filterName);
        }
    }

    /**
     * clean all filter names
     */
    public void clearFilterName() {
        // Removing while iterating is allowed because CopyOnWriteArrayList iterates a snapshot.
        for (String name : mFilterNameList) {
            mFilterNameList.remove(name);
        }
    }

}
