/*
 * Connects the byte-level connection base to the IConnectStateHelper listener. When the base
 * reports DFU mode or a ready connection, it forwards that to the helper; on readiness it first
 * saves the device as the last connected one and tells the native library. Outgoing bytes go to
 * addCmdData, and disconnecting signals the native library before tearing down. The
 * toConnectDevice overloads do nothing here.
 */
package com.vallelia.ble.bluetooth.connect;

import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.data.manage.SPDataUtils;
import com.vallelia.ble.protocol.handler.SoLibNativeMethodWrapper;

abstract class CommonConnectPresenter extends BytesDataConnect implements IConnectOperator {

    IConnectStateHelper mIConnectStateHelper;

    CommonConnectPresenter(IConnectStateHelper connectStateHelper) {
        mIConnectStateHelper = connectStateHelper;
    }

    @Override
    protected void callOnInDfuMode(BLEDevice bleDevice) {
        mIConnectStateHelper.onInDFUMode(bleDevice);
    }

    @Override
    protected void callOnConnectedAndReady(BLEDevice bleDevice) {
        // Saved before onConnected runs, so the helper is told only after the device info is
        // stored.
        SPDataUtils.getInstance().saveLastConnectedDeviceInfo(bleDevice);
        // Tell the native library that the device is now connected
        SoLibNativeMethodWrapper.sysEvtSet(SoLibNativeMethodWrapper.EVT_BASE_APP_SET, SoLibNativeMethodWrapper.EVT_TYPE_CONNECTED);
        mIConnectStateHelper.onConnected();
    }

    @Override
    public void toConnectDevice(BLEDevice bleDevice) {

    }

    @Override
    public void toConnectDevice(String macAddress, boolean isFromScan) {

    }

    @Override
    public void toConnectDevice(BLEDevice bleDevice, long connectDelayMillis) {

    }

    @Override
    public void toDisconnectDevice() {
        // Tell the native library that the device is being disconnected
        SoLibNativeMethodWrapper.sysEvtSet(SoLibNativeMethodWrapper.EVT_BASE_APP_SET, SoLibNativeMethodWrapper.EVT_TYPE_DISCONNECTED);
        disConnect();
    }

    @Override
    public boolean isConnectedToDevice() {
        // Reports the connected-and-ready state, not just an open link.
        return isConnectedAndReady();
    }

    @Override
    public void writeDataToDevice(byte[] data) {
        addCmdData(data, false);
    }

    @Override
    public String getCurrentConnectedMacAddress() {
        BLEDevice bleDevice = getCurrentDevice();
        if (bleDevice == null) {
            // With no current device an empty string is returned, so callers never get null.
            return "";
        } else {
            return bleDevice.mDeviceAddress;
        }
    }

}
