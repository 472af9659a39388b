/*
 * Runs a search for one device, found by MAC address, until the device is found or the task is
 * stopped. start replaces any running task. While the screen is off it first tries a direct
 * connect. Otherwise it registers a scan callback and runs service-filtered scans of 8 seconds
 * each through ScanManager. Each scan that ends without a match posts another scan on the
 * main-thread handler after a delay that grows over time, and a match stops scanning and hands the
 * device to the listener. One static task is kept; stopTask clears it, and check stops the task
 * once it was stopped or Bluetooth is off.
 */
package com.vallelia.ble.bluetooth.connect;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import com.vallelia.ble.Config;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.bluetooth.utils.ConnectConstants;
import com.vallelia.ble.callback.CallBackManager;
import com.vallelia.ble.callback.ScanCallBack;
import com.vallelia.ble.logs.LogTool;

/**
 * Scan target device: start a task to scan and stop until task is canceled
 */
class ScanTargetDeviceTask {
    /**
     * Passed as the scan timeout, so each scan round ends after 8 seconds and triggers
     * onScanFinished.
     */
    private static final int SCAN_TIME_OUT = 8 * 1000;
    /**
     * Holds at most one task; start stops the previous one and stopTask sets this back to null.
     */
    private static ScanTargetDeviceTask mTask;  // the static of task

    public interface IStateChangeListener {

        void onFind(BLEDevice device);

        void onNotFind();

        /**
         * Called from check when the phone's Bluetooth adapter is disabled, just before the task
         * stops itself.
         */
        void onStopByPhoneBluetoothSwitchClosed();

        /**
         *
         * @param macAddress target device address
         * @return true if connecting directly succeeded and no scan is needed
         */
        boolean tryConnectDirect(String macAddress);
    }

    private IStateChangeListener mIStateListener;
    /**
     * Set only when the target MAC is seen; once true, later onScanFinished calls on this instance
     * schedule no retry.
     */
    private boolean mIsFindDevice = false;
    /**
     * Makes stopTask run only once; check also stops the task when this is set.
     */
    private boolean mIsStopTask = false;
    private String mMacAddress = "";
    /**
     * Counts finished scans that missed the target and picks the retry delay; reset to 0 on stop.
     */
    private int mRetryTimes = 0;
    /**
     * Retry runnables are posted here, so removeCallbacksAndMessages(null) drops every pending
     * retry at once.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private ScanTargetDeviceTask(String macAddress, IStateChangeListener listener) {
        mMacAddress = macAddress;
        mIStateListener = listener;
    }

    public static void start(String macAddress, IStateChangeListener listener) {
        // Stops the old task first so its callback is unregistered and its scan ended before a new
        // task exists.
        stop();
        if(!isNeedScan()){
            LogTool.p(ConnectConstants.LOG_TGA,"[ScanTargetDeviceTask] start():isNeedScan = false");
            // A true result means no task is created, and mTask stays null from the stop above.
            if(listener.tryConnectDirect(macAddress)){
                return;
            }
            else{
                LogTool.p(ConnectConstants.LOG_TGA,"[ScanTargetDeviceTask] start(): try connect direct failed, will start scan task.");
            }
        }
        mTask = new ScanTargetDeviceTask(macAddress, listener);
        mTask.startTask();
    }
    public static void stop() {
        if (null != mTask) {
            mTask.stopTask();
        }
    }

    /**
     * Returns whether a task exists; if one does, its pending retry is dropped and a scan starts
     * at once, provided check passes.
     */
    public static boolean cancelDelay() {
        if (null != mTask) {
            mTask.cancelDelayTimer();
            return true;
        }
        return false;
    }

    /**
     * Cancels the pending retry delay and scans again right away
     */
    private void cancelDelayTimer() {
        LogTool.p(ConnectConstants.LOG_TGA, "[ScanTargetDeviceTask] cancelDelayTimer. ");
        // Removes the pending retry so it cannot start a second scan later.
        mHandler.removeCallbacksAndMessages(null);
        toScanDevice();
    }

    /**
     * Scans again if the task is still allowed to run
     */
    private void toScanDevice() {
        if (check()) {
            LogTool.p(ConnectConstants.LOG_TGA, "[ScanTargetDeviceTask] start again ...");

            // Search equipment
            ScanManager.getManager().startScanDevicesByService(SCAN_TIME_OUT);
        }
    }

