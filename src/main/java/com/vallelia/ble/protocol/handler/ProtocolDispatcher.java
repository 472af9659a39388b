/*
 * Takes each decoded band result, either an int result or a JSON byte payload, and reports it to
 * DeviceResponseCommonCallBack before doing anything else. It then picks a destination by type
 * code. The type groups owned by other handlers are tested first, and the first group whose check
 * accepts the type wins. The remaining codes are bind, device info and health sync, which are
 * handled here. Health sync keeps static state across calls: onHealthSyncStart sets the flag and
 * zeroes the count, each record message adds one, and the int result of type 800 clears the flag
 * and saves the count.
 */
package com.vallelia.ble.protocol.handler;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.vallelia.ble.callback.BindCallBack;
import com.vallelia.ble.callback.DeviceParaChangedCallBack;
import com.vallelia.ble.callback.DeviceResponseCommonCallBack;
import com.vallelia.ble.callback.GetDeviceInfoCallBack;
import com.vallelia.ble.callback.GetDeviceParaCallBack;
import com.vallelia.ble.callback.SyncCallBack;
import com.vallelia.ble.common.ByteDataConvertUtil;
import com.vallelia.ble.data.manage.SPDataUtils;
import com.vallelia.ble.data.manage.database.HealthActivity;
import com.vallelia.ble.data.manage.database.HealthBloodPressed;
import com.vallelia.ble.data.manage.database.HealthBloodPressedItem;
import com.vallelia.ble.data.manage.database.HealthHeartRate;
import com.vallelia.ble.data.manage.database.HealthHeartRateItem;
import com.vallelia.ble.data.manage.database.HealthSleep;
import com.vallelia.ble.data.manage.database.HealthSleepItem;
import com.vallelia.ble.data.manage.database.HealthSport;
import com.vallelia.ble.data.manage.database.HealthSportItem;
import com.vallelia.ble.logs.LogTool;
import com.vallelia.ble.protocol.model.ActivityDataCount;
import com.vallelia.ble.protocol.model.BasicInfo;
import com.vallelia.ble.protocol.model.BatteryInfo;
import com.vallelia.ble.protocol.model.DeviceChangedPara;
import com.vallelia.ble.protocol.model.DeviceSummarySoftVersionInfo;
import com.vallelia.ble.protocol.model.HIDInfo;
import com.vallelia.ble.protocol.model.LiveData;
import com.vallelia.ble.protocol.model.NotDisturbPara;
import com.vallelia.ble.protocol.model.NoticeSwitchInfo;
import com.vallelia.ble.protocol.model.SNInfo;
import com.vallelia.ble.protocol.model.SupportFunctionInfo;
import com.vallelia.ble.protocol.model.SystemTime;

import java.util.ArrayList;
import java.util.List;

/**
 * Routes each result the protocol layer decodes: first to DeviceResponseCommonCallBack, then by
 * type to the handler of its group (settings, app control, device control, ...) or to the
 * device-info, bind and health-sync callbacks handled here. Runs on the main thread.
 */
public class ProtocolDispatcher {
    private static final String TAG = "ProtocolDispatcher";

    // bind
    public static final int TYPE_BIND = 200;
    public static final int TYPE_UNBIND = 201;
    public static final int TYPE_BIND_AUTH = 202;
    /**
     * Result values of TYPE_BIND, passed to handleBindResult as they come; a TYPE_BIND_AUTH result
     * is mapped onto the first two only.
     */
    public static final int BIND_RESULT_SUCCESS = 0;
    public static final int BIND_RESULT_REJECT = 1;
    public static final int BIND_RESULT_NEED_AUTH = 2;

    // device info
    public static final int TYPE_MAC_ADDRESS = 300;
    /**
     * Codes of JSON results decoded in onJsonResult. When no group handler claims one, it goes to
     * GetDeviceInfoCallBack, except 320, which goes to GetDeviceParaCallBack, and 330, which goes
     * to DeviceParaChangedCallBack.
     */
    public static final int TYPE_BASIC_INFO = 301;
    public static final int TYPE_FUNCTION_TABLE = 302;
    public static final int TYPE_LIVE_DATA = 304;
    public static final int TYPE_TIME = 305;
    public static final int TYPE_SN_INFO = 306;
    public static final int TYPE_BATTERY_INFO = 307;
    public static final int TYPE_NOTICE_SWITCH = 308;
    public static final int TYPE_ACTIVITY_COUNT = 309;
    public static final int TYPE_HID_INFO = 310;
    public static final int TYPE_SOFT_VERSION = 315;
    public static final int TYPE_NOT_DISTURB_PARA = 320;
    public static final int TYPE_DEVICE_PARA_CHANGED = 330;

