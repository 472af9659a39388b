package com.vallelia.ble.bluetooth.connect.eventstat;

/**
 * Statistics hooks of one connect attempt and the link that follows.
 */
public interface IConnectEventStat {
    void onConnectStart();

    void onConnectSuccess();

    void onConnectBreak(int status, int newState);

    void onConnectTimeOut();

    void onFailedByDiscoverServices();

    void onFailedByGattError(int errorCode, int status);

    void onFailedByNotFindTargetDevice();

    void onFailedByEnableNormalNotify();

    void onFailedByEnableHealthNotify();
}
