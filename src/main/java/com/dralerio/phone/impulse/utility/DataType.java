/*
 * Integer codes shared across the app to tag data requests and responses, kinds of device records,
 * and profile or target update actions; as interface fields they are implicitly public static
 * final constants that callers compare against.
 */
package com.dralerio.phone.impulse.utility;

public interface DataType {
    public int DATA_REQUEST = 0;
    public int ACTION_UPDATE_USER_PROFILE = -9998;
    public int ACTION_UPDATE_TARGETS = -9999;
    public int DATA_RESPONSE = 12345;
    public int DATA_LL_TOTAL = 89;
    public int DATA_HR = 91;
    public int DATA_WALK = 90;
    public int DATA_SLEEP = 92;
    public int DATA_DATE = -120;                  /// date
    public int DATA_OS = -127;                    /// os Number
    public int DATA_SPORTS = 93;
    public int DATA_SETTINGS = -123;              ///User Settings
    public int DATA_HARDWARE = -122;              /// Hardware Number
    public int DATA_LIVE_SPORTS = 139;
}