    /**
     * Start the task of finding devices
     */
    private void startTask() {
        LogTool.p(ConnectConstants.LOG_TGA, "[ScanTargetDeviceTask] startTask()");

        // stop scan, to make sure to stop those that have been in progress
        ScanManager.getManager().stopScanDevices();

        // Subscription callback
        CallBackManager.getManager().unregisterScanCallBack(mICallBack);
        // Unregistering first keeps the same callback from being registered twice.
        CallBackManager.getManager().registerScanCallBack(mICallBack);

        // Start scan
        ScanManager.getManager().startScanDevicesByService(SCAN_TIME_OUT);
    }

    /**
     * Stops the task: cancels pending retries, stops scanning and unsubscribes the callback
     */
    private void stopTask() {
        if (mIsStopTask) {
            return;
        }
        LogTool.p(ConnectConstants.LOG_TGA, "[ScanTargetDeviceTask] stopTask()");
        mIsStopTask = true;
        mHandler.removeCallbacksAndMessages(null);

        // Stop scan
        ScanManager.getManager().stopScanDevices();
        CallBackManager.getManager().unregisterScanCallBack(mICallBack);

        mRetryTimes = 0;

        mTask = null;
    }

    /**
     * Checks whether the task may go on; stops it if not
     */
    private boolean check() {
        // Runs at the start of every callback and retry, so a stopped task or a disabled adapter
        // ends the loop.
        if (mIsStopTask == true) {
            LogTool.e(ConnectConstants.LOG_TGA,"[ScanTargetDeviceTask] check not allowed, mIsStopTask = true.");
            stopTask();
            return false;
        } else if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            LogTool.e(ConnectConstants.LOG_TGA,"[ScanTargetDeviceTask] check not allowed, phone bluetooth switch is closed.");
            mIStateListener.onStopByPhoneBluetoothSwitchClosed();
            stopTask();
            return false;
        } else {
            return true;
        }
    }

    private static boolean isNeedScan(){
        PowerManager powerManager = (PowerManager) Config.getApplication().getSystemService(Context.POWER_SERVICE);
        if(powerManager == null){
            return true;
        }
        // From API 20 isInteractive is used, and isScreenOn on older versions. A scan counts as
        // needed only while the device is interactive; a missing PowerManager also means scan.
        boolean isNeedScan = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH ? powerManager.isInteractive() :  powerManager.isScreenOn();

        LogTool.e(ConnectConstants.LOG_TGA,"[ScanTargetDeviceTask] isNeedScan = "+isNeedScan);
        return isNeedScan;
    }

    private ScanCallBack.ICallBack mICallBack = new ScanCallBack.ICallBack() {


        @Override
        public void onStart() {

        }

        @Override
        public void onScanFinished() {
            if (!check()) {
                return;
            }
            if (!mIsFindDevice) {
                mRetryTimes++;

                int retryDelay;
                // Worked example: misses 1 to 4 wait 2 s, misses 5 to 14 wait 5 s, and from the
                // 15th on the wait is 60 s. Adding the 8 s scan gives rounds of about 10 s, 13 s
                // and 68 s.
                if (mRetryTimes < 5) {
                    retryDelay = 2 * 1000;

                } else if (mRetryTimes < 15) {
                    retryDelay = 5 * 1000;
                } else {
                    retryDelay = 60 * 1000;
                }
                LogTool.p(ConnectConstants.LOG_TGA, "[ScanTargetDeviceTask] not find target device");
                mIStateListener.onNotFind();

                // isNeedScan is checked first, so a direct connect is tried only while the screen
                // is off; if it succeeds the task ends without a retry.
                if (!isNeedScan() && mIStateListener.tryConnectDirect(mMacAddress)) {
                    stopTask();
                    return;
                } else {
                    LogTool.p(ConnectConstants.LOG_TGA, "[ScanTargetDeviceTask] will retry after " + retryDelay + "ms, retry times = "+mRetryTimes);
                }
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        toScanDevice();
                    }
                }, retryDelay);
            }
        }

        @Override
        public void onFindDevice(BLEDevice device) {
            if (!check()) {
                return;
            }
            // The service-filtered scan reports any matching device, but only an exact MAC match
            // counts as the target.
            if (mMacAddress.equals(device.mDeviceAddress)) {
                LogTool.p(ConnectConstants.LOG_TGA, "[ScanTargetDeviceTask] has find target device, start to connect");
                mIsFindDevice = true;
                // The flag is set before the scan is stopped, so any later onScanFinished for this
                // task skips the retry branch.
                ScanManager.getManager().stopScanDevices();


                mIStateListener.onFind(device);

            }
        }


    };
}
