/*
 * Builds Aliyun SLS Log records for scan and connection outcomes. Each record has a log_type of
 * "scan", "connect_type_user" or "connect_type_auto", plus a bracketed status label under
 * scan_status or connect_status. The no-device scan, failure and immediate-disconnect variants
 * also append the phone Bluetooth description from CommonInfoTwo, either to the status or to a
 * connect_failed_cause entry after the caller's reason. Every call returns a new Log and shares no
 * state.
 */
package com.vallelia.ble.event.stat.two;

import com.aliyun.sls.android.sdk.model.Log;

class EventLogFactoryTwo {
    static Log createScanSuccessLog() {
        Log log = new Log();
        log.PutContent("log_type", "scan");
        log.PutContent("scan_status", "[成功]");
        return log;
    }

    static Log createScanFailedByFindNoOneLog() {
        Log log = new Log();
        log.PutContent("log_type", "scan");
        // The Bluetooth description is appended directly after the status label with no separator,
        // so both end up in the same scan_status value.
        log.PutContent("scan_status", "[未扫描到任何设备]" + CommonInfoTwo.getPhoneBluetoothInfo());
        return log;
    }

    static Log createScanFailedByFindSomeOneLog() {
        Log log = new Log();
        log.PutContent("log_type", "scan");
        log.PutContent("scan_status", "[未扫描到目标设备]");
        return log;
    }

    static Log createConnectSuccessByUserLog() {
        Log log = new Log();
        log.PutContent("log_type", "connect_type_user");
        log.PutContent("connect_status", "[成功]");
        return log;
    }

    static Log createConnectedAndBreakByUserLog(String reason) {
        Log log = new Log();
        log.PutContent("log_type", "connect_type_user");
        log.PutContent("connect_status", "[马上又断线]");
        // The reason comes first and the Bluetooth description follows with no separator. A null
        // reason becomes the text "null" through string concatenation.
        log.PutContent("connect_failed_cause", reason + CommonInfoTwo.getPhoneBluetoothInfo());
        return log;
    }

    static Log createConnectFailedByUserLog(String reason) {
        Log log = new Log();
        log.PutContent("log_type", "connect_type_user");
        log.PutContent("connect_status", "[失败]");
        log.PutContent("connect_failed_cause", reason + CommonInfoTwo.getPhoneBluetoothInfo());
        return log;
    }

    static Log createConnectTimeoutByUserLog() {
        Log log = new Log();
        log.PutContent("log_type", "connect_type_user");
        // Timeout records carry no cause entry and no Bluetooth description, unlike the failure
        // variants.
        log.PutContent("connect_status", "[超时]");
        return log;
    }

    static Log createAutoConnectOneTimeSuccessLog() {
        Log log = new Log();
        log.PutContent("log_type", "connect_type_auto");
        log.PutContent("connect_status", "[成功]");
        return log;
    }

    static Log createAutoConnectedAndBreakLog(String reason) {
        Log log = new Log();
        log.PutContent("log_type", "connect_type_auto");
        log.PutContent("connect_status", "[马上又断线]");
        log.PutContent("connect_failed_cause", reason + CommonInfoTwo.getPhoneBluetoothInfo());
        return log;
    }

    static Log createAutoConnectOneTimeFailedLog(String reason) {
        Log log = new Log();
        log.PutContent("log_type", "connect_type_auto");
        log.PutContent("connect_status", "[失败]");
        log.PutContent("connect_failed_cause", reason + CommonInfoTwo.getPhoneBluetoothInfo());
        return log;
    }

    static Log createAutoConnectOneTimeTimeout() {
        Log log = new Log();
        log.PutContent("log_type", "connect_type_auto");
        log.PutContent("connect_status", "[超时]");
        return log;
    }

}
