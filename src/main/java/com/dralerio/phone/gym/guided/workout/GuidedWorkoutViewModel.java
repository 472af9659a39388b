/*
 * Runs one guided gym workout for the screen. It loads the chosen program day from Room, writes a
 * summary row, then steps through the day's sets, saving each finished set and its rest to the
 * result tables. At construction, stored preferences pick one of three sensor paths, or none when
 * the stored device type is 0: a BLEManager live-data poll, a GATT connection whose notified
 * 20-byte frames feed native rep counting, or an LE scan that reads heart rate from
 * advertisements. All paths send heart rate through postHrValue into hrList and the LiveData
 * fields, while a one-second session ticker adds calories. The expected call order is
 * getGuidedWorkoutDetails, startSession, then startNextSet, endSet and endRest for each set, and
 * finally endSession.
 */
package com.dralerio.phone.gym.guided.workout;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dralerio.phone.app.ApplicationClass;
import com.dralerio.phone.app.room.guided.GuidedDayDao;
import com.dralerio.phone.app.room.guided.GuidedDayEntity;
import com.dralerio.phone.app.room.guided.GuidedDetailDao;
import com.dralerio.phone.app.room.guided.GuidedDetailEntity;
import com.dralerio.phone.app.room.guided.GuidedProgramDao;
import com.dralerio.phone.app.room.guided.GuidedProgramEntity;
import com.dralerio.phone.beat.model.UserEntity;
import com.dralerio.phone.beat.util.CalcParams;
import com.dralerio.phone.beat.util.DateTimeUtil;
import com.dralerio.phone.gym.guided.workout.adapter.HrVo;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.impulse.utility.prefs.PrefUtil;
import com.dralerio.phone.utils.phoneprocessing.CallNativeFunctions;
import com.dralerio.phone.utils.shared.database.GymResultDatabase;
import com.dralerio.phone.utils.shared.database.SummaryTable;
import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.dralerio.phone.utils.shared.vo.VOSet;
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

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class GuidedWorkoutViewModel extends AndroidViewModel {
    /**
     * Listener that postHrValue gives each heart-rate update to; it may be null, and removeAction
     * clears it.
     */
    Action action;
    /**
     * Receives the formatted session calories on every tick; startSession calls it with no null
     * check, so setActionCal must run before startSession.
     */
    ActionCal actionCal;
    @Inject
    @Named("spf_freestyle")
    public SharedPreferences spfFreeStyle;
    @Inject
    GuidedProgramDao guidedProgramDao;
    @Inject
    GuidedDayDao guidedDayDao;
    @Inject
    GuidedDetailDao guidedDetailDao;
    @Inject
    @Named("spf_user")
    SharedPreferences spfApp;
    /**
     * Compared as a lowercase string with each discovered service's UUID, which UUID.toString also
     * gives in lowercase.
     */
    private final String SERVICE_CUSTOM = "6e400001-b5a3-f393-e0a9-e50e24dcca9e";
    private final String CHARACTERISTIC_CUSTOM_3 = "6e400003-b5a3-f393-e0a9-e50e24dcca9e";
    /**
     * Client configuration descriptor that notifyBLE writes so the peripheral starts sending
     * notifications.
     */
    private final String CLIENT_CHARACTERISTIC_CONFIG = "00002902-0000-1000-8000-00805f9b34fb";
    private final UUID UUID_CLIENT_CONFIG = UUID.fromString(CLIENT_CHARACTERISTIC_CONFIG);
    private final UUID UUID_CHARACTERISTIC_CUSTOM_3 = UUID.fromString(CHARACTERISTIC_CUSTOM_3);
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * One computation worker for all notified packets, so handleRx parses them one at a time, in
     * arrival order.
     */
    private final Scheduler.Worker rxWorker = Schedulers.computation().createWorker();
    /**
     * Every heart-rate sample since construction, appended from scan, GATT, BLEManager and worker
     * threads and read on io threads; the copy-on-write list lets getHrList and getAvgHR iterate a
     * snapshot without locking.
     */
    private final List<Integer> hrList = new CopyOnWriteArrayList<>();
    /**
     * Exercise code passed to native rep counting; 101 is used whenever the set's exercise ID does
     * not parse as an integer.
     */
    private int exerciseID = 101;
    private String programDayId, weightUnit, guidedWorkoutID, resultID;
    private GuidedProgramEntity guidedProgramEntity;
    private GuidedDayEntity guidedDayEntity;
    private List<GuidedDetailEntity> guidedDetailEntities;
    private long setStartTime, setEndTime, restDuration, timeStamp, totalSessionTime;
    /**
     * srNo holds the last frame sequence byte and is reset to -1 at each set, so the first frame
     * of a set always counts as new; avgHR is a running mean that endSet and endRest overwrite
     * with getAvgHR.
     */
    private int repCount, srNo, hrCount, currentHR, totalHR, peakHR, avgHR, setNumber, mode, repsRequired;
    /**
     * sameDataLog1 to sameDataLog3 keep the last accepted scaled axes so a repeated sample can be
     * dropped; setCalories collects calories from one set start until endRest resets it.
     */
    private float currentWeight, totalCalories, setCalories, sameDataLog1, sameDataLog2, sameDataLog3;
    /**
     * isNewFirmware picks the GATT path when true and the LE scan when false; isStarted is true
     * from startNextSet to endSet and gates rep counting and the idle calorie branch.
     */
    private boolean isConnected, isTimeBased, isWorkoutFinished, isStarted, isNewFirmware;
    private GuidedDetailEntity currentSet, nextSet;
    private GetDeviceInfoCallBack.ICallBack getDeviceInfoCallBack;
    private SummaryTable summaryTable;
    private GymResultDatabase gymResultTable;
    private VOSet voSet;
    private ScanCallback scanCallback;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothLeScanner bluetoothLeScanner;
    private String macAddress;
    private BluetoothGatt bluetoothGatt;
    /**
     * Drives the GATT path: a connection starts service discovery, discovery subscribes to the
     * data characteristic, and each notification goes to handleRx.
     */
    private final BluetoothGattCallback gattCallBack = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            switch (newState) {
                case BluetoothGatt.STATE_CONNECTED:
                    // Discovery begins as soon as the link is up; without it onServicesDiscovered
                    // never runs and no notifications are enabled.
                    gatt.discoverServices();
                    isConnected = true;
                    break;
                case BluetoothGatt.STATE_DISCONNECTED:
                    isConnected = false;
                    break;
                default:
                    Timber.d("onConnectionStateChange: newState: %d", newState);
                    break;
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // find the custom service and subscribe to its data characteristic
            for (BluetoothGattService service : gatt.getServices()) {
                Timber.d("onServicesDiscovered: %s", service.getUuid().toString());
                if (service.getUuid().toString().equals(SERVICE_CUSTOM)) {

                    Timber.d(" ======================================= ");
                    for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                        Timber.d("chars: %s", characteristic.getUuid().toString());
                    }
                    Timber.d(" ======================================= ");

                    // Notifications are enabled first so later data arrives through
                    // onCharacteristicChanged; the one read that follows is only logged in
                    // onCharacteristicRead.
                    BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID_CHARACTERISTIC_CUSTOM_3);
                    notifyBLE(characteristic);
                    boolean readCharacteristic = gatt.readCharacteristic(characteristic);
                    Timber.d("onServicesDiscovered: reading: " + characteristic.getUuid().toString() + ": " + readCharacteristic);
                }
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Timber.d("onCharacteristicRead: " + status + ": " + characteristic.getStringValue(0));
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Each notified packet is handed to handleRx, which moves parsing off this callback
            // onto rxWorker.
            handleRx(characteristic);
        }
    };

    private MutableLiveData<String> timerLiveData, totalCaloriesLiveData, showErrorInUILiveData;
    private MutableLiveData<Boolean> restFinishedLiveData;
    private MutableLiveData<Long> restTimeLiveData, mutableRepCount;
    private MutableLiveData<HrVo> mutableHr;
    private MutableLiveData<VOSet> mutableCurrentVOSet;

    public GuidedWorkoutViewModel(Application application) {
        super(application);

        // Callbacks for the BLEManager path; only onGetLiveData acts, feeding heart rate into
        // postHrValue.
        getDeviceInfoCallBack = new GetDeviceInfoCallBack.ICallBack() {
            @Override
            public void onGetTime(SystemTime systemTime) {
                Timber.d("GetDeviceInfoCallBack onGetTime: %s", systemTime.toString());
            }

            @Override
            public void onGetBatteryInfo(BatteryInfo batteryInfo) {
                Timber.d("GetDeviceInfoCallBack onGetBatteryInfo: %s", batteryInfo.toString());
            }

            @Override
            public void onGetLiveData(LiveData liveData) {
                Timber.d("GetDeviceInfoCallBack onGetLiveData: %s", liveData.toString());
                int heartRate = liveData.heartRate;
                // Only readings above 61 are kept here, while the scan path rejects below 61, so a
                // reading of exactly 61 passes there but not here.
                if (heartRate > 61)
                    postHrValue(heartRate);
            }

            @Override
            public void onGetActivityCount(ActivityDataCount activityDataCount) {
            }

            @Override
            public void onGetBasicInfo(BasicInfo basicInfo) {
            }

            @Override
            public void onGetDeviceSummarySoftVersionInfo(DeviceSummarySoftVersionInfo versionInfo) {
            }

            @Override
            public void onGetFunctionTable(SupportFunctionInfo supportFunctionInfo) {
            }

            @Override
            public void onGetHIDInfo(HIDInfo hidInfo) {
            }

            @Override
            public void onGetMacAddress(String macAddress) {
            }

            @Override
            public void onGetNoticeCenterSwitchStatus(NoticeSwitchInfo noticeSwitchInfo) {
            }

            @Override
            public void onGetSNInfo(SNInfo snInfo) {
            }
        };

        // Callback for the LE-scan path; the scan has no real filter, so every advertisement
        // arrives here and only the one from macAddress is used.
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                BluetoothDevice device = result.getDevice();
                if (device == null)
                    return;
                if (device.getAddress().equals(macAddress)) {
                    SparseArray<byte[]> manufacturerSpecificData = result.getScanRecord().getManufacturerSpecificData();
                    // Heart rate is read only when the advertisement carries exactly one
                    // manufacturer data entry, which CalcParams turns into beats per minute.
                    if (manufacturerSpecificData.size() == 1) {
                        byte[] data = manufacturerSpecificData.valueAt(0);
                        int hrFromByteData = CalcParams.getHRFromByteData(data);
                        if (hrFromByteData < 61)
                            return;
                        postHrValue(hrFromByteData);
                    }
                }
            }

            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                super.onBatchScanResults(results);
            }

            @Override
            public void onScanFailed(int errorCode) {
                // Handle scan failure
                super.onScanFailed(errorCode);
                Timber.e("onScanFailed: ERROR CODE: %d", errorCode);
            }
        };

        // The LiveData objects are created before startRepCount runs, because it may post an error
        // into showErrorInUILiveData.
        timerLiveData = new MutableLiveData<>();
        totalCaloriesLiveData = new MutableLiveData<>();
        restFinishedLiveData = new MutableLiveData<>();
        restTimeLiveData = new MutableLiveData<>();
        mutableHr = new MutableLiveData<>();
        mutableRepCount = new MutableLiveData<>();
        mutableCurrentVOSet = new MutableLiveData<>();
        showErrorInUILiveData = new MutableLiveData<>();

        ((ApplicationClass) application).getAppComponent().inject(this);

        // Dependency injection just above must come first, since spfApp is read below and inside
        // startRepCount.
        summaryTable = new SummaryTable(application);
        gymResultTable = new GymResultDatabase(application);
        weightUnit = spfApp.getString("lifting", "Kg");
        // The stored firmware number, compared with a fixed threshold, decides between GATT and LE
        // scan both in startRepCount and in stopData.
        isNewFirmware = spfApp.getInt("impulse_os_number", 0) >= 2568;

        // Runs last, because it needs the callbacks and LiveData built above.
        startRepCount(application);
    }

    private UserEntity userEntity;

    /**
     * Cancels the scan discovery, closes the GATT connection or LE scan (stopData, as endSession
     * does) and unregisters the watch callback, so a screen left without endSession releases them.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        // Same device-type gate as startRepCount: with type 0 no sensor link was opened, so there
        // is nothing to release.
        if (spfApp.getInt("device_type", 0) != 0) {
            if (bluetoothAdapter != null) {
                bluetoothAdapter.cancelDiscovery();
            }
            stopData();
            BLEManager.unregisterGetDeviceInfoCallBack(getDeviceInfoCallBack);
        }
        // Ends the session ticker, the BLEManager poll and the other stored subscriptions;
        // disposing rxWorker drops any queued packet parsing.
        compositeDisposable.dispose();
        rxWorker.dispose();
    }

    public interface Action {
        void getVlaueHr(HrVo data);
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public interface ActionCal {
        void getVlaueCal(String data);
    }

    public void setActionCal(ActionCal action) {
        this.actionCal = action;
    }

    public void removeAction() {
        this.action = null;
    }

    public int getAge() {
        // Age comes from the stored date of birth, with an empty string when none is saved.
        return DateTimeUtil.getAge(spfApp.getString("dob", ""));
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public GuidedProgramEntity getGuidedProgramEntity() {
        return guidedProgramEntity;
    }


    public GuidedDayEntity getGuidedDayEntity() {
        return guidedDayEntity;
    }

    public List<GuidedDetailEntity> getGuidedDetailEntities() {
        return guidedDetailEntities;
    }

    public androidx.lifecycle.LiveData<String> getTimerLiveData() {
        return timerLiveData;
    }

    public androidx.lifecycle.LiveData<String> getErrorInUILiveData() {
        return showErrorInUILiveData;
    }

    public GuidedDetailEntity getCurrentSet() {
        return currentSet;
    }

    public GuidedDetailEntity getNextSet() {
        return nextSet;
    }

    public MutableLiveData<Boolean> getRestOverLiveData() {
        return restFinishedLiveData;
    }

    /**
     * Called every second by startRestTimer; endRest later saves restDuration as the rest length
     * of the set.
     */
    public void setRest(Long restTime) {
        restDuration = restTime;
        restTimeLiveData.postValue(restTime);
    }

    public androidx.lifecycle.LiveData<Long> getRestTimeLiveData() {
        return restTimeLiveData;
    }

    public androidx.lifecycle.LiveData<String> getTotalCaloriesLiveData() {
        return this.totalCaloriesLiveData;
    }

    public androidx.lifecycle.LiveData<HrVo> getMutableHr() {
        return this.mutableHr;
    }

    public androidx.lifecycle.LiveData<Long> getMutableRepCount() {
        return mutableRepCount;
    }

    public androidx.lifecycle.LiveData<VOSet> getMutableCurrentVOSet() {
        return mutableCurrentVOSet;
    }

    /**
     * Joins every sample with a leading comma per value and strips the first one, so [72, 80, 95]
     * gives "72,80,95" and an empty list gives "".
     */
    private String getHrList() {
        if (hrList.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int hr : hrList) {
                builder.append(",").append(hr);
            }
            return builder.substring(1);
        }
        return "";
    }

    public boolean isWorkoutFinished() {
        return isWorkoutFinished;
    }

    /**
     * The IDs are stored at once on the calling thread, while the loading block runs on io only
     * when the returned Completable is subscribed.
     */
    Completable getGuidedWorkoutDetails(String guidedWorkoutID, String programDayId) {
        this.guidedWorkoutID = guidedWorkoutID;
        this.programDayId = programDayId;
        return Completable.fromAction(() -> {
            // Profile built from preferences with defaults of M, 170 and 75; startSession passes
            // it to CalcParams.getCalories every tick, so this must finish first.
            userEntity = new UserEntity();
            userEntity.setGender(spfApp.getString("gender", "M"));
            userEntity.setDob(spfApp.getString("dob", ""));
            userEntity.setHeight_cm(spfApp.getString("height", "170"));
            userEntity.setWeight_kg(spfApp.getString("weight", "75"));
            // The assignments inside the log calls are what load the entities; a null program or
            // day makes toString throw, and the Completable then errors.
            Timber.d("Selected Program: %s", (guidedProgramEntity = guidedProgramDao.getProgram(this.guidedWorkoutID)).toString());
            Timber.d("Selected Program Day: %s", (guidedDayEntity = guidedDayDao.getGuidedDayEntity(this.programDayId)).toString());
            Timber.d("Selected Program's Exercise List: %s", (guidedDetailEntities = guidedDetailDao.getGuidedDetailsFor(this.guidedWorkoutID, this.programDayId)));

            Date date = new Date();
            // One timestamp feeds resultID, the start date and time and the last summary field, so
            // they agree; endSet reuses resultID and timeStamp for every set.
            resultID = TimeToString.millisToResultID(this.timeStamp = date.getTime());
            String SIMPLE_DATE_FORMAT = "ddMMyyyy";
            String startDate = TimeToString.convertMillsToFormat(this.timeStamp, SIMPLE_DATE_FORMAT);
            String SIMPLE_TIME_FORMAT = "H:mm";
            String startTime = TimeToString.convertMillsToFormat(this.timeStamp, SIMPLE_TIME_FORMAT);

            // The summary row starts with zeroed figures; endSession later fills in the heart-rate
            // list, calories, duration, average heart rate and end time through
            // updateOnSessionEnd.
            String[] summaryTableData = new String[]{
                    this.resultID, guidedProgramEntity.getName(), startDate, startTime, "complete", "complete",
                    "", "0", "0", "0", "0,0", String.valueOf(1), "0", String.valueOf(date.getTime())
            };
            summaryTable.insertData(summaryTableData);
            // The result ID is saved in the freestyle preferences so other code can find this
            // session's summary row.
            spfFreeStyle.edit().putString("result_id", this.resultID).apply();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Needs getGuidedWorkoutDetails to have completed for userEntity and guidedWorkoutID, and
     * setActionCal to have been called.
     */
    void startSession() {
        Timber.d("Starting New Session");
        isWorkoutFinished = false;
        spfApp.edit().putString("guided_workout_id", this.guidedWorkoutID).apply();
        // The interval counts from 0, so totalSessionTime is seconds + 1: the third tick (seconds
        // = 2) shows 3 elapsed seconds.
        compositeDisposable.add(Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(seconds -> {
                    totalSessionTime = seconds + 1;
                    float calories;
                    // With any heart rate seen, one second of calories comes from the last
                    // reading, since currentHR is never cleared; otherwise the estimate depends
                    // only on whether a set is active.
                    if (currentHR > 0) {
                        calories = CalcParams.getCalories(userEntity, currentHR, 1);
                    } else {
                        Timber.d("isActive: %s", isStarted);
                        calories = CalcParams.getCalories(userEntity, 1, isStarted);
                    }
                    // setCalories covers the current set and its rest until endRest zeroes it,
                    // while totalCalories keeps the whole session.
                    setCalories += calories;
                    this.totalCalories += calories;
                    this.totalCaloriesLiveData.postValue(String.format(Locale.ENGLISH, "%.2f", this.totalCalories));
                    actionCal.getVlaueCal(String.format(Locale.ENGLISH, "%.2f", this.totalCalories));
                    this.timerLiveData.postValue(TimeToString.secondsToTime(this.totalSessionTime));
                },
                Timber::e));
        // Stamps the program's last-performed time on io; only an error is logged, and nothing
        // waits for it.
        compositeDisposable.add(Completable.fromAction(() -> {
            GuidedProgramEntity guidedProgramEntity = guidedProgramDao.getProgram(this.guidedWorkoutID);
            guidedProgramEntity.setLastPerformOn(System.currentTimeMillis());
            guidedProgramDao.update(guidedProgramEntity);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(() -> {

                }, Timber::e));
    }


    /**
     * stopData runs right away when this is called, even if the returned Completable is never
     * subscribed; the summary update and isWorkoutFinished happen only on subscription.
     */
    Completable endSession() {
        stopData();
        return Completable.fromAction(() -> {
            // The pattern kk gives hours 1 to 24, the same style endSet uses for set start and
            // stop times.
            String endTime = new SimpleDateFormat("kk:mm:ss", Locale.ENGLISH).format(new Date(new Date().getTime()));
            Timber.d("endSession: totalSessionTime => %d", totalSessionTime);
            summaryTable.updateOnSessionEnd(resultID, getHrList(), totalCalories, totalSessionTime, getAvgHR(), endTime);
            isWorkoutFinished = true;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Closes whichever link startRepCount opened, chosen by isNewFirmware; any exception, such as
     * a link field still null after startRepCount returned early, is only logged.
     */
    private void stopData() {
        try {
            if (isNewFirmware) {
                bluetoothGatt.close();
            } else {
                bluetoothLeScanner.stopScan(scanCallback);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Room LiveData for the day's sets; guidedWorkoutID and programDayId must already be set by
     * getGuidedWorkoutDetails.
     */
    androidx.lifecycle.LiveData<List<GuidedDetailEntity>> liveChangesToGuidedDay() {
        return guidedDetailDao.getLiveGuidedDetailsForDay(guidedWorkoutID, programDayId);
    }

    Single<GuidedDetailEntity> startNextSet() {
        return Single.fromCallable(() -> {
            // Native rep state is reset so counts from the last set do not carry into this one.
            CallNativeFunctions.resetVariables();
            setStartTime = System.currentTimeMillis();

            // Post-increment reads the set at setNumber and leaves setNumber on the following one:
            // with setNumber 0, currentSet is index 0 and nextSet is index 1.
            currentSet = guidedDetailEntities.get(setNumber++);
            try {
                // Past the last set this lookup throws, and the exception is only logged.
                nextSet = guidedDetailEntities.get(setNumber);
            } catch (Exception e) {
                Timber.e(e);
            }
            try {
                this.exerciseID = Integer.parseInt(currentSet.getExerciseId());
            } catch (Exception e) {
                this.exerciseID = 101;
                Timber.e(e);
            }
            // Weight starts at 0 for each set; the screen is expected to pass the lifted weight
            // through setCurrentWeight before endSet.
            setCurrentWeight("0");

            setRest(0L);
            restFinishedLiveData.postValue(false);
            repCount = 0;
            // repCount 0 lets any native count above zero be reported, and srNo -1 makes the first
            // frame of the set count as new.
            srNo = -1;

            isStarted = true;
            // Exercise type 0 means a time-based set: getRepCount then stops before native
            // counting, and endSet keeps repCount even when it is 0.
            isTimeBased = currentSet.getExerciseType() == 0;
            return currentSet;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Counts down through mutableRepCount, the same LiveData as live rep counts: startCount 3
     * posts 2, 1, 0 and then completes; the caller owns the returned Disposable.
     */
    public Disposable startActiveTimer(int startCount) {
        return Observable.interval(1, TimeUnit.SECONDS)
                .take(startCount)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(i -> {
                            mutableRepCount.postValue(startCount - (i + 1));
                        }, Timber::e, () -> Timber.d("startActiveTimer onComplete")
                );
    }

    /**
     * "12.5" gives 12.5, while an empty, null or non-numeric string gives 0 because the parse
     * exception is caught.
     */
    public void setCurrentWeight(String weight) {
        try {
            this.currentWeight = Float.parseFloat(weight);
        } catch (Exception e) {
            this.currentWeight = 0;
        }
    }

    /**
     * The native force and time-under-tension read starts at once on its own subscription, and the
     * returned Completable saves the set only after that read ends, failed or not. Both write to
     * the same voSet created here.
     */
    Completable endSet() {
        // Clearing isStarted first stops getRepCount from counting more reps and switches the
        // session ticker to its idle calorie branch.
        isStarted = false;
        voSet = new VOSet();
        // cache() makes the subscription below and the returned chain share a single native read
        // instead of running it twice; a non-numeric TUT string throws and ends the read with an
        // error.
        Completable forceRead = Completable.fromAction(() -> {
            CallNativeFunctions.valueread();
            String avgForceValue = CallNativeFunctions.avgForceValue();
            String avgTUTValue = CallNativeFunctions.avgTUTValue();
            voSet.setPeakForce(avgForceValue);
            voSet.setTUT(Float.parseFloat(avgTUTValue));

            mutableCurrentVOSet.postValue(voSet);
        }).subscribeOn(Schedulers.io()).cache();
        // Subscribing here starts the read at once, before the caller subscribes to the returned
        // Completable.
        forceRead.observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            Disposable disposable;

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onComplete() {
                disposable.dispose();
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
                disposable.dispose();
            }
        });
        // onErrorComplete lets the set save even when the native read fails; voSet then simply
        // lacks peak force and TUT.
        return forceRead.onErrorComplete().andThen(Completable.fromAction(() -> {
            setEndTime = System.currentTimeMillis();
            // Average over every heart-rate sample in hrList since construction, not only this
            // set's.
            avgHR = getAvgHR();
            int repsDone;
            // A rep-based set with no counted reps records its planned reps, for example 10; a
            // time-based set records repCount as it is.
            if (repCount != 0 || isTimeBased)
                repsDone = repCount;
            else
                repsDone = currentSet.getReps();

            // The cast applies to the millisecond difference before division, so 45,300 ms gives
            // 45 seconds.
            int activeTimeForSet = (int) (setEndTime - setStartTime) / 1000;

            // resultID joined with the set number forms the key that endRest later updates.
            voSet.setUniqueSetID(resultID + currentSet.getSet());
            voSet.setResultID(resultID);
            voSet.setResultLongDate(timeStamp);
            voSet.setMuscleID(getMuscleID());
            voSet.setExerciseID(currentSet.getExerciseId());
            voSet.setSequenceNumber(this.currentSet.getSet());
            voSet.setSetNumber(currentSet.getSet());
            voSet.setSetReps(repsDone);
            voSet.setWeightLifted(currentWeight);
            voSet.setCaloriesBurnt(setCalories);
            voSet.setHeartRate(avgHR);
            voSet.setIntensity(0f);
            voSet.setActiveTime(activeTimeForSet);
            voSet.setSetStartTime(new SimpleDateFormat("kk:mm:ss", Locale.ENGLISH).format(new Date(setStartTime)));
            voSet.setSetStopTime(new SimpleDateFormat("kk:mm:ss", Locale.ENGLISH).format(new Date(setEndTime)));
            // Weight in the user's unit with reps done, for example 100 and 10, gives about 133.6
            // (see getOneRepMax).
            voSet.setOrm(getOneRepMax(repsDone, currentWeight, weightUnit));
            voSet.setMeanPower("");
            voSet.setPeakPower("");
            voSet.setMeanVelocity("");
            voSet.setPeakVelocity("");
            voSet.setMeanForce("");
            voSet.setExplosiveness("");
            voSet.setWork("");
            // Year and month are cut from the first six characters, so resultID must begin with a
            // four-digit year and two-digit month.
            voSet.setMonth(resultID.substring(4, 6));
            voSet.setYear(resultID.substring(0, 4));
            voSet.setDate(new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date(setStartTime)));
            // Scales the set's calories by 4.184 to give energy in joule-based units.
            voSet.setEnergyBurnt(setCalories * 4.184f);
            voSet.setPrediction_percentage("NOK");

            voSet.setmVelocity(0);
            voSet.setRepSpeed(0);
            voSet.setROM(0);
            voSet.setTempoRise(0);
            voSet.setTempoFall(0);
            voSet.setSetType(0);

            Timber.d(voSet.toString());
            gymResultTable.insertUpdateVOSet(voSet);

            mutableCurrentVOSet.postValue(voSet);
            // Writing repsTaken back to the detail row updates observers of
            // liveChangesToGuidedDay.
            currentSet.setRepsTaken(repsDone);
            guidedDetailDao.update(currentSet);
        })).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * An integer exercise ID gives its first character, so "305" gives "3"; an ID that does not
     * parse gives "8".
     */
    private String getMuscleID() {
        try {
            Integer.parseInt(currentSet.getExerciseId());
        } catch (Exception e) {
            return "8";
        }
        return currentSet.getExerciseId().substring(0, 1);
    }

    /**
     * Counts up from 1 each second through setRest and never completes on its own; the caller
     * disposes it before endRest so restDuration stays fixed.
     */
    public Disposable startRestTimer() {
        return Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(i -> {
                            setRest(i + 1);
                        }, Timber::e, () -> Timber.d("rest timer onComplete")
                );
    }

    /**
     * Needs endSet to have run, because it updates the row keyed by voSet's unique set ID.
     */
    public Completable endRest() {
        return Completable.fromAction(() -> {
            avgHR = getAvgHR();
            // Saves rest seconds and the calories of the set plus its rest, then zeroes
            // setCalories so the next set starts from nothing.
            gymResultTable.updateRestAndCalories(voSet.getUniqueSetID(), (int) restDuration, setCalories);
            setCalories = 0;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Averages three estimates below 30 reps and uses only the first from 30 reps up; a Lbs unit
     * first multiplies the weight by 2.20462.
     */
    private double getOneRepMax(int repsDone, float weightLifted, String units) {
        double oneRepMax;
        try {
            if (units.equalsIgnoreCase("Lbs")) {
                weightLifted *= 2.20462f;
            }
            // For 100 and 10 reps: 100 × 40 / 30 = 133.33.
            oneRepMax = weightLifted * ((repsDone + 30) / 30.0);
            // For 100 and 10 reps: 3600 / 27 = 133.33 and 10000 / 74.588 = 134.07, averaging to
            // about 133.58.
            if (repsDone < 30) {
                oneRepMax = (oneRepMax + (36 * weightLifted) / (37 - repsDone)
                        + (weightLifted * 100.0f) / (101.3 - (2.67123 * repsDone))) / 3.0;
            }
        } catch (Exception ex) {
            Timber.e(ex);
            return 0;
        }
        return oneRepMax;
    }

    /**
     * Integer mean, so 70, 75 and 81 give 226 / 3 = 75; an empty list gives 0 rather than dividing
     * by zero.
     */
    private int getAvgHR() {
        int sum = 0, count = 0;
        for (int hr : hrList) {
            ++count;
            sum += hr;
        }
        if (count == 0)
            return 0;
        return sum / count;
    }

    /**
     * Called from scan, BLEManager and worker threads; postValue lets it run off the main thread.
     */
    private void postHrValue(int hr) {
        hrList.add(hr);
        this.currentHR = hr;
        this.totalHR += this.currentHR;
        // hrCount is incremented before the division, so a first sample of 80 gives 80 / 1 = 80.
        this.avgHR = totalHR / ++hrCount;
        if (hr > this.peakHR) {
            this.peakHR = hr;
        }
        mutableHr.postValue(new HrVo(this.currentHR, this.avgHR, this.peakHR));
        if (action != null) {
            action.getVlaueHr(new HrVo(this.currentHR, this.avgHR, this.peakHR));
        }
    }

    /**
     * Chooses the sensor path: device type 0 opens nothing, type 6 polls BLEManager, and other
     * types use GATT or an LE scan depending on isNewFirmware.
     */
    private void startRepCount(Context context) {
        repCount = 0;
        int type = this.spfApp.getInt("device_type", 0);
        if (type == 0)
            return;
        if (bluetoothAdapter == null)
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // The poll asks for live data every second from time zero and runs until
        // compositeDisposable is disposed in onCleared.
        if (PhoneHomeActivity.deviceType == 6) {
            BLEManager.registerGetDeviceInfoCallBack(this.getDeviceInfoCallBack);
            compositeDisposable.add(Observable.interval(0, 1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).subscribe(aLong -> BLEManager.getLiveData()));
        } else {
            if (isNewFirmware) {
                // Connects straight to the stored device address with autoConnect false;
                // macAddress is kept from the device object.
                BluetoothDevice bluetoothDevice = bluetoothAdapter.getRemoteDevice(PrefUtil.getString(context, "com.melsavia.app.ACTION_DEVICE_ADDRESS"));
                this.macAddress = bluetoothDevice.getAddress();
                this.bluetoothGatt = bluetoothDevice.connectGatt(context, false, gattCallBack);
            } else {
                this.macAddress = spfApp.getString("impulse_mac", "");
                List<ScanFilter> scanFilterList = new ArrayList<>();
                // An empty filter matches every advertisement, so onScanResult does the address
                // check itself.
                scanFilterList.add(new ScanFilter.Builder().build());
                ScanSettings scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
                bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
                // getBluetoothLeScanner returns null when Bluetooth is off; the user sees the
                // error and no scan starts.
                if (bluetoothLeScanner == null) {
                    showErrorInUILiveData.postValue("A problem occurred while searching for your device. Please restart bluetooth to fix the issue.");
                    return;
                }

                bluetoothLeScanner.startScan(scanFilterList, scanSettings, scanCallback);
            }
        }
    }

    /**
     * Enables notifications locally, then writes the descriptor so the peripheral starts sending;
     * when the descriptor is missing, only the local setting is made.
     */
    private void notifyBLE(BluetoothGattCharacteristic characteristic) {
        this.bluetoothGatt.setCharacteristicNotification(characteristic, true);
        BluetoothGattDescriptor clientCharacteristicConfig = characteristic.getDescriptor(this.UUID_CLIENT_CONFIG);
        if (clientCharacteristicConfig == null)
            return;
        clientCharacteristicConfig.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        // The outcome of the write request is only logged.
        boolean success = bluetoothGatt.writeDescriptor(clientCharacteristicConfig);
        Timber.d("writeDescriptor: " + characteristic.getUuid() + " : " + success);
    }

    /**
     * Schedulers.from(rxWorker::schedule) turns the single worker into an executor, so packets are
     * parsed in order; the result is handled on the main thread.
     */
    private void handleRx(BluetoothGattCharacteristic characteristic) {
        Single.fromCallable(() -> getRepCount(characteristic)).subscribeOn(Schedulers.from(rxWorker::schedule))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Integer>() {
                    Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onSuccess(Integer reps) {
                        // 0 from getRepCount means no new rep, so only a positive count replaces
                        // repCount.
                        if (reps > 0) {
                            repCount = reps;
                            Timber.d("RepCount: %d", repCount);
                            mutableRepCount.postValue((long) repCount);
                        }
                        disposable.dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        disposable.dispose();
                    }
                });
    }

    /**
     * Returns a new cumulative rep count, or 0 for any frame that is rejected or brings no
     * increase.
     */
    private Integer getRepCount(BluetoothGattCharacteristic characteristic) {
        byte[] dataS = characteristic.getValue();
        if (dataS == null)
            return 0;
        if (dataS.length > 0) {
            // Only 20-byte frames are parsed; frameData has exactly that size.
            if (dataS.length != 20)
                return 0;
            int[] frameData = new int[20];
            int count = 0;
            final StringBuilder stringBuilder = new StringBuilder();
            for (byte byteChar : dataS) {
                frameData[count] = (byteChar & 0xFF);
                stringBuilder.append(String.format("%02X", byteChar)).append(" ");
                ++count;
            }
            // The hex-string prefix check means the first byte must be 0x8B.
            if (!stringBuilder.toString().startsWith("8B"))
                return 0;
            // Byte 18 is posted as heart rate for every valid frame, even when reps are not being
            // counted.
            postHrValue(frameData[18]);
            if (isTimeBased)
                return 0;
            if (!isStarted)
                return 0;
            // Byte 19 is a sequence number; the same value as the last frame marks a duplicate,
            // which is ignored.
            int localSrno = frameData[19];
            if (localSrno == srNo) {
                Timber.d("");
                return 0;
            } else {
                srNo = localSrno;
                int xAxsis, yAxis, zAxsis;
                float x, y, z;


                // Each axis is little-endian: high byte × 256 plus low byte, so [4] = 0x00 and [5]
                // = 0x40 give 16384.
                xAxsis = (frameData[5] * 256 + frameData[4]);
                yAxis = (frameData[7] * 256 + frameData[6]);
                zAxsis = (frameData[9] * 256 + frameData[8]);

                x = processValue(xAxsis);
                y = processValue(yAxis);
                z = processValue(zAxsis);


                // A zero on any scaled axis drops the sample before native counting.
                if (x == 0 || y == 0 || z == 0) {
                    return 0;
                }

                // A sample identical to the last accepted one is dropped; the stored values change
                // only when a sample passes.
                if (x == sameDataLog1 && y == sameDataLog2 && z == sameDataLog3) {
                    Timber.d("\ntest sameDataLog Executed ");
                    return 0;
                }

                sameDataLog1 = x;
                sameDataLog2 = y;
                sameDataLog3 = z;

                // The native call returns an int array whose index 2 is used as the cumulative rep
                // count.
                int[] integers = CallNativeFunctions.calcRep(x, y, z, 20, mode, repsRequired, exerciseID);

                // Only a count above the current repCount is returned, so the reported count never
                // goes down.
                if (this.repCount < integers[2]) {
                    return integers[2];
                }
            }
        }


        return 0;
    }

    /**
     * Reads the 16-bit value as signed and scales it by 4 / 32768: 16384 gives 2.0, 49152 gives
     * -65536 / 32768 = -2.0, and the range is -4 up to just under 4.
     */
    float processValue(int x) {
        // interpret the raw 16-bit value as signed and scale it
        float processVal = x >= 32768 ? (65536 - x) * -1 * 4 : x * 4;
        return processVal / 32768;
    }

}