    // health sync
    public static final int TYPE_SYNC_HEALTH = 800;
    /**
     * Codes 801 to 804 arrive as a SyncRecord and 805 as a bare HealthActivity; 800 comes back as
     * an int result that ends the sync.
     */
    public static final int TYPE_SYNC_SPORT_DATA = 801;
    public static final int TYPE_SYNC_SLEEP_DATA = 802;
    public static final int TYPE_SYNC_HEART_RATE_DATA = 803;
    public static final int TYPE_SYNC_BLOOD_PRESSURE_DATA = 804;
    public static final int TYPE_SYNC_ACTIVITY_DATA = 805;

    /**
     * One synced day: its summary, its items and the sync progress in percent.
     */
    private static class SyncRecord<S, I> {
        /**
         * Gson fills these fields by name, so the record JSON must use the keys progress, summary
         * and items; a missing key leaves 0 or null.
         */
        int progress;
        S summary;
        List<I> items;
    }

    /**
     * Shared by every call; only one sync is tracked at a time, and a second start before the end
     * simply zeroes the count again.
     */
    private static boolean sIsSyncingHealth = false;
    /**
     * A snapshot taken at each sync end, which keeps the previous value while a new sync is
     * running.
     */
    private static int sLastSyncRecordCount = 0;
    private static int sSyncRecordCount = 0;

    /**
     * Marks the start of a health sync, so its records are counted and its end reported.
     */
    public static void onHealthSyncStart() {
        // The flag is set before the callback, so a listener that calls isSyncingHealth from
        // onHealthStart already sees true; sLastSyncRecordCount is untouched until the end.
        sIsSyncingHealth = true;
        sSyncRecordCount = 0;
        SyncCallBack.onHealthStart();
    }

    public static boolean isSyncingHealth() {
        return sIsSyncingHealth;
    }

    /**
     * How many health records the last finished sync brought.
     */
    public static int getLastSyncRecordCount() {
        return sLastSyncRecordCount;
    }

    public static void onIntResult(int type, int result, int errCode) {
        // Runs for every type, whether or not anything below matches it.
        DeviceResponseCommonCallBack.onCallBackSysEvt(0, type, result, errCode);
        // Order matters: the group checks run top to bottom, and only the first that accepts the
        // type handles it; bind, unbind and sync are reached only if none does.
        if (SettingHandler.is0x03SettingType(type)) {
            SettingHandler.handleIntResult(type, result, errCode);
        } else if (AppControlHandler.is0x06AppControlType(type)) {
            AppControlHandler.handleIntResult(type, result, errCode);
        } else if (DeviceControlHandler.is0x07DeviceControlType(type)) {
            DeviceControlHandler.handleIntResult(type, result, errCode);
        } else if (PhoneMsgNoticeHandler.is0x05PhoneNoticeType(type)) {
            PhoneMsgNoticeHandler.handleIntResult(type, result, errCode);
        } else if (AppSendDataHandler.is0x0AAppSendDataType(type)) {
            AppSendDataHandler.handleIntResult(type, result, errCode);
        } else if (DataExchangeHandler.is0x10DataExchangeType(type)) {
            DataExchangeHandler.handleIntResult(type, result, errCode);
        } else if (OtherProtocolHandler.isOtherProtocolType(type)) {
            OtherProtocolHandler.handleIntResult(type, result, errCode);
        } else if (RebootHandler.is0xF0RebootType(type)) {
            RebootHandler.handleIntResult(type, result, errCode);
        } else if (type == TYPE_BIND) {
            handleBindResult(result);
        } else if (type == TYPE_BIND_AUTH) {
            // Auth has only pass or fail: 0 becomes success and any other value, e.g. 2, becomes
            // reject, so this path never reaches need-auth or the unknown-failure callback.
            handleBindResult(result == 0 ? BIND_RESULT_SUCCESS : BIND_RESULT_REJECT);
        } else if (type == TYPE_UNBIND) {
            // Only a 0 result clears the stored bind flag; any other result leaves the flag as it
            // was and sends no callback from here.
            if (result == 0) {
                SPDataUtils.getInstance().setBind(false);
            }
        } else if (type == TYPE_SYNC_HEALTH) {
            // 0 means the sync finished well and any other value reports failure; both end the
            // sync.
            handleHealthSyncEnd(result == 0);
        } else {
            LogTool.p(TAG, "int result of type " + type + " not handled");
        }
    }

