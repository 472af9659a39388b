/*
 * Fans out each device information reply to every listener that implements ICallBack. Each static
 * method asks CallBackManager for the current listeners at call time and calls the matching
 * interface method on each one, passing its argument unchanged. The class keeps no state of its
 * own, so the listeners registered when the static method runs decide who hears a reply, and a
 * listener registered later misses earlier replies.
 */
package com.vallelia.ble.callback;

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

/**
 * Replies to device information requests.
 */
public class GetDeviceInfoCallBack {

    /**
     * A listener implements all eleven methods even if it cares about only one reply; each static
     * dispatcher below calls only the method that matches its own reply kind.
     */
    public interface ICallBack {
        void onGetTime(SystemTime systemTime);

        void onGetBasicInfo(BasicInfo basicInfo);

        void onGetFunctionTable(SupportFunctionInfo supportFunctionInfo);

        void onGetMacAddress(String macAddress);

        void onGetActivityCount(ActivityDataCount activityDataCount);

        void onGetHIDInfo(HIDInfo hidInfo);

        void onGetLiveData(LiveData liveData);

        void onGetNoticeCenterSwitchStatus(NoticeSwitchInfo noticeSwitchInfo);

        void onGetBatteryInfo(BatteryInfo batteryInfo);

        void onGetSNInfo(SNInfo snInfo);

        void onGetDeviceSummarySoftVersionInfo(DeviceSummarySoftVersionInfo info);
    }

    public static void onGetTime(SystemTime systemTime) {
        // Listeners are called one after another on the caller's thread. The loop has no catch, so
        // an exception from one listener ends the loop and the remaining listeners miss this
        // reply.
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onGetTime(systemTime);
        }
    }

    public static void onGetBasicInfo(BasicInfo basicInfo) {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onGetBasicInfo(basicInfo);
        }
    }

    public static void onGetFunctionTable(SupportFunctionInfo supportFunctionInfo) {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onGetFunctionTable(supportFunctionInfo);
        }
    }

    /**
     * The address is forwarded as a plain string without parsing or a format check, so a null or
     * empty value reaches listeners as it is.
     */
    public static void onGetMacAddress(String macAddress) {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onGetMacAddress(macAddress);
        }
    }

    public static void onGetActivityCount(ActivityDataCount activityDataCount) {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onGetActivityCount(activityDataCount);
        }
    }

    public static void onGetHIDInfo(HIDInfo hidInfo) {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onGetHIDInfo(hidInfo);
        }
    }

    public static void onGetLiveData(LiveData liveData) {
        // Every listener receives the same LiveData object, so a change one listener makes to it
        // is seen by the listeners called after it.
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onGetLiveData(liveData);
        }
    }

    public static void onGetNoticeCenterSwitchStatus(NoticeSwitchInfo noticeSwitchInfo) {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onGetNoticeCenterSwitchStatus(noticeSwitchInfo);
        }
    }

    public static void onGetBatteryInfo(BatteryInfo batteryInfo) {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onGetBatteryInfo(batteryInfo);
        }
    }

    public static void onGetSNInfo(SNInfo snInfo) {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onGetSNInfo(snInfo);
        }
    }

    public static void onGetDeviceSummarySoftVersionInfo(DeviceSummarySoftVersionInfo info) {
        for (ICallBack callBack : CallBackManager.getManager().getCallBacks(ICallBack.class)) {
            callBack.onGetDeviceSummarySoftVersionInfo(info);
        }
    }
}
