/*
 * Detects a stalled firmware log collection. onStart records the time and checks it every second
 * on a Timer thread, and onStateChange refreshes that time. If more than ten seconds pass without
 * a change, the timer stops and the listener is notified. onEnd stops checking without notifying.
 */
package com.vallelia.ble.firmware.log;

import com.vallelia.ble.logs.LogTool;

import java.util.Timer;
import java.util.TimerTask;

class CollectFirmwareLogTimeOutTask {

    private ITimeOutListener mTimeOutListener;
    private Timer mTimer;
    private TimerTask mTimerTask;
    private long mLastChangeTimeMs = 0;

    public void onStart(ITimeOutListener listener) {
        // Cancels any timer left from an earlier start, because a cancelled Timer cannot schedule
        // again and a fresh one is made next.
        clearTimeOutCheckTask();
        mTimer = new Timer();
        mTimeOutListener = listener;
        mLastChangeTimeMs = System.currentTimeMillis();
        startTimeOutCheckTask();
    }

    public void onStateChange() {
        mLastChangeTimeMs = System.currentTimeMillis();
    }

    public void onEnd() {
        finished();
    }

    private void checkTimeOut() {
        // For example, with the last change at 0 ms, a check at 10001 ms times out but a check at
        // 10000 ms does not.
        if (System.currentTimeMillis() - mLastChangeTimeMs > 10 * 1000) {
            LogTool.e("DEVICE_REBOOT_LOG", "[check no response state]--------------time--out-----------");
            finished();
            mTimeOutListener.onTimeOut();
        }
    }

    private void startTimeOutCheckTask() {
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                checkTimeOut();
            }
        };
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    private void clearTimeOutCheckTask() {
        endTimeOutCheckTask();
    }

    private void endTimeOutCheckTask() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    private void finished() {
        mLastChangeTimeMs = 0;
        endTimeOutCheckTask();
    }

    public interface ITimeOutListener {
        void onTimeOut();
    }
}