    private static void handleBindResult(int result) {
        // The stored bind flag is set before onSuccess, so listeners already read it as bound; any
        // value other than 0, 1 or 2 is reported as an unknown failure.
        switch (result) {
            case BIND_RESULT_SUCCESS:
                SPDataUtils.getInstance().setBind(true);
                BindCallBack.onSuccess();
                break;
            case BIND_RESULT_REJECT:
                BindCallBack.onReject();
                break;
            case BIND_RESULT_NEED_AUTH:
                BindCallBack.onNeedAuth();
                break;
            default:
                BindCallBack.onFailed(BindCallBack.BindFailedError.UNKNOWN);
                break;
        }
    }

    private static void handleHealthSyncEnd(boolean isSuccess) {
        // Clears the flag and copies the count even if no start was seen; since only
        // onHealthSyncStart zeroes the count, the value left from earlier records is saved then.
        sIsSyncingHealth = false;
        sLastSyncRecordCount = sSyncRecordCount;
        if (isSuccess) {
            // On success, progress is forced to 100 before onHealthSuccess, whatever the last
            // record reported; onHealthStop comes last on both paths.
            SyncCallBack.onHealthProgress(100);
            SyncCallBack.onHealthSuccess();
        } else {
            SyncCallBack.onHealthFailed();
        }
        SyncCallBack.onHealthStop();
    }

