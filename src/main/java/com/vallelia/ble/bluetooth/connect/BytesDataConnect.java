package com.vallelia.ble.bluetooth.connect;

import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.bluetooth.transport.BleTransport;
import com.vallelia.ble.bluetooth.utils.ConnectConstants;
import com.vallelia.ble.logs.LogTool;
import com.vallelia.ble.protocol.handler.SoLibNativeMethodWrapper;

import java.util.LinkedList;

/**
 * The byte layer of a connection: opens the link to one band through BleTransport, writes the
 * queued command frames to it in order and hands the frames the band sends to the protocol layer.
 * Subclasses hear about the states the link reaches.
 */
abstract class BytesDataConnect {

    private BLEDevice mCurrentDevice;
    private volatile boolean mIsConnectedAndReady = false;
    private final LinkedList<byte[]> mCmdQueue = new LinkedList<>();
    private final Object mFlushLock = new Object();

    protected abstract void callOnInDfuMode(BLEDevice bleDevice);

    protected abstract void callOnConnectedAndReady(BLEDevice bleDevice);

    /**
     * The link could not be opened.
     */
    protected abstract void callOnConnectFailed(int status);

    /**
     * An open link was lost or closed.
     */
    protected abstract void callOnConnectBreak(int status);

    private final BleTransport.Listener mLinkListener = new BleTransport.Listener() {
        @Override
        public void onConnected() {
            LogTool.p(ConnectConstants.LOG_TGA, "[BytesDataConnect] link ready: " + mCurrentDevice);
            mIsConnectedAndReady = true;
            callOnConnectedAndReady(mCurrentDevice);
            flushCmdQueue();
        }

        @Override
        public void onConnectFailed(int status) {
            LogTool.e(ConnectConstants.LOG_TGA, "[BytesDataConnect] link failed, status = " + status);
            mIsConnectedAndReady = false;
            callOnConnectFailed(status);
        }

        @Override
        public void onDisconnected(int status) {
            boolean wasReady = mIsConnectedAndReady;
            mIsConnectedAndReady = false;
            synchronized (mCmdQueue) {
                mCmdQueue.clear();
            }
            SoLibNativeMethodWrapper.sysEvtSet(SoLibNativeMethodWrapper.EVT_BASE_APP_SET, SoLibNativeMethodWrapper.EVT_TYPE_DISCONNECTED);
            if (wasReady) {
                LogTool.e(ConnectConstants.LOG_TGA, "[BytesDataConnect] link broken, status = " + status);
                callOnConnectBreak(status);
            }
        }

        @Override
        public void onDataReceived(byte[] data) {
            SoLibNativeMethodWrapper.receiveData(data);
        }
    };

    /**
     * Opens the link to the band; a band in firmware upgrade mode is reported and not connected.
     */
    protected void connect(BLEDevice bleDevice) {
        if (bleDevice.mIsInDfuMode) {
            callOnInDfuMode(bleDevice);
            return;
        }
        mCurrentDevice = bleDevice;
        BleTransport.getInstance().connect(bleDevice.mDeviceAddress, mLinkListener);
    }

    protected void disConnect() {
        BleTransport.getInstance().disconnect();
    }

    protected boolean isConnectedAndReady() {
        return mIsConnectedAndReady;
    }

    protected BLEDevice getCurrentDevice() {
        return mCurrentDevice;
    }

    /**
     * Queues a frame and writes the queue while the link is ready; a high-priority frame goes to
     * the head of the queue.
     */
    protected void addCmdData(byte[] data, boolean isHighPriority) {
        synchronized (mCmdQueue) {
            if (isHighPriority) {
                mCmdQueue.addFirst(data);
            } else {
                mCmdQueue.addLast(data);
            }
        }
        flushCmdQueue();
    }

    private void flushCmdQueue() {
        synchronized (mFlushLock) {
            while (mIsConnectedAndReady) {
                byte[] next;
                synchronized (mCmdQueue) {
                    next = mCmdQueue.pollFirst();
                }
                if (next == null) {
                    return;
                }
                if (!BleTransport.getInstance().write(next)) {
                    LogTool.e(ConnectConstants.LOG_TGA, "[BytesDataConnect] write failed, frame dropped");
                }
            }
        }
    }
}
