package com.vallelia.ble.bluetooth.connect;

import com.vallelia.ble.bluetooth.device.BLEDevice;

/**
 * Receives the connection states the byte layer reaches.
 */
interface IConnectStateHelper {
    void onInDFUMode(BLEDevice bleDevice);

    void onConnected();
}