    public static void onJsonResult(int type, byte[] data, int errCode) {
        // Every JSON result reaches this callback first, raw and not yet decoded.
        DeviceResponseCommonCallBack.onCallBackJsonData(data, type, errCode);
        // These three groups decode the bytes themselves and return at once, so the switch below
        // never sees their types.
        if (SettingHandler.is0x03SettingType(type)) {
            SettingHandler.handleJsonResult(type, data, errCode);
            return;
        } else if (AppControlHandler.is0x06AppControlType(type)) {
            AppControlHandler.handleJsonResult(type, data, errCode);
            return;
        } else if (DataExchangeHandler.is0x10DataExchangeType(type)) {
            DataExchangeHandler.handleJsonResult(type, data, errCode);
            return;
        }
        // The bytes are decoded once into a string and parsed with a new Gson per call; each case
        // picks its own model class.
        String json = ByteDataConvertUtil.bytetoString(data);
        Gson gson = new Gson();
        switch (type) {
            case TYPE_MAC_ADDRESS:
                JsonObject mac = gson.fromJson(json, JsonObject.class);
                // A missing payload object or an absent macAddr key gives an empty string rather
                // than null.
                GetDeviceInfoCallBack.onGetMacAddress(mac != null && mac.has("macAddr") ? mac.get("macAddr").getAsString() : "");
                break;
            case TYPE_BASIC_INFO:
                BasicInfo basicInfo = gson.fromJson(json, BasicInfo.class);
                // onGetBasicInfo receives the parsed object even when it is null; the battery
                // callback below is sent only for a non-null one, built from its energe and
                // battStatus fields.
                GetDeviceInfoCallBack.onGetBasicInfo(basicInfo);
                // the basic info carries the battery level (energe) too
                if (basicInfo == null) {
                    break;
                }
                BatteryInfo batteryInfo = new BatteryInfo();
                batteryInfo.level = basicInfo.energe;
                batteryInfo.status = basicInfo.battStatus;
                GetDeviceInfoCallBack.onGetBatteryInfo(batteryInfo);
                break;
            case TYPE_BATTERY_INFO:
                GetDeviceInfoCallBack.onGetBatteryInfo(gson.fromJson(json, BatteryInfo.class));
                break;
            case TYPE_FUNCTION_TABLE:
                GetDeviceInfoCallBack.onGetFunctionTable(gson.fromJson(json, SupportFunctionInfo.class));
                break;
            case TYPE_LIVE_DATA:
                GetDeviceInfoCallBack.onGetLiveData(gson.fromJson(json, LiveData.class));
                break;
            case TYPE_TIME:
                GetDeviceInfoCallBack.onGetTime(gson.fromJson(json, SystemTime.class));
                break;
            case TYPE_SN_INFO:
                GetDeviceInfoCallBack.onGetSNInfo(gson.fromJson(json, SNInfo.class));
                break;
            case TYPE_NOTICE_SWITCH:
                GetDeviceInfoCallBack.onGetNoticeCenterSwitchStatus(gson.fromJson(json, NoticeSwitchInfo.class));
                break;
            case TYPE_ACTIVITY_COUNT:
                GetDeviceInfoCallBack.onGetActivityCount(gson.fromJson(json, ActivityDataCount.class));
                break;
            case TYPE_HID_INFO:
                GetDeviceInfoCallBack.onGetHIDInfo(gson.fromJson(json, HIDInfo.class));
                break;
            case TYPE_SOFT_VERSION:
                GetDeviceInfoCallBack.onGetDeviceSummarySoftVersionInfo(gson.fromJson(json, DeviceSummarySoftVersionInfo.class));
                break;
            case TYPE_NOT_DISTURB_PARA:
                GetDeviceParaCallBack.onGetDoNotDisturbPara(gson.fromJson(json, NotDisturbPara.class));
                break;
            case TYPE_DEVICE_PARA_CHANGED:
                DeviceParaChangedCallBack.onChanged(gson.fromJson(json, DeviceChangedPara.class));
                break;
            case TYPE_SYNC_SPORT_DATA: {
                // The anonymous TypeToken subclass keeps the generic arguments that erasure would
                // drop, so Gson builds HealthSport and HealthSportItem objects rather than plain
                // maps; the other record cases do the same.
                SyncRecord<HealthSport, HealthSportItem> record = gson.fromJson(json,
                        new TypeToken<SyncRecord<HealthSport, HealthSportItem>>() { }.getType());
                // Counts the record and forwards its progress before the data callback, so
                // listeners see the progress first.
                onSyncRecord(record);
                // The callback never gets null items: a record without items gets an empty list.
                SyncCallBack.onGetSportData(record.summary, items(record));
                break;
            }
            case TYPE_SYNC_SLEEP_DATA: {
                SyncRecord<HealthSleep, HealthSleepItem> record = gson.fromJson(json,
                        new TypeToken<SyncRecord<HealthSleep, HealthSleepItem>>() { }.getType());
                onSyncRecord(record);
                SyncCallBack.onGetSleepData(record.summary, items(record));
                break;
            }
            case TYPE_SYNC_HEART_RATE_DATA: {
                SyncRecord<HealthHeartRate, HealthHeartRateItem> record = gson.fromJson(json,
                        new TypeToken<SyncRecord<HealthHeartRate, HealthHeartRateItem>>() { }.getType());
                onSyncRecord(record);
                SyncCallBack.onGetHeartRateData(record.summary, items(record));
                break;
            }
            case TYPE_SYNC_BLOOD_PRESSURE_DATA: {
                SyncRecord<HealthBloodPressed, HealthBloodPressedItem> record = gson.fromJson(json,
                        new TypeToken<SyncRecord<HealthBloodPressed, HealthBloodPressedItem>>() { }.getType());
                onSyncRecord(record);
                SyncCallBack.onGetBloodPressureData(record.summary, items(record));
                break;
            }
            case TYPE_SYNC_ACTIVITY_DATA:
                // Activity data counts as a record too, but it carries no progress, so
                // onHealthProgress is not called for it.
                sSyncRecordCount++;
                SyncCallBack.onGetActivityData(gson.fromJson(json, HealthActivity.class));
                break;
            default:
                LogTool.p(TAG, "json result of type " + type + " not handled");
                break;
        }
    }

    private static void onSyncRecord(SyncRecord<?, ?> record) {
        // Each record adds one, e.g. two sleep days, one sport day and one activity message give
        // 4, which becomes the last count when type 800 ends the sync.
        sSyncRecordCount++;
        SyncCallBack.onHealthProgress(record.progress);
    }

    private static <I> List<I> items(SyncRecord<?, I> record) {
        return record.items == null ? new ArrayList<I>() : record.items;
    }
}
