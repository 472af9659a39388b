package com.dravanex.qnble.blemanage.profile;

/**
 * Connection events of a {@link BleManager}.
 */
public interface BleManagerCallbacks {

    void onDeviceConnecting();

    void onDeviceConnected();

    void onDeviceDisconnecting();

    void onDeviceDisconnected();

    /** The link dropped without a disconnect request. */
    void onLinklossOccur();

    void onServicesDiscovered();

    /** The initial requests (notifications, reads, writes) are all done. */
    void onDeviceReady();

    /** The device lacks the required service. */
    void onDeviceNotSupported();

    void onError(String message, int errorCode);
}
