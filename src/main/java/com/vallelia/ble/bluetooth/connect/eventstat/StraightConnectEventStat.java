/*
 * Collects statistics for connections the user starts by hand, passing lifecycle callbacks to
 * EventStat and EventStatTwo with a manual-connect label. It uses no one-minute timer and gathers
 * no causes, so a success reports an empty cause string. Instead, each failure reports its cause
 * at once and counts a failed attempt. Start and success times are kept so a success can report
 * elapsed seconds and a break can report online minutes.
 */
package com.vallelia.ble.bluetooth.connect.eventstat;

import com.vallelia.ble.event.stat.one.EventStat;
import com.vallelia.ble.event.stat.two.EventStatTwo;

public class StraightConnectEventStat implements IConnectEventStat {

    /**
     * Time of the last success; 0 means none since the last break.
     */
    private long mLastConnectedTimeMs = 0L;
    private long mLastStartConnectTimeMs = 0L;

    @Override
    public void onConnectStart() {
        mLastStartConnectTimeMs = System.currentTimeMillis();
    }

    @Override
    public void onConnectSuccess() {
        String testStr = System.currentTimeMillis() + "--" + mLastStartConnectTimeMs;
        EventStat.onConnectSuccess((System.currentTimeMillis() - mLastStartConnectTimeMs) / 1000, "", "用户手动连接", testStr);
        mLastConnectedTimeMs = System.currentTimeMillis();
        // Cleared after each success, so the stamp belongs to one attempt only.
        mLastStartConnectTimeMs = 0L;

        EventStatTwo.onConnectSuccessByUser();
    }

    @Override
    public void onConnectBreak(int status, int newState) {
        EventStat.onConnectBreak("status=" + status + ",newState=" + newState);
        if (mLastConnectedTimeMs != 0L) {
            // Whole minutes, truncated: 90000 ms online reports 1.
            EventStat.onOnlineTime((System.currentTimeMillis() - mLastConnectedTimeMs) / 1000 / 60);
        }

        // With no recorded success the stamp is 0, so the difference is far above 5000 and no
        // short-break event is sent.
        if (System.currentTimeMillis() - mLastConnectedTimeMs < 5000) {
            EventStatTwo.onConnectedAndBreakByUser("status=" + status + ",newState=" + newState);
        }
        mLastConnectedTimeMs = 0L;
    }

    @Override
    public void onConnectTimeOut() {
        EventStatTwo.onConnectTimeoutByUser();
    }

    @Override
    public void onFailedByDiscoverServices() {
        EventStat.onConnectFailedEffectCause("发现服务失败");
        // Unlike automatic connection, each failure is also counted at once as a failed manual
        // attempt.
        EventStat.onConnectFailed("用户手动连接");

        EventStatTwo.onConnectFailedByUser("发现服务失败");
    }

    @Override
    public void onFailedByGattError(int errorCode, int status) {
        String errorInfo = "(" + errorCode + "," + status + ")";
        EventStat.onConnectFailedEffectCause("GATT错误" + errorInfo);
        EventStat.onConnectFailed("用户手动连接");

        EventStatTwo.onConnectFailedByUser("GATT错误" + errorInfo);
    }

    /**
     * A device that is not found is not reported for manual connections.
     */
    @Override
    public void onFailedByNotFindTargetDevice() {
    }

    @Override
    public void onFailedByEnableNormalNotify() {
        EventStat.onConnectFailedEffectCause("开启通知失败-normal");
        EventStat.onConnectFailed("用户手动连接");

        EventStatTwo.onConnectFailedByUser("开启通知失败-normal");
    }

    @Override
    public void onFailedByEnableHealthNotify() {
        EventStat.onConnectFailedEffectCause("开启通知失败-health");
        EventStat.onConnectFailed("用户手动连接");

        EventStatTwo.onConnectFailedByUser("开启通知失败-health");
    }
}
