package com.vallelia.ble.event.stat.one;

import com.aliyun.sls.android.sdk.model.Log;

/**
 * Connection statistics sent to the event log (the upload itself is skipped when event logging
 * is off).
 */
public class EventStat {

    private static Log createConnectLog(String status) {
        EventUpload.init();
        Log log = new Log();
        log.PutContent("log_type", "connect");
        log.PutContent("connect_status", status);
        CommonEvent.addCommonPara(log);
        return log;
    }

    /**
     * @param timeSeconds how long the connect took
     * @param effectCause the causes collected while connecting
     * @param connectType who started the connect
     * @param extra       free text
     */
    public static void onConnectSuccess(long timeSeconds, String effectCause, String connectType, String extra) {
        Log log = createConnectLog("success");
        log.PutContent("connect_time", String.valueOf(timeSeconds));
        log.PutContent("connect_effect_cause", effectCause);
        log.PutContent("connect_type", connectType);
        log.PutContent("extra", extra);
        EventUpload.uploadLog(log);
    }

    public static void onConnectFailed(String connectType) {
        Log log = createConnectLog("failed");
        log.PutContent("connect_type", connectType);
        EventUpload.uploadLog(log);
    }

    public static void onConnectFailedEffectCause(String cause) {
        Log log = createConnectLog("failed_cause");
        log.PutContent("connect_failed_cause", cause);
        EventUpload.uploadLog(log);
    }

    public static void onConnectBreak(String reason) {
        Log log = createConnectLog("break");
        log.PutContent("connect_break_reason", reason);
        EventUpload.uploadLog(log);
    }

    /**
     * @param minutes how long the link stayed up
     */
    public static void onOnlineTime(long minutes) {
        Log log = createConnectLog("online_time");
        log.PutContent("online_minutes", String.valueOf(minutes));
        EventUpload.uploadLog(log);
    }

    /**
     * Whether an automatic connect succeeded within its one-minute window.
     */
    public static void onStatOnePeriodTimeConnectSuccessPercent(boolean isSuccess) {
        Log log = createConnectLog("one_minute_window");
        log.PutContent("connected_in_window", String.valueOf(isSuccess));
        EventUpload.uploadLog(log);
    }
}
