/*
 * Builds the band's commands and hands them to SoLibNativeMethodWrapper. Settings and phone
 * notices become a Gson JSON payload that is written with their type code. Queries, the stop-call
 * request, reboot and sync are written as a bare type code. Bind, device-info and app-control
 * calls are passed on to the matching wrapper class. The int methods return the write result,
 * while the device-info and app-control methods return nothing.
 */
package com.vallelia.ble.protocol.cmd;

import com.google.gson.Gson;
import com.vallelia.ble.common.ByteDataConvertUtil;
import com.vallelia.ble.protocol.handler.SoLibNativeMethodWrapper;
import com.vallelia.ble.protocol.model.Alarm;
import com.vallelia.ble.protocol.model.BindPara;
import com.vallelia.ble.protocol.model.DisplayMode;
import com.vallelia.ble.protocol.model.IncomingCallInfo;
import com.vallelia.ble.protocol.model.LongSit;
import com.vallelia.ble.protocol.model.NewMessageInfo;
import com.vallelia.ble.protocol.model.SystemTime;
import com.vallelia.ble.protocol.model.Units;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The commands BLEManager sends: the bind, device-info and app-control commands of this package's
 * wrappers, and the setting, notice and sync commands, each as JSON on its type. Every method
 * returns the write result of the protocol layer (0 = sent).
 */
public class CmdWrapper {

    // setting types (replies are routed by SettingHandler)
    static final int TYPE_SET_ALARM = 3;
    static final int TYPE_SET_LONG_SIT = 101;
    static final int TYPE_SET_FIND_PHONE_SWITCH = 103;
    static final int TYPE_SET_TIME = 104;
    static final int TYPE_SET_UNIT = 108;
    static final int TYPE_SET_DISPLAY_MODE = 118;
    static final int TYPE_SET_SCREEN_BRIGHTNESS = 154;
    // phone notices (replies are routed by PhoneMsgNoticeHandler)
    static final int TYPE_INCOMING_CALL = 410;
    static final int TYPE_NEW_MESSAGE = 411;
    static final int TYPE_STOP_CALL = 412;
    // reboot (reply routed by RebootHandler)
    static final int TYPE_REBOOT = 403;
    // parameter and GPS queries
    static final int TYPE_GET_NOT_DISTURB_PARA = 320;
    static final int TYPE_GET_GPS_STATUS = 700;
    static final int TYPE_GET_GPS_INFO = 701;
    static final int TYPE_GET_GPS_HOT_PARA = 702;
    // health sync
    static final int TYPE_SYNC_HEALTH = 800;

    /**
     * Serializes with a new Gson on each call, so the JSON keys are the object's field names or
     * the map keys; the string is then turned into bytes by ByteDataConvertUtil and written under
     * the given type.
     */
    private static int writeJson(Object object, int type) {
        byte[] data = ByteDataConvertUtil.getJsonByte(new Gson().toJson(object));
        return SoLibNativeMethodWrapper.writeJsonData(data, type);
    }

    // bind

    public static int bind(BindPara bindPara) {
        return CmdBindWrapper.bind(bindPara);
    }

    public static int unbind() {
        return CmdBindWrapper.unbind();
    }

    // device info

    public static void getMacAddress() {
        CmdGetDeviceInfoWrapper.getMacAddress();
    }

    public static void getBasicInfo() {
        CmdGetDeviceInfoWrapper.getBasicInfo();
    }

    public static void getFunctionTables() {
        CmdGetDeviceInfoWrapper.getFunctionTables();
    }

    public static void getLiveData() {
        CmdGetDeviceInfoWrapper.getLiveData();
    }

    public static void getHIDInfo() {
        CmdGetDeviceInfoWrapper.getHIDInfo();
    }

    public static void getActivityCount() {
        CmdGetDeviceInfoWrapper.getActivityCount();
    }

    // app control

    public static void enterCameraMode() {
        CmdAppControlDeviceWrapper.enterCameraMode();
    }

    public static void exitCameraMode() {
        CmdAppControlDeviceWrapper.exitCameraMode();
    }

    public static void startFindDevice() {
        CmdAppControlDeviceWrapper.startFindDevice();
    }

    public static void stopFindDevice() {
        CmdAppControlDeviceWrapper.stopFindDevice();
    }

