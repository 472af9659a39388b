/*
 * Requests device information through the native wrapper and returns nothing to the caller. Most
 * queries use sysEvtSet with event base 9472 and a type from ProtocolDispatcher or a raw number.
 * The HID and activity-count requests use the writeJsonData overload that takes only a type.
 * Deprecated getters have empty bodies.
 */
package com.vallelia.ble.protocol.cmd;

import com.vallelia.ble.protocol.handler.ProtocolDispatcher;
import com.vallelia.ble.protocol.handler.SoLibNativeMethodWrapper;

/**
 * 获取设备信息
 */
class CmdGetDeviceInfoWrapper {


    /*获取设备的MAC地址*/
    public static void getMacAddress() {
        SoLibNativeMethodWrapper.sysEvtSet(9472, ProtocolDispatcher.TYPE_MAC_ADDRESS, 0,0);
    }

    /*获取设备的基本信息*/
    public static void getBasicInfo() {
        SoLibNativeMethodWrapper.sysEvtSet(9472, ProtocolDispatcher.TYPE_BASIC_INFO, 0, 0);
    }

    /**
     * 获取开关信息及功能列表
     */
    public static void getFunctionTables() {
        SoLibNativeMethodWrapper.sysEvtSet(9472, ProtocolDispatcher.TYPE_FUNCTION_TABLE, 0, 0);
    }

    /*获取用户功能列表*/
    public static void getUserFunctionTables() {
        // Raw codes 303 here and 311 in getExFunctionTables are passed as they are, not through a
        // ProtocolDispatcher constant.
        SoLibNativeMethodWrapper.sysEvtSet(9472, 303, 0, 0);
    }

    /*向设备请求扩展功能表*/
    public static void getExFunctionTables() {
        SoLibNativeMethodWrapper.sysEvtSet(9472, 311, 0, 0);
    }

    /**
     * 获取手表当前时间
     */
    public static void getTime() {
        SoLibNativeMethodWrapper.sysEvtSet(9472, ProtocolDispatcher.TYPE_TIME, 0, 0);
    }

    /*实时数据模式取数据*/
    public static void getLiveData() {
        SoLibNativeMethodWrapper.sysEvtSet(9472, ProtocolDispatcher.TYPE_LIVE_DATA, 0, 0);
    }

    /*向设备请求HID信息 */
    public static void getHIDInfo() {
        // This writeJsonData overload sends only a type code, with no JSON payload.
        SoLibNativeMethodWrapper.writeJsonData(ProtocolDispatcher.TYPE_HID_INFO);
    }

    /*获取活动次数*/
    public static void getActivityCount() {
        SoLibNativeMethodWrapper.writeJsonData(ProtocolDispatcher.TYPE_ACTIVITY_COUNT);

    }

    public static void getDeviceSummarySoftVersionInfo(){
        // Uses the two-argument sysEvtSet overload, without the two trailing zeros the other
        // queries pass.
        SoLibNativeMethodWrapper.sysEvtSet(9472, ProtocolDispatcher.TYPE_SOFT_VERSION);
    }
    /*获取电池信息，已废弃，空实现*/
    @Deprecated
    public static void getBatteryInfo() {
    }

    /*查看通知开关状态，已废弃，空实现*/
    @Deprecated
    public static void getNoticeSwitchState() {
    }

    /**
     * 获取SN信息，已废弃，空实现
     */
    @Deprecated
    public static void getSNInfo() {
    }



}
