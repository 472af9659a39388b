package com.vallelia.ble.protocol.cmd;

import com.vallelia.ble.callback.DeviceControlAppCallBack;

/**
 * 确认设备控制App
 */
class CmdReplyDeviceControlAppWrapper {
    /*确认设备控制事件，空实现*/
    public static void replyDeviceControlEvent(DeviceControlAppCallBack.DeviceControlEventType type) {
    }

    /*确认设备开启手机查找功能，空实现*/
    public static void replyDeviceStartFindPhone(DeviceControlAppCallBack.ReplyDeviceControlState state) {

    }

    /*确认蓝牙SOS开启，空实现*/
    public static void replyDeviceStartOneKeySOS(DeviceControlAppCallBack.ReplyDeviceControlState state) {

    }

    /*设备进入防丢失模式结果，空实现*/
    public static void replyDeviceEnterAntiLostMode(DeviceControlAppCallBack.ReplyDeviceControlState state) {

    }
}
