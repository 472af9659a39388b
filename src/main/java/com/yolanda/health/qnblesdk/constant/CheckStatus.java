/*
 * Lists every outcome an SDK check can report, each pairing an English message with a numeric code
 * that getCode and getMsg expose. OK is the only success value. The codes fall into three groups:
 * 1000s for setup and configuration, 1100s for Bluetooth state and connection, and 1200s for bad
 * arguments and missing listeners.
 */
package com.yolanda.health.qnblesdk.constant;

/**
 * @ClassName: CheckStatus
 */
public enum CheckStatus {
    /**
     * Code 0 means success; every other constant here has a code of 1001 or above.
     */
    OK("success", 0),


    /**
     * Codes 1001 to 1006 cover SDK setup: the app id, calling initSdk first, the config file and
     * the host app's package name or bundle id.
     */
    ERROR_INVALIDATE_APP_ID("app id is invalidate", 1001), //appid
    ERROR_NOT_INIT_SDK("please call the method \"initSdk\" first", 1002),
    ERROR_FIRST_DATA_FILE_URI("the first data file uri is error, please provide the correct one", 1003),
    ERROR_PACKAGE_NAME("the Android Package Name is Error ,Please Check it Or Contact the SDK Provider", 1004),
    ERROR_BUNDLE_ID("the IOS APP Bundle Id is Error ,Please Check it Or Contact the SDK Provider", 1005),
    ERROR_INIT_FILE("The config file content is wrong ,Please provide the correct one", 1006),

    /**
     * The 1100 range has gaps (1106, 1107 and 1109 to 1111 are unused), so a code cannot be
     * derived from ordinal() or by counting constants.
     */
    ERROR_BLUETOOTH_CLOSED("the bluetooth is closed,please enable it first", 1101),
    ERROR_LOCATION_PERMISSION("your app need the android authorize the location permission", 1102),
    ERROR_BLE_ERROR("bluetooth internal error occurred", 1103),
    ERROR_CONNECT_WHEN_CONNECTING("bluetooth is doing connect, you should not call connect right now", 1104),
    ERROR_CONNECT_WHEN_HAS_CONNECTED("bluetooth is connected another scale, please disconnect it first", 1105),

    ERROR_BLUETOOTH_UNSUPPORTED("the phone/pad is not support BLE, try another phone/pad", 1108),

    ERROR_BLE_NONE_SCAN("No bluetooth device has been scanned", 1112),

    ERROR_BLE_CONNECT_OVERTIME("Connect device timeout", 1113),

    /**
     * The 1200 range covers rejected arguments and listeners that were not set before use.
     */
    ERROR_ILLEGAL_ARGUMENT("illegal argument,please check the api document", 1201),
    ERROR_MISS_DISCOVERY_LISTENER("miss the discovery listener, please set the listener first", 1202),
    ERROR_MISS_DATA_LISTENER("miss the data listener, please set the listener first", 1203),

    ERROR_USER_ID_EMPTY("the user id argument is null or empty", 1204),
    ERROR_USER_GENDER("the gender argument is wrong, please pass the \"male\" or \"female\"", 1205),
    ERROR_USER_HEIGHT("the height argument is wrong, please pass the value within 40 and 240 cm", 1206),
    ERROR_USER_BIRTHDAY("the birthday argument is wrong, please pass the date before today", 1207),
    ERROR_START_SERVICE_BACKGROUND("Not allowed to start service in background", 1208),
    ERROR_USER_ATHLETE_TYPE("the athleteType argument is wrong, only allow  0 or 1", 1209),

    ;

    /**
     * 错误信息
     */
    private String msg;
    /**
     * 错误码
     */
    private int code;

    /**
     * Each field is set only here and afterwards only read through the getters, so a constant's
     * message and code never change.
     */
    CheckStatus(String msg, int code) {
        this.msg = msg;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
