/*
 * Routes device replies for app-control type codes to callbacks. handleIntResult turns a numeric
 * result for codes 500 to 507 into a success flag plus an AppControlType on
 * AppControlDeviceCallBack. handleJsonResult converts the type 127 payload from bytes to a JSON
 * string and then into BloodPressureMeasureDeviceReplyData for BloodPressureMeasureCallBack.
 * is0x06AppControlType decides whether a type code belongs to this handler.
 */
package com.vallelia.ble.protocol.handler;

import com.google.gson.Gson;
import com.vallelia.ble.callback.AppControlDeviceCallBack;
import com.vallelia.ble.callback.BloodPressureMeasureCallBack;
import com.vallelia.ble.common.ByteDataConvertUtil;
import com.vallelia.ble.protocol.model.BloodPressureMeasureDeviceReplyData;

final class AppControlHandler {

    /**
     * Each code from 500 to 507 maps to exactly one AppControlType, so type 502 with result 0
     * reports (true, CAMERA_ENTER). Any other type, including 508 to 510, returns without a
     * callback.
     */
    public static void handleIntResult(int type, int result, int errCode) {
        switch (type) {
            case 500:
                callBack(result, AppControlDeviceCallBack.AppControlType.MUSIC_PLAY_ENTER);
                break;
            case 501:
                callBack(result, AppControlDeviceCallBack.AppControlType.MUSIC_PLAY_EXIT);
                break;
            case 502:
                callBack(result, AppControlDeviceCallBack.AppControlType.CAMERA_ENTER);
                break;
            case 503:
                callBack(result, AppControlDeviceCallBack.AppControlType.CAMERA_EXIT);
                break;
            case 504:
                callBack(result, AppControlDeviceCallBack.AppControlType.FIND_DEVICE_ENTER);
                break;
            case 505:
                callBack(result, AppControlDeviceCallBack.AppControlType.FIND_DEVICE_EXIT);
                break;
            case 506:
                callBack(result, AppControlDeviceCallBack.AppControlType.OPEN_ANCS);
                break;
            case 507:
                callBack(result, AppControlDeviceCallBack.AppControlType.CLOSE_ANCS);
                break;
            default:
                break;
        }
    }

    /**
     * A new Gson instance is built for each reply, and the callback receives whatever fromJson
     * produces for the decoded string.
     */
    private static void handleBloodPressureMeasure(byte[] data) {
        String jsonData = ByteDataConvertUtil.bytetoString(data);
        Gson gson = new Gson();
        BloodPressureMeasureCallBack.onReply(gson.fromJson(jsonData, BloodPressureMeasureDeviceReplyData.class));
    }

    public static void handleJsonResult(int type, byte[] data, int errCode) {
        switch (type) {
            // blood pressure measure reply
            case 127: {
                handleBloodPressureMeasure(data);
            }
            break;

            default:
                break;
        }
    }

    /**
     * Only a result of exactly 0 counts as success, and every nonzero value, negative or positive,
     * is reported as false.
     */
    private static void callBack(int result, AppControlDeviceCallBack.AppControlType type) {
        if (result == 0) {
            AppControlDeviceCallBack.onCallBack(true, type);
        } else {
            AppControlDeviceCallBack.onCallBack(false, type);
        }
    }

    // app control commands: blood pressure measure (127) and 500..510
    static boolean is0x06AppControlType(int type) {
        // Only 127 is decoded as JSON and only 500 to 507 produce int callbacks, so 508 to 510
        // pass this check without either handler acting on them.
        switch (type) {
            case 127:
            case 500:
            case 501:
            case 502:
            case 503:
            case 504:
            case 505:
            case 506:
            case 507:
            case 508:
            case 509:
            case 510:
                return true;
            default:
                return false;
        }
    }
}
