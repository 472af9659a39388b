/*
 * Keeps the link to a wearable band through BLEManager and turns what the band reports into local
 * records, as a bound service that can also run in the foreground. Binding registers every
 * listener with BLEManager and hands clients a LocalBinder. A client then calls connect, and a
 * successful connection triggers bind, setTime and getData, which sends a batch of requests and
 * starts health sync. Replies arrive on the registered listeners: live data becomes today's
 * lifelog row and daily-activity entity, while sleep and heart-rate records go to both
 * LifeLogTrackTable and Room on an io thread. Broadcast intents tell other components about
 * connection state and when today's data has loaded, and the actions in onStartCommand show or
 * remove an ongoing notification built from the last cached totals.
 */
package com.dralerio.phone.silver_leaf;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.dralerio.phone.R;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.app.room.hr.HRDetailEntity;
import com.dralerio.phone.app.room.sleep.SleepEntity;
import com.dralerio.phone.lifelog.DB.LifeLogDailyActivityDao;
import com.dralerio.phone.lifelog.DB.LifeLogDailyActivityEntity;
import com.dralerio.phone.utils.shared.database.lifelog.LifeLogTrackTable;
import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.dralerio.phone.utils.shared.vo.LifeLogTrack;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.LocalDataManager;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.callback.AppControlDeviceCallBack;
import com.vallelia.ble.callback.AppExchangeDataCallBack;
import com.vallelia.ble.callback.AppSendDataCallBack;
import com.vallelia.ble.callback.BindCallBack;
import com.vallelia.ble.callback.ConnectCallBack;
import com.vallelia.ble.callback.DeviceControlAppCallBack;
import com.vallelia.ble.callback.DeviceExchangeDataCallBack;
import com.vallelia.ble.callback.DeviceParaChangedCallBack;
import com.vallelia.ble.callback.DeviceResponseCommonCallBack;
import com.vallelia.ble.callback.GetDeviceInfoCallBack;
import com.vallelia.ble.callback.GetDeviceParaCallBack;
import com.vallelia.ble.callback.PhoneMsgNoticeCallBack;
import com.vallelia.ble.callback.SettingCallBack;
import com.vallelia.ble.callback.SyncCallBack;
import com.vallelia.ble.data.manage.database.HealthActivity;
import com.vallelia.ble.data.manage.database.HealthBloodPressed;
import com.vallelia.ble.data.manage.database.HealthBloodPressedItem;
import com.vallelia.ble.data.manage.database.HealthHeartRate;
import com.vallelia.ble.data.manage.database.HealthHeartRateItem;
import com.vallelia.ble.data.manage.database.HealthSleep;
import com.vallelia.ble.data.manage.database.HealthSleepItem;
import com.vallelia.ble.data.manage.database.HealthSport;
import com.vallelia.ble.data.manage.database.HealthSportItem;
import com.vallelia.ble.gps.callback.GpsCallBack;
import com.vallelia.ble.gps.model.ConnParamReply;
import com.vallelia.ble.gps.model.ControlGpsReply;
import com.vallelia.ble.protocol.model.ActivityDataCount;
import com.vallelia.ble.protocol.model.AppExchangeDataIngDeviceReplyData;
import com.vallelia.ble.protocol.model.AppExchangeDataPauseDeviceReplyData;
import com.vallelia.ble.protocol.model.AppExchangeDataResumeDeviceReplyData;
import com.vallelia.ble.protocol.model.AppExchangeDataStartDeviceReplyData;
import com.vallelia.ble.protocol.model.AppExchangeDataStopDeviceReplyData;
import com.vallelia.ble.protocol.model.BasicInfo;
import com.vallelia.ble.protocol.model.BatteryInfo;
import com.vallelia.ble.protocol.model.DeviceChangedPara;
import com.vallelia.ble.protocol.model.DeviceExchangeDataIngPara;
import com.vallelia.ble.protocol.model.DeviceExchangeDataPausePara;
import com.vallelia.ble.protocol.model.DeviceExchangeDataResumePara;
import com.vallelia.ble.protocol.model.DeviceExchangeDataStartPara;
import com.vallelia.ble.protocol.model.DeviceExchangeDataStopPara;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataPausePara;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataResumePara;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataStopPara;
import com.vallelia.ble.protocol.model.DeviceSummarySoftVersionInfo;
import com.vallelia.ble.protocol.model.HIDInfo;
import com.vallelia.ble.protocol.model.LiveData;
import com.vallelia.ble.protocol.model.NotDisturbPara;
import com.vallelia.ble.protocol.model.NoticeSwitchInfo;
import com.vallelia.ble.protocol.model.SNInfo;
import com.vallelia.ble.protocol.model.SupportFunctionInfo;
import com.vallelia.ble.protocol.model.SystemTime;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class SLService extends Service {
    /**
     * Matched in onStartCommand; a caller sets one of these as the Intent action to show or remove
     * the foreground notification.
     */
    public static final String ACTION_START_FOREGROUND_SERVICE = "ACTION_START_FOREGROUND_SERVICE";
    public static final String ACTION_STOP_FOREGROUND_SERVICE = "ACTION_STOP_FOREGROUND_SERVICE";

    /**
     * Returned from onBind; in-process clients call getService on it to reach connect, getData and
     * the public connection flag.
     */
    public IBinder iBinder = new LocalBinder();

    /**
     * Assigned in onBind, onRebind and StartForegroundService; connect reads the saved band name
     * and MAC from it, so one of those must have run before connect is called.
     */
    SharedPreferences spfUser;
    Context context;
    /**
     * Raw device_type preference, read only when the notification is built.
     */
    int devicetype;
    String fore_devicename;
    /**
     * The fore_ strings are notification text caches; each keeps its last value until a later
     * reply or build replaces it.
     */
    String fore_battery;
    String fore_calories;
    String fore_steps;
    String fore_dis;
    String fore_HR;
    /**
     * Written only by connectionCallback: true on connect success, false on connection break,
     * while a failed attempt leaves it unchanged.
     */
    public boolean isConnectedWithDevice = false;
    /**
     * Assigned only in onBind and used by parseLiveData and the sleep and heart-rate handlers, so
     * those handlers need the service to have been bound once.
     */
    RoomDB roomDB;
    /**
     * Initial instance; parseLiveData builds a fresh entity for each live-data reply and inserts
     * that one.
     */
    LifeLogDailyActivityEntity activityEntity = new LifeLogDailyActivityEntity();

    /**
     * Fetched from roomDB in parseLiveData just before the background insert that uses it.
     */
    LifeLogDailyActivityDao lifeLogDailyActivityDao;

    /**
     * Opens the database and preferences before returning the binder, so a client that calls
     * connect right away finds spfUser set; the registrations route every reply type from
     * BLEManager to this instance.
     */
    @Override
    public IBinder onBind(Intent intent) {
        Timber.d("ON_Bind");

        roomDB = RoomDB.getRoomDB(this);
        spfUser = getSharedPreferences("spf_user", MODE_PRIVATE);

        BLEManager.registerAppSendDataCallBack(appSendDataCallBack);
        BLEManager.registerAppControlDeviceCallBack(appControlDeviceCallBack);
        BLEManager.registerAppExchangeDataCallBack(appExchangeDataCallBack);
        BLEManager.registerBindCallBack(bindCallback);
        BLEManager.registerConnectCallBack(connectionCallback);
        BLEManager.registerDeviceControlAppCallBack(deviceControlAppCallBack);
        BLEManager.registerDeviceExchangeDataCallBack(deviceExchangeDataCallBack);
        BLEManager.registerDeviceParaChangedCallBack(deviceParaChangedCallBack);
        BLEManager.registerDeviceReplySetGpsCallBack(gpsCallBack);
        BLEManager.registerDeviceResponseCommonCallBack(deviceResponseCommonCallBack);
        BLEManager.registerGetDeviceInfoCallBack(getDeviceInfoCallBack);
        BLEManager.registerGetDeviceParaCallBack(getDeviceParaCallBack);
        BLEManager.registerSettingCallBack(settingCallBack);
        BLEManager.registerSyncActivityCallBack(syncActivityCallBack);
        BLEManager.registerSyncHealthCallBack(syncHealthCallBack);
        BLEManager.registerPhoneMsgNoticeCallBack(iCallBack);
        return iBinder;
    }


    /**
     * Repeats the registrations but keeps the roomDB from onBind and does not register iCallBack;
     * Android calls onRebind only when onUnbind returned true, and this class does not override
     * onUnbind.
     */
    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        Timber.d("ON_REBind");
        spfUser = getSharedPreferences("spf_user", MODE_PRIVATE);

        BLEManager.registerAppSendDataCallBack(appSendDataCallBack);
        BLEManager.registerAppControlDeviceCallBack(appControlDeviceCallBack);
        BLEManager.registerAppExchangeDataCallBack(appExchangeDataCallBack);
        BLEManager.registerBindCallBack(bindCallback);
        BLEManager.registerConnectCallBack(connectionCallback);
        BLEManager.registerDeviceControlAppCallBack(deviceControlAppCallBack);
        BLEManager.registerDeviceExchangeDataCallBack(deviceExchangeDataCallBack);
        BLEManager.registerDeviceParaChangedCallBack(deviceParaChangedCallBack);
        BLEManager.registerDeviceReplySetGpsCallBack(gpsCallBack);
        BLEManager.registerDeviceResponseCommonCallBack(deviceResponseCommonCallBack);
        BLEManager.registerGetDeviceInfoCallBack(getDeviceInfoCallBack);
        BLEManager.registerGetDeviceParaCallBack(getDeviceParaCallBack);
        BLEManager.registerSettingCallBack(settingCallBack);
        BLEManager.registerSyncActivityCallBack(syncActivityCallBack);
        BLEManager.registerSyncHealthCallBack(syncHealthCallBack);
    }

    /**
     * Connection lifecycle listener; only success, failure and break change state or notify other
     * components, the other callbacks just log.
     */
    ConnectCallBack.ICallBack connectionCallback = new ConnectCallBack.ICallBack() {
        @Override
        public void onConnectStart() {
            Timber.d("ConnectCallBack onConnectStart: ");

        }

        @Override
        public void onConnecting() {
            Timber.d("ConnectCallBack onConnecting: ");
        }

        @Override
        public void onConnectSuccess() {
            Timber.d("ConnectCallBack onConnectSuccess: ");
            // Order on success: mark connected, ask the band to bind, push the phone's time, then
            // request data; each reply comes back later through the other listeners.
            isConnectedWithDevice = true;
            BLEManager.bind();
            BLEManager.setTime();
            getData();

            // Receivers of this action get true here and false on a failed attempt; a break sends
            // no broadcast.
            Intent intent = new Intent("com.dralerio.androidwearV2.ACTION_BAND_CONNECTION_STATUS");
            intent.putExtra("band_connection_status", true);
            sendBroadcast(intent);

        }

        @Override
        public void onConnectFailed() {
            Timber.d("ConnectCallBack onConnectFailed: ");

            Intent intent = new Intent("com.dralerio.androidwearV2.ACTION_BAND_CONNECTION_STATUS");
            intent.putExtra("band_connection_status", false);
            sendBroadcast(intent);
        }

        @Override
        public void onConnectBreak() {
            // Only the flag is cleared here; no broadcast and no reconnect attempt follow a break.
            isConnectedWithDevice = false;

            Timber.d("ConnectCallBack onConnectBreak: ");
        }

        @Override
        public void onInDfuMode(BLEDevice bleDevice) {
            Timber.d("ConnectCallBack onInDfuMode: ");
        }

        @Override
        public void onInitCompleted() {
            Timber.d("ConnectCallBack onInitCompleted: ");
        }
    };

    private AppControlDeviceCallBack.ICallBack iDeviceCallBack = new AppControlDeviceCallBack.ICallBack() {
        @Override
        public void onSuccess(AppControlDeviceCallBack.AppControlType appControlType) {
            if (appControlType == AppControlDeviceCallBack.AppControlType.FIND_DEVICE_ENTER) {

            } else {

            }
        }

        @Override
        public void onFailed(AppControlDeviceCallBack.AppControlType appControlType) {

        }

    };

    /**
     * Bind result listener; only a success acts, every other outcome is ignored.
     */
    BindCallBack.ICallBack bindCallback = new BindCallBack.ICallBack() {
        @Override
        public void onSuccess() {

            // Reconnect after binding unless the user is in the settings screen
            new Handler().postDelayed(() ->
            {
                // Both conditions are read 20000 ms after the bind success, not when the callback
                // fired, so a bind lost or a settings screen opened in that window cancels the
                // reconnect.
                if (BLEManager.isBind() && !SilverLeafSettingsActivity.isInSetting) {
                    BLEManager.autoConnect();
                }
            }, 20000);

        }

        @Override
        public void onNeedAuth() {

        }

        @Override
        public void onReject() {

        }

        @Override
        public void onFailed(BindCallBack.BindFailedError bindFailedError) {

        }

        @Override
        public void onCancel() {
        }
    };

    /**
     * Registered so BLEManager has a receiver for this reply type; the empty bodies here and in
     * the following listeners mean such replies are dropped.
     */
    AppSendDataCallBack.ICallBack appSendDataCallBack = new AppSendDataCallBack.ICallBack() {

        @Override
        public void onFailed(AppSendDataCallBack.DataType dataType) {

        }

        @Override
        public void onSuccess(AppSendDataCallBack.DataType dataType) {

        }
    };

    AppControlDeviceCallBack.ICallBack appControlDeviceCallBack = new AppControlDeviceCallBack.ICallBack() {
        @Override
        public void onFailed(AppControlDeviceCallBack.AppControlType appControlType) {

        }

        @Override
        public void onSuccess(AppControlDeviceCallBack.AppControlType appControlType) {

        }
    };

    AppExchangeDataCallBack.ICallBack appExchangeDataCallBack = new AppExchangeDataCallBack.ICallBack() {
        @Override
        public void onDeviceNoticeAppPause(DeviceNoticeAppExchangeDataPausePara deviceNoticeAppExchangeDataPausePara) {

        }

        @Override
        public void onDeviceNoticeAppResume(DeviceNoticeAppExchangeDataResumePara deviceNoticeAppExchangeDataResumePara) {

        }

        @Override
        public void onDeviceNoticeAppStop(DeviceNoticeAppExchangeDataStopPara deviceNoticeAppExchangeDataStopPara) {

        }

        @Override
        public void onReplyExchangeDataStart(AppExchangeDataStartDeviceReplyData appExchangeDataStartDeviceReplyData) {

        }

        @Override
        public void onReplyExchangeDateIng(AppExchangeDataIngDeviceReplyData appExchangeDataIngDeviceReplyData) {

        }

        @Override
        public void onReplyExchangeDatePause(AppExchangeDataPauseDeviceReplyData appExchangeDataPauseDeviceReplyData) {

        }

        @Override
        public void onReplyExchangeDateResume(AppExchangeDataResumeDeviceReplyData appExchangeDataResumeDeviceReplyData) {

        }

        @Override
        public void onReplyExchangeDateStop(AppExchangeDataStopDeviceReplyData appExchangeDataStopDeviceReplyData) {

        }
    };

    DeviceControlAppCallBack.ICallBack deviceControlAppCallBack = new DeviceControlAppCallBack.ICallBack() {
        @Override
        public void onAntiLostNotice(boolean b, long l) {

        }

        @Override
        public void onControlEvent(DeviceControlAppCallBack.DeviceControlEventType deviceControlEventType) {

        }

        @Override
        public void onFindPhone(boolean b, long l) {

        }

        @Override
        public void onOneKeySOS(boolean b, long l) {

        }
    };

    DeviceExchangeDataCallBack.ICallBack deviceExchangeDataCallBack = new DeviceExchangeDataCallBack.ICallBack() {
        @Override
        public void onExchangeDataStart(DeviceExchangeDataStartPara deviceExchangeDataStartPara) {

        }

        @Override
        public void onExchangeDateIng(DeviceExchangeDataIngPara deviceExchangeDataIngPara) {

        }

        @Override
        public void onExchangeDatePause(DeviceExchangeDataPausePara deviceExchangeDataPausePara) {

        }

        @Override
        public void onExchangeDateResume(DeviceExchangeDataResumePara deviceExchangeDataResumePara) {

        }

        @Override
        public void onExchangeDateStop(DeviceExchangeDataStopPara deviceExchangeDataStopPara) {

        }
    };

    DeviceParaChangedCallBack.ICallBack deviceParaChangedCallBack = new DeviceParaChangedCallBack.ICallBack() {
        @Override
        public void onChanged(DeviceChangedPara deviceChangedPara) {

        }
    };

    GpsCallBack.IDeviceReplySetGpsCallBack gpsCallBack = new GpsCallBack.IDeviceReplySetGpsCallBack() {
        @Override
        public void onControlGps(ControlGpsReply controlGpsReply) {

        }

        @Override
        public void onSetConfigGps(boolean b) {

        }

        @Override
        public void onSetConnParam(ConnParamReply connParamReply) {

        }

        @Override
        public void onSetHotStartGpsPara(boolean b) {

        }
    };

    DeviceResponseCommonCallBack.ICallBack deviceResponseCommonCallBack = new DeviceResponseCommonCallBack.ICallBack() {
        @Override
        public void onCallBackJsonData(byte[] bytes, int i, int i1) {

        }

        @Override
        public void onCallBackSysEvt(int i, int i1, int i2, int i3) {

        }
    };

    /**
     * Device-info listener whose requests mostly come from getData; only the live-data and battery
     * replies are acted on.
     */
    GetDeviceInfoCallBack.ICallBack getDeviceInfoCallBack = new GetDeviceInfoCallBack.ICallBack() {
        @Override
        public void onGetTime(SystemTime systemTime) {

        }

        @Override
        public void onGetBasicInfo(BasicInfo basicInfo) {

        }

        @Override
        public void onGetFunctionTable(SupportFunctionInfo supportFunctionInfo) {

        }

        @Override
        public void onGetMacAddress(String s) {

        }

        @Override
        public void onGetActivityCount(ActivityDataCount activityDataCount) {


        }

        @Override
        public void onGetHIDInfo(HIDInfo hidInfo) {

        }

        @Override
        public void onGetLiveData(LiveData liveData) {
            Timber.d("GetDeviceInfoCallBack onGetLiveData: \n" + liveData.toString());
            // Persists the reply first; the two cached strings only feed the notification text,
            // which shows them the next time StartForegroundService builds it, since nothing here
            // refreshes a posted notification.
            parseLiveData(liveData);
            fore_calories = String.valueOf(liveData.totalCalories);
            fore_steps = String.valueOf(liveData.totalStep);
            Timber.d("fore_cal_steps : %s %s", fore_calories, fore_steps);


        }

        @Override
        public void onGetNoticeCenterSwitchStatus(NoticeSwitchInfo noticeSwitchInfo) {

        }

        @Override
        public void onGetBatteryInfo(BatteryInfo batteryInfo) {
            Timber.d("GetDeviceInfoCallBack onGetBatteryInfo: " + batteryInfo.toString());
            // String.valueOf on the whole BatteryInfo object stores its toString text, not a
            // single level number.
            fore_battery = String.valueOf(batteryInfo);
        }

        @Override
        public void onGetSNInfo(SNInfo snInfo) {

        }

        @Override
        public void onGetDeviceSummarySoftVersionInfo(DeviceSummarySoftVersionInfo deviceSummarySoftVersionInfo) {

        }
    };

    GetDeviceParaCallBack.ICallBack getDeviceParaCallBack = new GetDeviceParaCallBack.ICallBack() {
        @Override
        public void onGetDoNotDisturbPara(NotDisturbPara notDisturbPara) {

        }
    };

    /**
     * Result of setting commands; both outcomes are only logged.
     */
    SettingCallBack.ICallBack settingCallBack = new SettingCallBack.ICallBack() {
        @Override
        public void onSuccess(SettingCallBack.SettingType settingType) {
            Timber.d("Setting Success OK");
        }

        @Override
        public void onFailed(SettingCallBack.SettingType settingType) {
            Timber.d("Setting Failed OK");
        }
    };

    /**
     * Activity sync listener; activity records are logged, not stored.
     */
    SyncCallBack.IActivityCallBack syncActivityCallBack = new SyncCallBack.IActivityCallBack() {

        @Override
        public void onStart() {
            Timber.d("start sync config");
        }

        @Override
        public void onStop() {
            Timber.d("sync config stop!");
        }

        @Override
        public void onSuccess() {
            Timber.d("sync config data success!");
        }

        @Override
        public void onFailed() {
            Timber.d("sync config failed");
        }

        @Override
        public void onGetActivityData(HealthActivity healthActivity) {
            Timber.d("onGetActivityData \nhealthActivity : %s", healthActivity.toString());
        }
    };

    /**
     * Receives the sync started by startSyncHealthData in getData; sleep and heart-rate records
     * are stored, sport and blood-pressure records only logged.
     */
    SyncCallBack.IHealthCallBack syncHealthCallBack = new SyncCallBack.IHealthCallBack() {
        @Override
        public void onStart() {
            Timber.d("start sync health data");

        }

        @Override
        public void onStop() {
            Timber.d("sync health data stop!");
        }

        @Override
        public void onProgress(int i) {
            // The argument is a percentage, so 40 logs "progress = 40%".
            Timber.d("sync health data progress = " + i + "%");
        }

        @Override
        public void onSuccess() {
            Timber.d("sync health data success!");
            // After the whole sync succeeds, asks LocalDataManager for the stored GPS health
            // records.
            LocalDataManager.getAllHealthGps();

        }

        @Override
        public void onFailed() {
            // Calls this listener's own onStart, which only logs the start message; no new sync is
            // requested from BLEManager.
            onStart();
        }

        @Override
        public void onGetSportData(HealthSport healthSport, List<HealthSportItem> list) {
            Timber.d("onGetSportData \nhealthSport : %s \n List : %s", healthSport.toString(), Arrays.toString(new List[]{list}));

        }

        @Override
        public void onGetSleepData(HealthSleep healthSleep, List<HealthSleepItem> list) {
            Timber.d("onGetSleepData \n healthSleep : %s \nList : %s", healthSleep.toString(), Arrays.toString(new List[]{list}));

            int totalSleep = healthSleep.totalSleepMinutes;
            int deepSleep = healthSleep.deepSleepMinutes;
            int lightSleep = healthSleep.lightSleepMinutes;
            // Awake minutes are the part of the total that is neither deep nor light, e.g. total
            // 420, deep 120 and light 250 gives 420 - 120 - 250 = 50.
            int awakeTime = healthSleep.totalSleepMinutes - healthSleep.deepSleepMinutes - healthSleep.lightSleepMinutes;


            long dateMillis;
            Calendar stringCalendar = Calendar.getInstance();
            // Starting from the epoch means fields that the following sets leave alone hold fixed
            // epoch values instead of the current moment's.
            stringCalendar.setTimeInMillis(0);


            stringCalendar.set(Calendar.DATE, healthSleep.day);
            // Calendar.MONTH is zero-based, so subtracting one maps the record's month 3 to the
            // Calendar value 2.
            stringCalendar.set(Calendar.MONTH, healthSleep.month - 1);
            stringCalendar.set(Calendar.YEAR, healthSleep.year);

            // Read before the end time is applied, so dateMillis marks the record's day while
            // sleepEndedTime adds the end hour and minute to it.
            dateMillis = stringCalendar.getTimeInMillis();
            stringCalendar.set(Calendar.HOUR_OF_DAY, healthSleep.sleepEndedTimeH);
            stringCalendar.set(Calendar.MINUTE, healthSleep.sleepEndedTimeM);
            long sleepEndedTime = stringCalendar.getTimeInMillis();

            // The start is derived backwards from the end: 420 minutes gives 420 * 60 * 1000 =
            // 25,200,000 ms before sleepEndedTime.
            long sleepStartedTime = sleepEndedTime - (totalSleep * 60 * 1000);


            // Kept in the shared field, so onGetHeartRateData later passes this most recent sleep
            // record to updateRestingHr.
            sleepEntity = new SleepEntity(sleepStartedTime,
                    sleepEndedTime, dateMillis, totalSleep, deepSleep, lightSleep, awakeTime);
            SleepEntity record = sleepEntity;



            // subscribeOn runs both writes on an io thread and observeOn delivers the observer
            // callbacks on the main thread; an exception from either write ends in onError and is
            // only logged.
            Completable.fromAction(() -> {

                // Builds the same dd/MM/yyyy form parseLiveData uses, e.g. day 5 and month 3
                // become "05" and "03"; %02d leaves a four-digit year unchanged.
                String sleepDate = (String.format("%02d", healthSleep.day)) + "/" + String.format("%02d", healthSleep.month) + "/" + String.format("%02d", healthSleep.year);
                SharedPreferences spfUser = getSharedPreferences("spf_user", MODE_PRIVATE);
                LifeLogTrackTable lifeLogTrackTable = new LifeLogTrackTable(SLService.this);
                // The lifelog row is updated before the Room insert, so if updateSleep throws, the
                // insert below is skipped.
                lifeLogTrackTable.updateSleep(sleepDate, String.valueOf(totalSleep), record, spfUser);

                Timber.d("sleepEntity from watch: %s", record.toString());

                roomDB.sleepDao().insert(record);


            }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new CompletableObserver() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onComplete() {
                            Timber.d("Sleep Inserted");

                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e(e);
                        }
                    });
        }

        @Override
        public void onGetHeartRateData(HealthHeartRate healthHeartRate, List<HealthHeartRateItem> list) {
            // Same io-thread write and main-thread callbacks as the sleep handler.
            Completable.fromAction(() -> {

                String date = (String.format("%02d", healthHeartRate.day)) + "/" + String.format("%02d", healthHeartRate.month) + "/" + String.format("%02d", healthHeartRate.year);
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                // A ParseException is allowed inside fromAction and reaches onError; the parsed
                // Date is local midnight of the record's day and becomes the heart-rate entity's
                // timestamp.
                Date mDate = sdf.parse(date);
                SharedPreferences spfUser = getSharedPreferences("spf_user", MODE_PRIVATE);
                LifeLogTrackTable lifeLogTrackTable = new LifeLogTrackTable(SLService.this);
                // getSilentHeart supplies the resting value for both stores; the shared
                // sleepEntity passed here is whatever the last sleep reply set, null if none
                // arrived since the service was created.
                lifeLogTrackTable.updateRestingHr(date, String.valueOf(healthHeartRate.getSilentHeart()), sleepEntity, spfUser.getString("user_id", ""), spfUser);


                Timber.d("sleepEntity from watch: %s", healthHeartRate.toString());

                roomDB.hrDoa().insert(new HRDetailEntity(mDate.getTime(), healthHeartRate.getSilentHeart()));

            }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new CompletableObserver() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onComplete() {
                            Timber.d("Sleep Inserted");

                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e(e);
                        }
                    });

            // Runs right after subscribing, usually before the background write has finished.
            Timber.d("onGetHeartRateData \n %s \n%s", healthHeartRate.toString(), Arrays.toString(new List[]{list}));
        }

        @Override
        public void onGetBloodPressureData(HealthBloodPressed healthBloodPressed, List<HealthBloodPressedItem> list) {
            Timber.d("onGetBloodPressureData: " + healthBloodPressed.toString());
        }
    };

    /**
     * Registered only in onBind; every callback body is empty.
     */
    PhoneMsgNoticeCallBack.ICallBack iCallBack = new PhoneMsgNoticeCallBack.ICallBack() {
        @Override
        public void onNewMessage() {

        }

        @Override
        public void onCalling() {

        }

        @Override
        public void onStopCall() {

        }

        @Override
        public void onUnReadMessage() {

        }
    };

    /**
     * Builds the target from the saved name and MAC, with empty strings when nothing is saved.
     * When BLEManager already reports a connection it only requests fresh data, so repeated calls
     * don't start a second connection from here.
     */
    public void connect() {
        BLEDevice bleDevice = new BLEDevice();
        bleDevice.mDeviceName = spfUser.getString("sl_name", "");
        bleDevice.mDeviceAddress = spfUser.getString("sl_mac", "");
        if (!BLEManager.isConnected())
            BLEManager.connect(bleDevice);
        else {
            getData();
        }
    }

    /**
     * Delegates straight to connect; no retry or scheduling happens in this method.
     */
    public void autoConnect()
    {
        connect();
    }

    /**
     * Sends requests back to back without waiting; each reply arrives later on its registered
     * listener. An exception stops the sequence and is only printed, so requests after the failing
     * one are not sent.
     */
    public void getData() {
        Timber.d("calling getData");
        try {
            BLEManager.getBasicInfo();

            BLEManager.getFunctionTables();

            BLEManager.getMacAddress();

            BLEManager.getActivityCount();

            // The only call here whose return value is used, and only in the log.
            Timber.d("getV3HealthCount ==> %s",BLEManager.getV3HealthCount());

            BLEManager.getHIDInfo();

            BLEManager.getGpsStatus();

            BLEManager.getGpsInfo();

            BLEManager.getGpsHotPara();

            BLEManager.getDoNotDisturbPara();

            BLEManager.getBloodPressureData();

            // Starts the sync whose records reach syncHealthCallBack.
            BLEManager.startSyncHealthData();

            getHealthData();

            // bind is sent here as well as in onConnectSuccess; each bind success reply schedules
            // the delayed reconnect check in bindCallback.
            BLEManager.bind();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The animation broadcast goes out before the request, so progress shows while the live-data
     * reply is pending.
     */
    public void getHealthData() {
        startSyncAnimation();
        BLEManager.getLiveData();
    }

    /**
     * Shared between the sleep handler, which assigns it, and the heart-rate handler, which reads
     * it; null until the first sleep record.
     */
    SleepEntity sleepEntity;

    /**
     * Writes one reply twice: into LifeLogTrackTable on the calling thread, then into the Room
     * daily-activity table on an io thread. Both average and resting heart rate take the single
     * live heartRate value. The loaded broadcast goes out after the lifelog write and again from
     * stopSyncAnimation once the Room insert completes.
     */
    private void parseLiveData(LiveData liveData) {
        Timber.d("LiveData : \n%s", liveData.toString());
        // date is the key string for today's lifelog row; longDate is that string turned back into
        // millis by TimeToString.
        String date = TimeToString.convertMillsToFormat(System.currentTimeMillis(), "dd/MM/yyyy");
        long longDate = TimeToString.stringDateToMillis(date, "dd/MM/yyyy");

        LifeLogTrack lifeLogTrack = new LifeLogTrack();
        lifeLogTrack.setAvgHrtRate(String.valueOf(liveData.heartRate));
        lifeLogTrack.setDate(date);
        lifeLogTrack.setLongDate(longDate);
        lifeLogTrack.setRestHrtRate(String.valueOf(liveData.heartRate));
        lifeLogTrack.setTotalCalories(String.valueOf(liveData.totalCalories));
        lifeLogTrack.setTotalDistance(String.valueOf(liveData.totalDistances));
        lifeLogTrack.setTotalSteps(String.valueOf(liveData.totalStep));
        Timber.d("parseLiveData To lifeLogTrack: \n%s", lifeLogTrack.toString());
        new LifeLogTrackTable(this).insertEntity(lifeLogTrack);

        sendBroadcast(new Intent("com.dralerio.androidwearV2.ACTION_TODAYS_LIFELOG_LOADED"));

        lifeLogDailyActivityDao = roomDB.lifeLogDailyActivityDao();


        Completable.fromAction(() -> {

            Calendar stringCalendar = Calendar.getInstance();

            stringCalendar.setTimeInMillis(longDate);

            // Daily entries are keyed by the start of the day
            stringCalendar.set(Calendar.HOUR_OF_DAY, 0);
            stringCalendar.set(Calendar.MINUTE, 0);
            stringCalendar.set(Calendar.SECOND, 0);
            stringCalendar.set(Calendar.MILLISECOND, 0);

            long timestamp = stringCalendar.getTimeInMillis();
            // Fills an entity owned by this reply on the io thread.
            LifeLogDailyActivityEntity activityEntity = new LifeLogDailyActivityEntity();
            activityEntity.setTimeStamp(timestamp);
            activityEntity.setAvgHR(liveData.heartRate);
            activityEntity.setTotalCalories(liveData.totalCalories);
            activityEntity.setTotalDistance(liveData.totalDistances);
            activityEntity.setTotalSteps(liveData.totalStep);

            Timber.d("activityEntity: %s", activityEntity.toString());

            lifeLogDailyActivityDao.Insert(activityEntity);
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        Timber.d("DailyData Insert Complete : ");
                        // With the one in parseLiveData and the 7000 ms timer, receivers can get
                        // the loaded action up to three times per live-data reply.
                        stopSyncAnimation();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }
                });
    }

    /**
     * The timer guarantees a stop signal after 7000 ms even when the Room insert fails, since
     * onError does not stop the animation.
     */
    private void startSyncAnimation() {
        sendBroadcast(new Intent("com.dralerio.v2.dashboard.PlayAnimation"));
        new Handler().postDelayed(this::stopSyncAnimation, 7000);
    }

    /**
     * The stop signal reuses the "today's lifelog loaded" action, so one receiver handles both.
     */
    private void stopSyncAnimation() {
        sendBroadcast(new Intent("com.dralerio.androidwearV2.ACTION_TODAYS_LIFELOG_LOADED"));
    }

    /**
     * Returns the service object itself, so it serves only clients in the same process.
     */
    public class LocalBinder extends Binder {

        public SLService getService() {
            return SLService.this;
        }
    }

    /**
     * Only the two action strings do anything; any other action leaves the service running.
     * START_REDELIVER_INTENT asks Android to recreate the service after it is killed and redeliver
     * the last intent, so a start action shows the notification again.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent != null) {
            String action = intent.getAction();
            // Callers must set an action: a switch on a null String throws a NullPointerException.
            switch (action) {
                case ACTION_START_FOREGROUND_SERVICE:
                    StartForegroundService();

                    break;
                case ACTION_STOP_FOREGROUND_SERVICE:
                    StopForegroundService();

                    break;
            }
        }

        return START_REDELIVER_INTENT;
    }

    /**
     * The notification is a snapshot of whatever name and totals are cached when this runs.
     */
    private void StartForegroundService() {
        Timber.d("Start foreground service.");

        spfUser = getSharedPreferences("spf_user", MODE_PRIVATE);
        devicetype = spfUser.getInt("device_type", -1);
        Timber.d("fore_device : %s", devicetype);


        // 5 and 6 pick fixed names; any other value leaves fore_devicename as it was, null on the
        // first call.
        if (devicetype == 5) {
            fore_devicename = "Edge";
        } else if (devicetype == 6) {
            fore_devicename = "Edge HR";
        }

        // A saved string resource ID overrides the name chosen above unless it equals the default
        // resource.
        if (spfUser.getInt("device_type_name", R.string.dralerio_edge) != R.string.dralerio_edge) {
            fore_devicename = getResources().getString(spfUser.getInt("device_type_name", R.string.dralerio_edge));
        }


        // Placeholders keep the text readable before the first live-data reply.
        if (null == fore_calories) {
            fore_calories = "--";
        }

        if (null == fore_steps) {
            fore_steps = "--";
        }


        Intent activityIntent = new Intent(this, SilverLeafSettingsActivity.class);
        // Tapping the notification opens SilverLeafSettingsActivity.
        PendingIntent contentIntent = PendingIntent.getActivities(this, 0, new Intent[]{activityIntent}, 0);


        // On Android 8 and later the Channel_SilverLeaf channel must already exist for this to
        // show; setOngoing keeps it from being swiped away, and the icon's second argument is its
        // drawable level.
        Notification notification =
                new NotificationCompat.Builder(this, "Channel_SilverLeaf")
                        .setContentTitle(fore_devicename)
                        .setContentText("Calories : " + fore_calories + ",  Steps : " + fore_steps)
                        .setSmallIcon(R.drawable.actofiticon_24, 3)
                        .setColorized(true)
                        .setOngoing(true)
                        .setContentIntent(contentIntent)
                        .build();

        // Reusing ID 1 on a later start replaces this notification's content, the only way the
        // shown totals update.
        startForeground(1, notification);
    }



    /**
     * stopForeground(true) removes the notification and stopSelf ends the started state; bound
     * clients keep the service alive until they unbind.
     */
    private void StopForegroundService() {
        Timber.d("Stopping foreground service.");

        stopForeground(true);
        stopSelf();
    }


}
