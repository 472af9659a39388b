/*
 * Runs one band connect attempt at a time on top of CommonConnectPresenter. Every entry point ends
 * in doConnect, either directly, after a main-thread delay, or once ScanTargetDeviceTask finds the
 * last connected band. doConnect checks the address and reuses an open link to the same address.
 * Otherwise it starts the statistics, the listener events and a 20-second timeout before calling
 * connect. mIsConnecting and mTimeOutTaskId track the attempt, and whichever of success, DFU mode,
 * failure, timeout or disconnect comes first clears them.
 */
package com.vallelia.ble.bluetooth.connect;

import android.os.Handler;
import android.os.Looper;

import com.vallelia.ble.bluetooth.connect.eventstat.AutoConnectEventStat;
import com.vallelia.ble.bluetooth.connect.eventstat.IConnectEventStat;
import com.vallelia.ble.bluetooth.connect.eventstat.StraightConnectEventStat;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.bluetooth.utils.ConnectConstants;
import com.vallelia.ble.callback.ConnectCallBack;
import com.vallelia.ble.common.TimeOutTaskManager;
import com.vallelia.ble.data.manage.SPDataUtils;
import com.vallelia.ble.logs.LogTool;

/**
 * Connects to one band at a time: straight to a device the user picked, or automatically to the
 * last connected band, scanning for it first (ScanTargetDeviceTask). Reports the states through
 * ConnectCallBack and the statistics through the event stat of the kind of connect.
 */
public final class ConnectManager extends CommonConnectPresenter implements IConnectStateHelper {

    /**
     * A connect attempt that is not ready after this long fails.
     */
    private static final long CONNECT_TIME_OUT_MILLIS = 20 * 1000;

    private static ConnectManager instance;

    private final IConnectEventStat mStraightEventStat = new StraightConnectEventStat();
    private final IConnectEventStat mAutoEventStat = new AutoConnectEventStat();
    /**
     * Points at one of the two stats above. Each entry point sets it before doConnect, and a later
     * link break is counted against whichever stat was set last.
     */
    private IConnectEventStat mEventStat = mStraightEventStat;
    /**
     * Id of the pending connect timeout, or -1 once it has fired. doConnect replaces it and each
     * end of an attempt stops it.
     */
    private int mTimeOutTaskId = -1;
    /**
     * True from the start of doConnect until success, DFU mode, a failure, the timeout or
     * toDisconnectDevice. autoConnect and callOnConnectFailed read it to ignore calls that come
     * outside an attempt.
     */
    private boolean mIsConnecting = false;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static synchronized ConnectManager getManager() {
        if (instance == null) {
            instance = new ConnectManager();
        }
        return instance;
    }

    private ConnectManager() {
        super(null);
        // The presenter gets null in its constructor, and this manager is stored as its state
        // helper afterwards, since this cannot be passed to super.
        mIConnectStateHelper = this;
    }

    public boolean isConnecting() {
        return mIsConnecting;
    }

    @Override
    public void toConnectDevice(BLEDevice bleDevice) {
        ScanTargetDeviceTask.stop();
        mEventStat = mStraightEventStat;
        doConnect(bleDevice);
    }

    @Override
    public void toConnectDevice(String macAddress, boolean isFromScan) {
        ScanTargetDeviceTask.stop();
        // autoConnect's tryConnectDirect passes true, so that attempt stays counted as an auto
        // connect.
        mEventStat = isFromScan ? mAutoEventStat : mStraightEventStat;
        BLEDevice bleDevice = new BLEDevice();
        bleDevice.mDeviceAddress = macAddress;
        // When the address matches the stored last device, that stored object is connected
        // instead, which keeps its name and other fields. Otherwise only the address is set.
        BLEDevice last = SPDataUtils.getInstance().getLastConnectedDeviceInfo();
        if (last != null && macAddress.equals(last.mDeviceAddress)) {
            bleDevice = last;
        }
        doConnect(bleDevice);
    }

