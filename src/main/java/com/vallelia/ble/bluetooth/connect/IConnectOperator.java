/*
 * Entry points of the connection layer: connect by device, by address with its scan origin, or by
 * device after a delay. It also covers disconnect, link state, writes and the current address.
 */
package com.vallelia.ble.bluetooth.connect;

import com.vallelia.ble.bluetooth.device.BLEDevice;

/**
 * What the connection layer offers its users.
 */
interface IConnectOperator {
    void toConnectDevice(BLEDevice bleDevice);

    void toConnectDevice(String macAddress, boolean isFromScan);

    void toConnectDevice(BLEDevice bleDevice, long connectDelayMillis);

    void toDisconnectDevice();

    boolean isConnectedToDevice();

    void writeDataToDevice(byte[] data);

    String getCurrentConnectedMacAddress();
}