    public static void getBloodPressureData() {
        CmdAppControlDeviceWrapper.getBloodPressureData();
    }

    // settings

    /**
     * Sets the band's clock to the phone's current time.
     */
    public static int setTime() {
        // Calendar.getInstance gives the phone's current time in its default time zone, so the
        // band is set to the local wall-clock time.
        Calendar calendar = Calendar.getInstance();
        SystemTime time = new SystemTime();
        time.year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 sends 1 for January and 12 for December.
        time.monuth = calendar.get(Calendar.MONTH) + 1;
        time.day = calendar.get(Calendar.DAY_OF_MONTH);
        time.hour = calendar.get(Calendar.HOUR_OF_DAY);
        time.minute = calendar.get(Calendar.MINUTE);
        time.second = calendar.get(Calendar.SECOND);
        // Monday is 0 on the band
        time.week = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        // The week value above maps Calendar's Sunday=1..Saturday=7: Monday 2 gives (2+5)%7 = 0,
        // Sunday 1 gives 6%7 = 6, and Saturday 7 gives 12%7 = 5.
        return writeJson(time, TYPE_SET_TIME);
    }

    public static int setUnit(Units units) {
        return writeJson(units, TYPE_SET_UNIT);
    }

    public static int setDisplayMode(DisplayMode displayMode) {
        return writeJson(displayMode, TYPE_SET_DISPLAY_MODE);
    }

    public static int setScreenBrightness(int level) {
        // Sent as {"level": n}; the level is passed as given, with no range check here.
        Map<String, Integer> para = new HashMap<>();
        para.put("level", level);
        return writeJson(para, TYPE_SET_SCREEN_BRIGHTNESS);
    }

    public static int setFindPhoneSwitch(boolean onOff) {
        // Sent as {"onOff": true} or {"onOff": false}.
        Map<String, Boolean> para = new HashMap<>();
        para.put("onOff", onOff);
        return writeJson(para, TYPE_SET_FIND_PHONE_SWITCH);
    }

    public static int setAlarm(List<Alarm> alarms) {
        // The whole list goes under "items", so all alarms travel in one command; an empty list
        // sends an empty array.
        Map<String, Object> para = new HashMap<>();
        para.put("items", alarms);
        return writeJson(para, TYPE_SET_ALARM);
    }

    public static int setLongSit(LongSit longSit) {
        return writeJson(longSit, TYPE_SET_LONG_SIT);
    }

    // phone notices

    public static int setIncomingCallInfo(IncomingCallInfo info) {
        return writeJson(info, TYPE_INCOMING_CALL);
    }

    public static int setStopInComingCall() {
        // No payload: only the type code is written, as with reboot and the query and sync
        // requests below.
        return SoLibNativeMethodWrapper.writeJsonData(TYPE_STOP_CALL);
    }

    public static int setNewMessageDetailInfo(NewMessageInfo info) {
        return writeJson(info, TYPE_NEW_MESSAGE);
    }

    // other

    public static int reBoot() {
        return SoLibNativeMethodWrapper.writeJsonData(TYPE_REBOOT);
    }

    /**
     * Code 320 is the same value as ProtocolDispatcher.TYPE_NOT_DISTURB_PARA, whose JSON result is
     * decoded into NotDisturbPara.
     */
    public static int getDoNotDisturbPara() {
        return SoLibNativeMethodWrapper.writeJsonData(TYPE_GET_NOT_DISTURB_PARA);
    }

    public static int getGpsStatus() {
        return SoLibNativeMethodWrapper.writeJsonData(TYPE_GET_GPS_STATUS);
    }

    public static int getGpsInfo() {
        return SoLibNativeMethodWrapper.writeJsonData(TYPE_GET_GPS_INFO);
    }

    public static int getGpsHotPara() {
        return SoLibNativeMethodWrapper.writeJsonData(TYPE_GET_GPS_HOT_PARA);
    }

    public static int startSyncHealthData() {
        // Writes code 800, the same value as ProtocolDispatcher.TYPE_SYNC_HEALTH, whose int result
        // ends the sync; ProtocolDispatcher.onHealthSyncStart is a separate call, and it is the
        // one that resets the record count.
        return SoLibNativeMethodWrapper.writeJsonData(TYPE_SYNC_HEALTH);
    }
}
