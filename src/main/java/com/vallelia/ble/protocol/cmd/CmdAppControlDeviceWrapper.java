/*
 * Static commands that turn app actions into calls on the native wrapper. The mode and find
 * actions send fixed event codes under EVT_BASE_APP_SET with zero arguments. The blood-pressure
 * actions serialise a BloodPressureMeasurePara with Gson, convert it to bytes and write it as JSON
 * type 127, with a flag that picks the action. Deprecated methods have empty bodies.
 */
package com.vallelia.ble.protocol.cmd;

import com.google.gson.Gson;
import com.vallelia.ble.common.ByteDataConvertUtil;
import com.vallelia.ble.protocol.handler.SoLibNativeMethodWrapper;
import com.vallelia.ble.protocol.model.BloodPressureMeasurePara;

/**
 * app控制设备
 */
class CmdAppControlDeviceWrapper {

    /*APP控制设备开启音乐模式*/
    public static void enterMusicMode() {
        // Codes come in pairs: 500/501 for music, 502/503 for camera and 504/505 for find device,
        // with the even code entering and the odd code leaving.
        SoLibNativeMethodWrapper.sysEvtSet(SoLibNativeMethodWrapper.EVT_BASE_APP_SET, 500, 0,0);
    }

    /*APP控制设备退出音乐模式*/
    public static void exitMusicMode() {
        SoLibNativeMethodWrapper.sysEvtSet(SoLibNativeMethodWrapper.EVT_BASE_APP_SET, 501, 0,0);
    }

    /*APP控制设备开启自拍模式*/
    public static void enterCameraMode() {
        SoLibNativeMethodWrapper.sysEvtSet(SoLibNativeMethodWrapper.EVT_BASE_APP_SET, 502, 0,0);
    }

    /*APP控制设备关闭自拍模式*/
    public static void exitCameraMode() {
        SoLibNativeMethodWrapper.sysEvtSet(SoLibNativeMethodWrapper.EVT_BASE_APP_SET, 503, 0,0);
    }


    /*APP控制设备开启寻找设备*/
    public static void startFindDevice() {
        SoLibNativeMethodWrapper.sysEvtSet(SoLibNativeMethodWrapper.EVT_BASE_APP_SET, 504, 0,0);
    }

    /*APP控制设备关闭寻找设备*/
    public static void stopFindDevice() {
        SoLibNativeMethodWrapper.sysEvtSet(SoLibNativeMethodWrapper.EVT_BASE_APP_SET, 505, 0,0);
    }

    /*APP控制设备开始测量血压*/
    public static void startMeasureBloodPressure() {
        BloodPressureMeasurePara bloodPressureMeasurePara = new BloodPressureMeasurePara();
        // Only flag is set, so every other field is serialised at its default; flag 1 starts a
        // measurement, 2 stops it (as in stopMeasureBloodPressure) and 3 fetches the data.
        bloodPressureMeasurePara.flag = 1;
        Gson gson = new Gson();
        byte[] data = ByteDataConvertUtil.stringToByte(gson.toJson(bloodPressureMeasurePara));

        // All three blood-pressure calls share type 127, so the flag in the JSON is the only thing
        // that tells them apart.
        SoLibNativeMethodWrapper.writeJsonData(data, 127);
    }

    /*APP控制设备结束测量血压*/
    public static void stopMeasureBloodPressure() {
        BloodPressureMeasurePara bloodPressureMeasurePara = new BloodPressureMeasurePara();
        bloodPressureMeasurePara.flag = 2;
        Gson gson = new Gson();
        byte[] data = ByteDataConvertUtil.stringToByte(gson.toJson(bloodPressureMeasurePara));

        SoLibNativeMethodWrapper.writeJsonData(data, 127);
    }

    /*APP控制设备获取血压数据*/
    public static void getBloodPressureData() {
        BloodPressureMeasurePara bloodPressureMeasurePara = new BloodPressureMeasurePara();
        bloodPressureMeasurePara.flag = 3;
        Gson gson = new Gson();
        byte[] data = ByteDataConvertUtil.stringToByte(gson.toJson(bloodPressureMeasurePara));

        SoLibNativeMethodWrapper.writeJsonData(data, 127);
    }

    /**
     * 控制硬件执行或停止某功能，已废弃，空实现
     */
    @Deprecated
    public static void controlHardWare(long functionType, long value) {
    }
    /*APP控制设备进入单次运动，已废弃，空实现*/
    @Deprecated
    public static void enterOnceSportMode() {
    }

    /*APP控制设备退出单次运动，已废弃，空实现*/
    @Deprecated
    public static void exitOnceSportMode() {
    }

    /*APP控制设备开启ANCS，已废弃，空实现*/
    @Deprecated
    public static void openANCS() {
    }

    /*APP控制设备关闭ANCS，已废弃，空实现*/
    @Deprecated
    public static void closeANCS() {
    }

}
