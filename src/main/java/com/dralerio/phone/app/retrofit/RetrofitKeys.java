/*
 * Request parameter key names shared as constants; interface fields are implicitly public static
 * final.
 */
package com.dralerio.phone.app.retrofit;

public interface RetrofitKeys {
    String KEY_ = "";
    String KEY_EMAIL = "email";
    String KEY_START_TIME = "start_time";
    String KEY_END_TIME = "end_time";

}
