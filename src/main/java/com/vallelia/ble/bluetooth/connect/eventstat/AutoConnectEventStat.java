/*
 * Collects statistics for automatic reconnection attempts by passing connection lifecycle
 * callbacks on to the EventStat and EventStatTwo reporters. onConnectStart records the start time,
 * clears the gathered failure causes and starts a 60-second task that sets whether this attempt
 * counts as connected within one minute. onConnectSuccess reports the elapsed seconds with the
 * causes gathered since the start, and records when the link came up so onConnectBreak can report
 * online minutes and flag a break that follows within 5 seconds. The task id is shared by start,
 * success and the timeout callback.
 */
package com.vallelia.ble.bluetooth.connect.eventstat;

import com.vallelia.ble.common.TimeOutTaskManager;
import com.vallelia.ble.event.stat.one.EventEffectCause;
import com.vallelia.ble.event.stat.one.EventStat;
import com.vallelia.ble.event.stat.two.EventStatTwo;

public class AutoConnectEventStat implements IConnectEventStat {

    /**
     * Time of the last success; 0 means no success since the last break or since creation, and
     * onConnectBreak puts it back to 0.
     */
    private long mLastConnectedTimeMs = 0L;
    /**
     * Start of the current attempt, read by onConnectSuccess; it is not cleared after a success.
     */
    private long mLastStartConnectTimeMs = 0L;

    /**
     * Causes added by the failure callbacks between a start and the next success, sent along with
     * the success report.
     */
    private EventEffectCause mConnectTimeEffectCause  = new EventEffectCause();

    //用于统计系统一分钟内连接上的百分比
    private int mStatTimeoutTaskId = -1;


    @Override
    public void onConnectStart() {
        mLastStartConnectTimeMs = System.currentTimeMillis();
        // Cleared here so a success reports only the causes from this attempt.
        mConnectTimeEffectCause.clear();


        //开始连接时，启动一分钟超时，统计用。
        if (mStatTimeoutTaskId != -1) {
            // Stops the earlier timer, so its timeout cannot report a failure for the new attempt
            // or overwrite the new task id with -1.
            TimeOutTaskManager.stopTask(mStatTimeoutTaskId);
        }
        mStatTimeoutTaskId = TimeOutTaskManager.startTask(new TimeOutTaskManager.ITimeOut() {
            @Override
            public void onTimeOut() {
                EventStat.onStatOnePeriodTimeConnectSuccessPercent(false);
                // Resetting to -1 marks the one-minute window as closed.
                mStatTimeoutTaskId = -1;
            }
        }, 60000);

    }

    @Override
    public void onConnectSuccess() {

        // The one-minute result is reported as a success only when stopTask returns true for the
        // stored id; the id then goes back to -1, the no-task marker.
        if (TimeOutTaskManager.stopTask(mStatTimeoutTaskId)) {
            EventStat.onStatOnePeriodTimeConnectSuccessPercent(true);
            mStatTimeoutTaskId = -1;
        }
        String testStr = System.currentTimeMillis() + "--" + mLastStartConnectTimeMs;
        // Elapsed time is in whole seconds, truncated: a start at 1000 ms and a success at 4500 ms
        // gives 3500 / 1000 = 3.
        EventStat.onConnectSuccess((System.currentTimeMillis() - mLastStartConnectTimeMs) / 1000, getConnectTimeEffectCause(), "系统自动连接", testStr);
        mLastConnectedTimeMs = System.currentTimeMillis();

        EventStatTwo.onAutoConnectOneTimeSuccess();
    }

    @Override
    public void onConnectBreak(int status, int newState) {
        EventStat.onConnectBreak("status=" + status + ",newState=" + newState);
        // Online time is reported in whole minutes, truncated. Nothing is reported when there
        // has been no success since the last break.
        if (mLastConnectedTimeMs > 0) {
            // Example: a link that came up 150000 ms ago gives 150 s, then 2 minutes.
            EventStat.onOnlineTime((System.currentTimeMillis() - mLastConnectedTimeMs) / 1000 / 60);
        }

        // When no success has been recorded the stamp is 0, so the difference is the full current
        // time and far above 5000; only a break within 5 s of a success is flagged.
        if (System.currentTimeMillis() - mLastConnectedTimeMs < 5000) {
            EventStatTwo.onAutoConnectedAndBreak("status=" + status + ",newState=" + newState);
        }
        mLastConnectedTimeMs = 0L;
    }

    @Override
    public void onConnectTimeOut() {
        // A timeout goes only to EventStatTwo and adds no cause for the next success report.
        EventStatTwo.onAutoConnectOneTimeTimeout();
    }

    @Override
    public void onFailedByDiscoverServices() {
        EventStat.onConnectFailedEffectCause("发现服务失败");
        addConnectTimeEffectCause("发现服务失败");

        EventStatTwo.onAutoConnectOneTimeFailed("发现服务失败");
    }

    @Override
    public void onFailedByGattError(int errorCode, int status) {
        // Example: errorCode 133 with status 8 gives "(133,8)".
        String errorInfo = "(" + errorCode + "," + status + ")";
        EventStat.onConnectFailedEffectCause("GATT错误" + errorInfo);
        addConnectTimeEffectCause("GATT错误" + errorInfo);

        EventStatTwo.onAutoConnectOneTimeFailed("GATT错误" + errorInfo);
    }

    @Override
    public void onFailedByNotFindTargetDevice() {
        // This failure adds a cause but, unlike the other failures, sends nothing to EventStatTwo.
        EventStat.onConnectFailedEffectCause("未扫描到已绑定的设备");
        addConnectTimeEffectCause("未扫描到已绑定的设备");
    }

    @Override
    public void onFailedByEnableNormalNotify() {
        EventStat.onConnectFailedEffectCause("开启通知失败-normal");
        addConnectTimeEffectCause("开启通知失败-normal");

        EventStatTwo.onAutoConnectOneTimeFailed("开启通知失败-normal");
    }

    @Override
    public void onFailedByEnableHealthNotify() {
        EventStat.onConnectFailedEffectCause("开启通知失败-health");
        addConnectTimeEffectCause("开启通知失败-health");

        EventStatTwo.onAutoConnectOneTimeFailed("开启通知失败-health");
    }

    private void addConnectTimeEffectCause(String effectCause) {
        mConnectTimeEffectCause.addCause(effectCause);
    }

    private String getConnectTimeEffectCause() {
        if (mConnectTimeEffectCause != null) {
            return mConnectTimeEffectCause.getResult();
        } else {
            return "null";
        }
    }
}