    @Override
    public void toConnectDevice(final BLEDevice bleDevice, long connectDelayMillis) {
        // The posted runnable goes through the one-argument toConnectDevice, so it also stops the
        // scan and counts as a straight connect.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                toConnectDevice(bleDevice);
            }
        }, connectDelayMillis);
    }

    /**
     * Reconnects to the last connected band: scans for it and connects when found. Does nothing
     * when already connected or connecting, or when no band has connected before.
     */
    public void autoConnect() {
        if (isConnectedToDevice() || mIsConnecting) {
            LogTool.p(ConnectConstants.LOG_TGA, "[ConnectManager] autoConnect ignored: connected or connecting");
            return;
        }
        BLEDevice last = SPDataUtils.getInstance().getLastConnectedDeviceInfo();
        if (last == null || last.mDeviceAddress == null || last.mDeviceAddress.isEmpty()) {
            LogTool.e(ConnectConstants.LOG_TGA, "[ConnectManager] autoConnect: no last connected device");
            return;
        }
        // Set before the scan so that a not-found result and the connect that follows both go to
        // the auto stat.
        mEventStat = mAutoEventStat;
        ScanTargetDeviceTask.start(last.mDeviceAddress, new ScanTargetDeviceTask.IStateChangeListener() {
            @Override
            public void onFind(BLEDevice device) {
                ScanTargetDeviceTask.stop();
                doConnect(device);
            }

            @Override
            public void onNotFind() {
                // A band that is not found only reaches the statistics; no ConnectCallBack event
                // is sent here.
                mEventStat.onFailedByNotFindTargetDevice();
            }

            @Override
            public void onStopByPhoneBluetoothSwitchClosed() {
                ConnectCallBack.onConnectFailed();
            }

            @Override
            public boolean tryConnectDirect(String macAddress) {
                toConnectDevice(macAddress, true);
                return true;
            }
        });
    }

    private void doConnect(BLEDevice bleDevice) {
        // An empty or missing address fails at once, before the flag, the statistics or the timer
        // are touched.
        if (bleDevice == null || bleDevice.mDeviceAddress == null || bleDevice.mDeviceAddress.isEmpty()) {
            LogTool.e(ConnectConstants.LOG_TGA, "[ConnectManager] no device address, connect failed");
            ConnectCallBack.onConnectFailed();
            return;
        }
        // A link already open to the same address reports success with no new attempt. A different
        // address is disconnected first, which also clears the old attempt's flag and timer.
        if (isConnectedToDevice()) {
            if (bleDevice.mDeviceAddress.equals(getCurrentConnectedMacAddress())) {
                ConnectCallBack.onConnectSuccess();
                return;
            }
            toDisconnectDevice();
        }
        LogTool.p(ConnectConstants.LOG_TGA, "[ConnectManager] connect " + bleDevice);
        mIsConnecting = true;
        mEventStat.onConnectStart();
        ConnectCallBack.onConnectStart();
        TimeOutTaskManager.stopTask(mTimeOutTaskId);
        mTimeOutTaskId = TimeOutTaskManager.startTask(new TimeOutTaskManager.ITimeOut() {
            @Override
            public void onTimeOut() {
                mTimeOutTaskId = -1;
                // The flag check drops a timeout that fires after the attempt has already ended.
                if (mIsConnecting) {
                    LogTool.e(ConnectConstants.LOG_TGA, "[ConnectManager] connect time out");
                    mIsConnecting = false;
                    mEventStat.onConnectTimeOut();
                    disConnect();
                    ConnectCallBack.onConnectFailed();
                }
            }
        }, CONNECT_TIME_OUT_MILLIS);
        // Listener order for an attempt is onConnectStart, then onConnecting once the timer is
        // running, then the presenter's connect.
        ConnectCallBack.onConnecting();
        connect(bleDevice);
    }

    @Override
    public void toDisconnectDevice() {
        ScanTargetDeviceTask.stop();
        mIsConnecting = false;
        TimeOutTaskManager.stopTask(mTimeOutTaskId);
        super.toDisconnectDevice();
    }

    @Override
    public void onInDFUMode(BLEDevice bleDevice) {
        // DFU mode ends the attempt without a success or failure statistic; listeners get the DFU
        // device.
        mIsConnecting = false;
        TimeOutTaskManager.stopTask(mTimeOutTaskId);
        ConnectCallBack.onInDfuMode(bleDevice);
    }

    @Override
    public void onConnected() {
        mIsConnecting = false;
        TimeOutTaskManager.stopTask(mTimeOutTaskId);
        mEventStat.onConnectSuccess();
        ConnectCallBack.onConnectSuccess();
        ConnectCallBack.onInitCompleted();
    }

    @Override
    protected void callOnConnectFailed(int status) {
        // Outside an attempt, for example after the timeout has already reported, a GATT failure
        // is ignored, so one attempt does not report a second failure.
        if (!mIsConnecting) {
            return;
        }
        mIsConnecting = false;
        TimeOutTaskManager.stopTask(mTimeOutTaskId);
        mEventStat.onFailedByGattError(status, status);
        ConnectCallBack.onConnectFailed();
    }

    @Override
    protected void callOnConnectBreak(int status) {
        mEventStat.onConnectBreak(status, 0);
        ConnectCallBack.onConnectBreak();
    }
}
