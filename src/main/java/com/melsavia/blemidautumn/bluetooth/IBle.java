package com.melsavia.blemidautumn.bluetooth;

import com.melsavia.blemidautumn.bean.WristBand;

/**
 * The SDK's BLE link to one band: scan, connect, write. Results come back as local broadcasts
 * with the actions of BleService.getIntentFilter().
 */
public interface IBle {

    /**
     * @param onlyBonded true to report only the saved band
     */
    void startScan(boolean onlyBonded);

    void stopScan();

    void connect(WristBand band);

    /**
     * @param address   the band to drop; an empty address drops the current band
     * @param reconnect true to let the SDK connect again later
     */
    void disconnect(String address, boolean reconnect);

    /**
     * Forgets the saved band and drops the link.
     */
    void unbindDevice();

    boolean isConnected();

    WristBand getWristBand();

    /**
     * Writes one packet to the connected band.
     *
     * @return false when no band is connected
     */
    boolean writeData(byte[] data);
}
