/*
 * Dispatches two separate sync flows, activity and health, to listeners of two interfaces, which
 * CallBackManager returns per interface. Each static method fetches the current listeners of its
 * interface and calls the matching method on each, so activity events never reach IHealthCallBack
 * listeners and health events never reach IActivityCallBack listeners. Lifecycle calls (start,
 * stop, success, failed) and per-record data calls share one listener set per flow. This class
 * enforces no order among them and forwards whatever sequence its callers produce.
 */
package com.vallelia.ble.callback;

import com.vallelia.ble.data.manage.database.HealthActivity;
import com.vallelia.ble.data.manage.database.HealthBloodPressed;
import com.vallelia.ble.data.manage.database.HealthBloodPressedItem;
import com.vallelia.ble.data.manage.database.HealthHeartRate;
import com.vallelia.ble.data.manage.database.HealthHeartRateItem;
import com.vallelia.ble.data.manage.database.HealthSleep;
import com.vallelia.ble.data.manage.database.HealthSleepItem;
import com.vallelia.ble.data.manage.database.HealthSport;
import com.vallelia.ble.data.manage.database.HealthSportItem;
import java.util.List;

/**
 * Progress and records of the activity and health data syncs.
 */
public class SyncCallBack {

    /**
     * The activity flow reports no progress, only lifecycle events and one HealthActivity per
     * onGetActivityData call.
     */
    public interface IActivityCallBack {
        void onStart();

        void onStop();

        void onSuccess();

        void onFailed();

        void onGetActivityData(HealthActivity healthActivity);
    }

    /**
     * The health flow adds progress and four record kinds, each a daily summary paired with its
     * item list.
     */
    public interface IHealthCallBack {
        void onStart();

        void onStop();

        void onProgress(int progress);

        void onSuccess();

        void onFailed();

        void onGetSportData(HealthSport healthSport, List<HealthSportItem> items);

        void onGetSleepData(HealthSleep healthSleep, List<HealthSleepItem> items);

        void onGetHeartRateData(HealthHeartRate healthHeartRate, List<HealthHeartRateItem> items);

        void onGetBloodPressureData(HealthBloodPressed healthBloodPressed, List<HealthBloodPressedItem> items);
    }

    public static void onActivityStart() {
        for (IActivityCallBack callBack : CallBackManager.getManager().getCallBacks(IActivityCallBack.class)) {
            callBack.onStart();
        }
    }

    public static void onActivityStop() {
        for (IActivityCallBack callBack : CallBackManager.getManager().getCallBacks(IActivityCallBack.class)) {
            callBack.onStop();
        }
    }

    public static void onActivitySuccess() {
        for (IActivityCallBack callBack : CallBackManager.getManager().getCallBacks(IActivityCallBack.class)) {
            callBack.onSuccess();
        }
    }

    /**
     * Each lifecycle dispatcher fetches listeners afresh, so a listener registered after
     * onActivityStart still gets onActivitySuccess or onActivityFailed for the same sync.
     */
    public static void onActivityFailed() {
        for (IActivityCallBack callBack : CallBackManager.getManager().getCallBacks(IActivityCallBack.class)) {
            callBack.onFailed();
        }
    }

    public static void onGetActivityData(HealthActivity healthActivity) {
        for (IActivityCallBack callBack : CallBackManager.getManager().getCallBacks(IActivityCallBack.class)) {
            callBack.onGetActivityData(healthActivity);
        }
    }

    public static void onHealthStart() {
        for (IHealthCallBack callBack : CallBackManager.getManager().getCallBacks(IHealthCallBack.class)) {
            callBack.onStart();
        }
    }

    public static void onHealthStop() {
        for (IHealthCallBack callBack : CallBackManager.getManager().getCallBacks(IHealthCallBack.class)) {
            callBack.onStop();
        }
    }

    /**
     * The progress value is forwarded as given, without clamping or a range check, so listeners
     * see exactly the number the caller passed.
     */
    public static void onHealthProgress(int progress) {
        for (IHealthCallBack callBack : CallBackManager.getManager().getCallBacks(IHealthCallBack.class)) {
            callBack.onProgress(progress);
        }
    }

    public static void onHealthSuccess() {
        for (IHealthCallBack callBack : CallBackManager.getManager().getCallBacks(IHealthCallBack.class)) {
            callBack.onSuccess();
        }
    }

    public static void onHealthFailed() {
        for (IHealthCallBack callBack : CallBackManager.getManager().getCallBacks(IHealthCallBack.class)) {
            callBack.onFailed();
        }
    }

    /**
     * The summary and the item list go to every listener as the same references, so a listener
     * that modifies or clears the list changes what the listeners after it receive. A null list is
     * passed through unchanged.
     */
    public static void onGetSportData(HealthSport healthSport, List<HealthSportItem> items) {
        for (IHealthCallBack callBack : CallBackManager.getManager().getCallBacks(IHealthCallBack.class)) {
            callBack.onGetSportData(healthSport, items);
        }
    }

    public static void onGetSleepData(HealthSleep healthSleep, List<HealthSleepItem> items) {
        for (IHealthCallBack callBack : CallBackManager.getManager().getCallBacks(IHealthCallBack.class)) {
            callBack.onGetSleepData(healthSleep, items);
        }
    }

    public static void onGetHeartRateData(HealthHeartRate healthHeartRate, List<HealthHeartRateItem> items) {
        for (IHealthCallBack callBack : CallBackManager.getManager().getCallBacks(IHealthCallBack.class)) {
            callBack.onGetHeartRateData(healthHeartRate, items);
        }
    }

    public static void onGetBloodPressureData(HealthBloodPressed healthBloodPressed, List<HealthBloodPressedItem> items) {
        for (IHealthCallBack callBack : CallBackManager.getManager().getCallBacks(IHealthCallBack.class)) {
            callBack.onGetBloodPressureData(healthBloodPressed, items);
        }
    }
}
