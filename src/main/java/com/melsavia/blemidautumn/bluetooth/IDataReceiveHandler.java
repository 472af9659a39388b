package com.melsavia.blemidautumn.bluetooth;

import com.melsavia.blemidautumn.bean.WristBand;

/**
 * What the SDK reports to the app: parsed band data as JSON, scan results and the link's state.
 * BaseBleReceiver calls these on the main thread.
 */
public interface IDataReceiveHandler {

    /**
     * @param sdkType  the SDK type whose parser read the packet
     * @param dataType the packet type (for SDK type 3 the reply byte, 0x59..0x5d for read data)
     * @param jsonStr  the parsed packet
     */
    void onDataArrived(int sdkType, int dataType, String jsonStr);

    void onScanResult(WristBand band);

    /**
     * The band has finished the handshake and takes commands.
     */
    void onBluetoothInit();

    void connectStatue(boolean isConnected);

    void onDiscoverService(String serviceUUID);

    void onDiscoverCharacter(String characterUUID);

    void onCommonSend(byte[] data);

    void onCmdReceive(byte[] data);

    void onCharacteristicChange(String address);

    void onBluetoothError();

    void onPreConnect();

    void noCallback();

    void onConnectionStateChanged(int oldStatus, int newStatus);

    void onSdkAutoReconnectTimesOut();
}
