/*
 * Bound service that collects heart rate and, from accelerometer packets, exercise repetition
 * counts from a wearable. A client binds first (onBind reads preferences and picks the firmware
 * path), then calls startRepCount to begin collecting, startData to arm counting for one set, and
 * stopData to end it. Heart rate arrives by one of three routes: once-a-second live-data polling
 * through BLEManager, manufacturer data in LE scan results, or byte 18 of GATT notifications.
 * Notified packets are parsed off the main thread and fed to a native counter, whose result is
 * published through LiveData, while heart rate goes out both as LiveData and as an hr_value
 * broadcast.
 */
package com.dralerio.phone.impulse.utility.bt;

import android.app.IntentService;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.dralerio.phone.beat.util.CalcParams;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.impulse.utility.prefs.PrefUtil;
import com.dralerio.phone.utils.phoneprocessing.CallNativeFunctions;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.callback.GetDeviceInfoCallBack;
import com.vallelia.ble.protocol.model.ActivityDataCount;
import com.vallelia.ble.protocol.model.BasicInfo;
import com.vallelia.ble.protocol.model.BatteryInfo;
import com.vallelia.ble.protocol.model.DeviceSummarySoftVersionInfo;
import com.vallelia.ble.protocol.model.HIDInfo;
import com.vallelia.ble.protocol.model.LiveData;
import com.vallelia.ble.protocol.model.NoticeSwitchInfo;
import com.vallelia.ble.protocol.model.SNInfo;
import com.vallelia.ble.protocol.model.SupportFunctionInfo;
import com.vallelia.ble.protocol.model.SystemTime;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class BTService extends IntentService {
    private static final String TAG = "oxs_BTService";
    public static final String ACTION_CONNECTION_STATE = "com.ACTION_CONNECTION_STATE";
    public static final String ACTION_DATA_RECEIVED = "com.ACTION_DATA_RECEIVED";
    public static final String ACTION_ERROR_OCCURRED = "com.ACTION_ERROR_OCCURRED";
    public static final String ACTION_READ_CHARAC = "com.ACTION_READ_CHARAC";
    /**
     * String forms of the UUIDs used on the GATT path; onServicesDiscovered compares service UUIDs
     * to SERVICE_CUSTOM as strings, so that constant must stay lowercase.
     */
    public static final String SERVICE_GENERIC_ACCESS = "00001800-0000-1000-8000-00805f9b34fb";
    public static final String SERVICE_CUSTOM = "6e400001-b5a3-f393-e0a9-e50e24dcca9e";
    public static final String CHARACTERISTIC_DEVICE_NAME = "00002A00-0000-1000-8000-00805F9B34FB";
    public static final String CHARACTERISTIC_CUSTOM_2 = "6e400002-b5a3-f393-e0a9-e50e24dcca9e";
    public static final String CHARACTERISTIC_CUSTOM_3 = "6e400003-b5a3-f393-e0a9-e50e24dcca9e";
    public static final String CLIENT_CHARACTERISTIC_CONFIG = "00002902-0000-1000-8000-00805f9b34fb";
    /**
     * Parsed UUID objects for lookups; getCharacteristic and getDescriptor match by UUID value, so
     * the uppercase spelling of a source string does not matter here.
     */
    UUID UUID_DEVICE_NAME = UUID.fromString(CHARACTERISTIC_DEVICE_NAME);
    UUID UUID_CLIENT_CONFIG = UUID.fromString(CLIENT_CHARACTERISTIC_CONFIG);
    UUID UUID_SERVICE_CUSTOM = UUID.fromString(SERVICE_CUSTOM);
    UUID UUID_CHARACTERISTIC_CUSTOM_2 = UUID.fromString(CHARACTERISTIC_CUSTOM_2);
    UUID UUID_CHARACTERISTIC_CUSTOM_3 = UUID.fromString(CHARACTERISTIC_CUSTOM_3);
    String KEY_CONNECTION_STATE = "device_connection_state";
    String KEY_PROCESSED_DATA = "processed_data";
    BluetoothAdapter bluetoothAdapter;
    /**
     * Changed only through setStarted; while false, getRepCount still posts heart rate but never
     * feeds the native counter.
     */
    boolean isStarted;
    BluetoothGatt bluetoothGatt;
    boolean isConnected;
    BluetoothLeScanner bluetoothLeScanner;
    public IBinder iBinder = new LocalBinder();

    public BTService(String s) {
        super(s);
    }

    public BTService() {
        this(BTService.class.getSimpleName());
    }

    protected void onHandleIntent(@Nullable Intent intent) {

    }

    /**
     * Returns without calling the IntentService implementation, so start requests are never queued
     * to onHandleIntent; all work here goes through the binder.
     */
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_REDELIVER_INTENT;
    }

    int count = 1;
    /**
     * Last accepted x, y, z triple; a packet whose three scaled axes all equal it is skipped, so
     * the native counter never gets the same sample twice in a row.
     */
    float sameDataLog1, sameDataLog2, sameDataLog3;

    /**
     * Turns a 16-bit raw reading into a signed value from -4 to just under 4, treating 32768 and
     * up as negative two's complement. Example: 16384 gives 65536/32768 = 2.0; 32768 gives
     * (65536-32768)*-4/32768 = -4.0; 65535 gives -4/32768, about -0.000122.
     */
    float processValue(int value1) {
        float value = value1 >= 32768 ? ((65536 - value1) * -1 * (4f)) : (value1 * (4f));
        return (value / 32768);
    }

    /**
     * Taken from the bind intent with a default of true; when false, notified packets only supply
     * heart rate.
     */
    boolean calcRepCount;
    String macAddress;
    Disposable hrDisposable;
    /**
     * One computation worker for all notified packets, so handleRx parses them one at a time, in
     * arrival order.
     */
    private final Scheduler.Worker rxWorker = Schedulers.computation().createWorker();
    int exerciseID = 101;
    /**
     * Serial byte of the last processed packet; setStarted sets it to -1, so the first packet,
     * whose byte is 0 to 255, is never taken for a repeat.
     */
    int srNo;
    int sameDataLog;

    public boolean isConnected() {
        return isConnected;
    }

    String resultID;
    SharedPreferences spfUser;
    SharedPreferences spfFreestyle;
    /**
     * Written with postValue because several writers run off the main thread: BLE callbacks and
     * RxJava io and computation threads.
     */
    MutableLiveData<Integer> mutableRepCount = new MutableLiveData<>();
    MutableLiveData<String> mutableRawData = new MutableLiveData<>();
    MutableLiveData<Integer> mutableHr = new MutableLiveData<>();
    int repCount;
    /**
     * Chooses GATT connection over LE scanning in both startRepCount and stopData.
     */
    boolean isNewFirmware;

    @Override
    public IBinder onBind(Intent intent) {
        // startRepCount and stopData read spfUser and isNewFirmware, so a client must bind before
        // calling them.
        calcRepCount = intent.getBooleanExtra("calc_rep_count", true);
        spfUser = getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        int osNumber = spfUser.getInt("impulse_os_number", 0);

        spfFreestyle = getSharedPreferences("spf_freestyle", Context.MODE_PRIVATE);
        resultID = spfFreestyle.getString("result_id", "");
        // OS numbers of 2568 and above select GATT; a missing preference reads as 0 and selects
        // scanning.
        isNewFirmware = osNumber >= 2568;
        return iBinder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (hrDisposable != null) hrDisposable.dispose();
        rxWorker.dispose();
    }

    /**
     * Gives clients in the same process a direct reference to this service after binding.
     */
    public class LocalBinder extends Binder {
        public BTService getService() {
            return BTService.this;
        }
    }

    public MutableLiveData<Integer> getMutableRepCount() {
        return mutableRepCount;
    }

    public MutableLiveData<String> getSensorData() {
        return mutableRawData;
    }

    public MutableLiveData<Integer> getLiveHr() {
        return mutableHr;
    }

    /**
     * Readings under 61 are dropped, so 0 or low values never reach the screen; others go to
     * mutableHr and to an hr_value broadcast carrying value_hr.
     */
    private void postHrToScreen(int hr) {
        if (hr < 61) return;
        mutableHr.postValue(hr);
        sendBroadcast(new Intent("hr_value").putExtra("value_hr", hr));
    }

    /**
     * Stores the parameters getRepCount passes to the native counter with every sample, then arms
     * counting through setStarted(true), which also zeroes the count.
     */
    public void startData(int mode, int repsRequired, int exerciseID, int setNumber) {
        this.mode = mode;
        this.repsRequired = repsRequired;
        this.exerciseID = exerciseID;
        this.setNumber = setNumber;
        setStarted(true);
    }

    int mode;
    int repsRequired;
    int setNumber;

    /**
     * Starts or stops a set: clears the count and the native counter state, posts 0 to observers,
     * and resets srNo so the next packet is not taken as a repeat.
     */
    public void setStarted(boolean started) {
        repCount = 0;
        CallNativeFunctions.resetVariables();
        mutableRepCount.postValue(repCount);
        srNo = -1;
        sameDataLog = -1;
        isStarted = started;
    }

    /**
     * Begins heart rate collection on the route for the device: deviceType 6 polls BLEManager,
     * newer firmware connects over GATT, older firmware scans adverts. Rep counting stays unarmed
     * until startData.
     */
    public void startRepCount() {
        repCount = 0;
        if (bluetoothAdapter == null) bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (PhoneHomeActivity.deviceType == 6) {
            // The null check keeps repeated calls from registering the callback again and starting
            // a second polling timer.
            if (hrDisposable == null) {
                BLEManager.registerGetDeviceInfoCallBack(getDeviceInfoCallBack);
                // Requests live data at once and then every second on an io thread; answers arrive
                // in getDeviceInfoCallBack.onGetLiveData.
                hrDisposable = Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                        .subscribe(aLong -> BLEManager.getLiveData());
            }
        } else {
            if (isNewFirmware) {
                // This path takes the address from PrefUtil, while the scan path uses impulse_mac
                // from spf_user; both are logged side by side.
                BluetoothDevice connectedDevice = bluetoothAdapter.getRemoteDevice(PrefUtil.getString(this, "com.melsavia.app.ACTION_DEVICE_ADDRESS"));
                macAddress = connectedDevice.getAddress();
                Timber.d("Connected Device: %s %s", macAddress, spfUser.getString("impulse_mac", ""));
                if (bluetoothGatt != null) bluetoothGatt.close();
                // autoConnect is false, so one direct connection is attempted; progress is
                // reported to gattCallBack.
                bluetoothGatt = connectedDevice.connectGatt(this, false, gattCallBack);
            } else {
                macAddress = spfUser.getString("impulse_mac", "");
                List<ScanFilter> filters = new ArrayList<>();
                // An empty filter matches every advertiser; onScanResult narrows results to
                // macAddress.
                ScanFilter scanFilter = new ScanFilter.Builder().build();
                filters.add(scanFilter);

                ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
                bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
                bluetoothLeScanner.startScan(filters, settings, scanCallback);
            }
        }
        Timber.d("isNewFirmware: %s, DeviceMac: %s", isNewFirmware, macAddress);
    }

    /**
     * Flow after connectGatt: connected, then service discovery, then notifications on
     * CHARACTERISTIC_CUSTOM_3, whose changes go to handleRx.
     */
    private final BluetoothGattCallback gattCallBack = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            Timber.d("onConnectionStateChange: newState: %s", newState);
            switch (newState) {
                case BluetoothProfile.STATE_CONNECTED:
                    // Characteristics can only be looked up after discovery, whose results arrive
                    // in onServicesDiscovered.
                    gatt.discoverServices();
                    isConnected = true;
                    break;
                case BluetoothProfile.STATE_DISCONNECTED:
                    isConnected = false;
                    break;
                default:
                    Timber.d("onConnectionStateChange: newState: %d", newState);
                    break;
            }
            // Every state change, disconnect included, is broadcast with the raw BluetoothProfile
            // state under device_connection_state.
            sendBroadcast(new Intent(ACTION_CONNECTION_STATE).putExtra(KEY_CONNECTION_STATE, newState));
        }

        @Override
        public void onServicesDiscovered(@NonNull BluetoothGatt gatt, int status) {
            for (BluetoothGattService service : gatt.getServices()) {
                Timber.d("onServicesDiscovered: %s", service.getUuid().toString());
                // UUID.toString() yields lowercase hex, which is why it can equal SERVICE_CUSTOM
                // as written.
                if (service.getUuid().toString().equals(SERVICE_CUSTOM)) {
                    Timber.d(" ======================================= ");
                    for (BluetoothGattCharacteristic chars : service.getCharacteristics()) {
                        Timber.d("chars: %s", chars.getUuid().toString());
                    }
                    Timber.d(" ======================================= ");
                    BluetoothGattCharacteristic customChars3 = service.getCharacteristic(UUID_CHARACTERISTIC_CUSTOM_3);
                    // Notifications are enabled first so later value changes reach
                    // onCharacteristicChanged; the read result is only logged.
                    notifyBLE(customChars3, true);
                    boolean b = gatt.readCharacteristic(customChars3);
                    Timber.d("onServicesDiscovered: reading: " + customChars3.getUuid().toString() + ": " + b);
                }
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, @NonNull BluetoothGattCharacteristic characteristic, int status) {

        }

        @Override
        public void onCharacteristicRead(@NonNull BluetoothGatt gatt, @NonNull BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Timber.d("onCharacteristicRead: " + status + ": " + characteristic.getStringValue(0));
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, @NonNull BluetoothGattCharacteristic characteristic) {
            handleRx(characteristic);
        }
    };
    /**
     * Used only on the deviceType 6 path; of its callbacks only live data is acted on, passing
     * heartRate to postHrToScreen.
     */
    GetDeviceInfoCallBack.ICallBack getDeviceInfoCallBack = new GetDeviceInfoCallBack.ICallBack() {
        @Override
        public void onGetBasicInfo(BasicInfo basicInfo) {

        }

        @Override
        public void onGetTime(SystemTime systemTime) {
            Timber.d("GetDeviceInfoCallBack onGetTime: %s", systemTime.toString());
        }

        @Override
        public void onGetMacAddress(String s) {

        }

        @Override
        public void onGetBatteryInfo(BatteryInfo batteryInfo) {
            Timber.d("GetDeviceInfoCallBack onGetBatteryInfo: %s", batteryInfo.toString());
        }

        @Override
        public void onGetHIDInfo(HIDInfo hidInfo) {

        }

        @Override
        public void onGetFunctionTable(SupportFunctionInfo supportFunctionInfo) {

        }

        @Override
        public void onGetNoticeCenterSwitchStatus(NoticeSwitchInfo noticeSwitchInfo) {

        }

        @Override
        public void onGetActivityCount(ActivityDataCount activityDataCount) {

        }

        @Override
        public void onGetDeviceSummarySoftVersionInfo(DeviceSummarySoftVersionInfo deviceSummarySoftVersionInfo) {

        }

        @Override
        public void onGetLiveData(LiveData liveData) {
            Timber.d("GetDeviceInfoCallBack onGetLiveData: %s", liveData.toString());
            int hr = liveData.heartRate;
            postHrToScreen(hr);
        }

        @Override
        public void onGetSNInfo(SNInfo snInfo) {

        }
    };
    /**
     * Older-firmware path: heart rate is read from the advertising data of the device whose
     * address equals macAddress.
     */
    private ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BluetoothDevice device = result.getDevice();
            if (device == null) {
                Timber.d("onScanResult: NULL DEVICE");
                return;
            }
            if (device.getAddress().equals(macAddress)) {
                SparseArray data1 = result.getScanRecord().getManufacturerSpecificData();
                // Only adverts with exactly one manufacturer data entry are decoded; that entry's
                // bytes go to CalcParams.
                if (data1.size() == 1) {
                    int hr = CalcParams.getHRFromByteData((byte[]) data1.valueAt(0));
                    // Low values are only logged; postHrToScreen would drop them anyway.
                    if (hr < 61) {
                        Timber.e("HR: %d", hr);
                    } else postHrToScreen(hr);
                }
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            Timber.e("onScanFailed: ERROR CODE: %d", errorCode);
        }
    };

    /**
     * Disarms counting, then releases whichever link startRepCount opened and stops live-data
     * polling. Exceptions are swallowed, so calling it when bluetoothGatt or bluetoothLeScanner
     * was never set ends quietly; polling is stopped before either is touched.
     */
    public void stopData() {
        setStarted(false);
        try {
            if (hrDisposable != null) {
                hrDisposable.dispose();
                // Cleared so that a later startRepCount starts polling again.
                hrDisposable = null;
            }
            if (isNewFirmware) {
                bluetoothGatt.close();
            } else {
                bluetoothLeScanner.stopScan(scanCallback);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Turns on local notification delivery, then writes the enable value to the client
     * configuration descriptor so the device starts sending; returns early if there is no such
     * descriptor, leaving only local delivery on.
     */
    private void notifyBLE(BluetoothGattCharacteristic characteristic, boolean isNotifyRequired) {
        bluetoothGatt.setCharacteristicNotification(characteristic, isNotifyRequired);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID_CLIENT_CONFIG);
        if (descriptor == null) return;
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        final boolean b = bluetoothGatt.writeDescriptor(descriptor);
        String errorMessage = b ? "" : "DESCRIPTOR => False";
        // Sent on every write attempt; an empty errorMessage marks success.
        sendBroadcast(new Intent(ACTION_ERROR_OCCURRED).putExtra("errorMessage", errorMessage));
        Timber.d("writeDescriptor: " + characteristic.getUuid() + " : " + b);
    }

    /**
     * Parses notified packets one at a time, in arrival order, on one computation worker and
     * handles the result on the main thread.
     */
    private void handleRx(BluetoothGattCharacteristic characteristic) {
        Single.fromCallable(()->getRepCount(characteristic)).subscribeOn(Schedulers.from(rxWorker::schedule)).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Integer>() {
            Disposable d;
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                this.d = d;
            }

            @Override
            public void onSuccess(@io.reactivex.annotations.NonNull Integer integer) {
                // getRepCount returns 0 for skipped or non-counting packets, so 0 never lowers a
                // count already shown.
                if(integer>0){
                    repCount = integer;
                Timber.d("RepCount: %d", repCount);
                mutableRepCount.postValue(repCount);
                }
                // Disposes the one-shot subscription after its single result.
                d.dispose();
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                Timber.e(e);
                d.dispose();
            }
        });
    }

    /**
     * Decodes one notification. Only 20-byte packets whose first byte is 0x8B are used: byte 18 is
     * heart rate, byte 19 a serial number, bytes 4 to 9 three little-endian 16-bit axes. Returns
     * the native set count only when it exceeds the count held, else 0.
     */
    private Integer getRepCount(BluetoothGattCharacteristic characteristic) {
        final byte[] data = characteristic.getValue();
        Timber.d("Reps : "+ (data == null ? 0 : data.length));
        int repCount = 0;
        float x, y, z;
        if (data == null || data.length <= 0) return repCount;
        switch (data.length) {
            // 5-byte packets fall through to return 0.
            case 5:
                break;
            case 20:
                int[] unsignedBytes = new int[data.length];
                StringBuilder stringBuilder = new StringBuilder();
                int index = 0;
                for (byte byteChar : data) {
                    unsignedBytes[index] = byteChar & 0xFF;
                    // The hex text serves both the log line and the header check below.
                    stringBuilder.append(String.format("%02X", byteChar)).append(" ");
                    index++;
                }
                Timber.d("Byte Array: %s", stringBuilder.toString());
                // Checks byte 0 through the hex text, where 0x8B is formatted as "8B".
                if (!stringBuilder.toString().startsWith("8B")) {
                    break;
                }
                // Heart rate is posted for every 0x8B packet, even when counting is off or
                // stopped.
                int hR = unsignedBytes[18];
                postHrToScreen(hR);
                if(!calcRepCount) break;
                if (!isStarted) {
                    return repCount;
                }
                // Only a serial equal to the previous one is ignored; any other value, higher or
                // lower, is accepted.
                int currentSrNo = unsignedBytes[19];
                // skip packets already processed
                if (currentSrNo == srNo) {
                    return repCount;
                }
                srNo = currentSrNo;
                // Little-endian: high byte times 256 plus low byte. Example: bytes 4 and 5 of 0x00
                // and 0x40 give 0x40*256 = 16384, so x = 2.0.
                x = processValue((unsignedBytes[5] * 256 + unsignedBytes[4]));
                y = processValue((unsignedBytes[7] * 256 + unsignedBytes[6]));
                z = processValue((unsignedBytes[9] * 256 + unsignedBytes[8]));
                // processValue gives exactly 0 only for a raw 0, so this drops samples with any
                // raw axis of 0.
                if (x == 0 || y == 0 || z == 0) {
                    return repCount;
                }
                if (x == sameDataLog1 && y == sameDataLog2 && z == sameDataLog3) {
                    Timber.d("\ntest ****************************************** samelogsExecuted ");
                    return repCount;
                }
                sameDataLog1 = x;
                sameDataLog2 = y;
                sameDataLog3 = z;
                // The native counter keeps state between calls until resetVariables runs in
                // setStarted; data.length is always 20 here.
                int[] data2 = CallNativeFunctions.calcRep(x,y,z, data.length ,mode, repsRequired, exerciseID);
                Timber.d("test_sdk : %f, %f,%f", x, y, z);
                // Index 2 of the native result is the rep count of the current set; indices 0, 1,
                // 3 and 4 are only logged.
                int setRepCount = data2[2];
                Timber.d("Test_SetDetails ==\n" +
                                "setStart : %d,\n" +
                                "setEnd : %d,\n" +
                                "setRepCount : %d,\n" +
                                "predictionIndex : %d,\n" +
                                "bestAxisIdOnHeight : %d,",
                        data2[0], data2[1], data2[2], data2[3], data2[4]
                );
                // only report a count higher than the current one
                if (this.repCount < setRepCount) {
                    // this.repCount is written on the main thread in handleRx, so this compares
                    // against the last count already accepted there.
                    return setRepCount;
                }
        }
        // Reached for 5-byte and other lengths, packets not starting with 0x8B, and when
        // calcRepCount is false; the value is always 0.
        return repCount;
    }
}
