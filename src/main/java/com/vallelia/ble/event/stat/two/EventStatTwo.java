/*
 * Each static method builds one event log with the matching EventLogFactoryTwo method and passes
 * it straight to EventUpload.uploadLog, so each call uploads exactly one log; nothing is stored or
 * checked here, and a reason string goes to the factory unchanged.
 */
package com.vallelia.ble.event.stat.two;

import com.vallelia.ble.event.stat.one.EventUpload;

/**
 * Scan and connect events of the second event log, each built by EventLogFactoryTwo.
 */
public class EventStatTwo {

    public static void onScanSuccess() {
        EventUpload.uploadLog(EventLogFactoryTwo.createScanSuccessLog());
    }

    public static void onConnectSuccessByUser() {
        EventUpload.uploadLog(EventLogFactoryTwo.createConnectSuccessByUserLog());
    }

    public static void onConnectedAndBreakByUser(String reason) {
        EventUpload.uploadLog(EventLogFactoryTwo.createConnectedAndBreakByUserLog(reason));
    }

    public static void onConnectFailedByUser(String reason) {
        EventUpload.uploadLog(EventLogFactoryTwo.createConnectFailedByUserLog(reason));
    }

    public static void onConnectTimeoutByUser() {
        EventUpload.uploadLog(EventLogFactoryTwo.createConnectTimeoutByUserLog());
    }

    public static void onAutoConnectOneTimeSuccess() {
        EventUpload.uploadLog(EventLogFactoryTwo.createAutoConnectOneTimeSuccessLog());
    }

    /**
     * These are the auto-connect counterparts of the user methods above: an attempt ends in
     * success, a failure with its reason, a timeout, or a break after connecting, each with its
     * own log.
     */
    public static void onAutoConnectedAndBreak(String reason) {
        EventUpload.uploadLog(EventLogFactoryTwo.createAutoConnectedAndBreakLog(reason));
    }

    public static void onAutoConnectOneTimeFailed(String reason) {
        EventUpload.uploadLog(EventLogFactoryTwo.createAutoConnectOneTimeFailedLog(reason));
    }

    public static void onAutoConnectOneTimeTimeout() {
        EventUpload.uploadLog(EventLogFactoryTwo.createAutoConnectOneTimeTimeout());
    }
}
