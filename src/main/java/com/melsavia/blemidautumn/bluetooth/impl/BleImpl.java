/*
 * Implements the IBle calls by delegating to the shared GattTransport, passing itself as the
 * listener, and turns each transport callback into a local broadcast carrying the callback's
 * values as extras. The `connected` flag changes only in onConnectionStateChange, and writeData
 * and onNotificationEnabled read it. Scan results get through only while `scanning` is set and,
 * when onlyBonded is on, only if their address matches the stored band. The disconnect, unbind and
 * link-drop paths call BackgroundThreadManager.clearQueue, except a disconnect that asks for a
 * reconnect.
 */
package com.melsavia.blemidautumn.bluetooth.impl;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsavia.blemidautumn.bean.WristBand;
import com.melsavia.blemidautumn.library.KLog;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;

/**
 * The BLE link over GattTransport: turns the transport's events into the SDK's local broadcasts.
 * After the link is up and the notify characteristic is enabled, BaseBleReceiver starts the
 * band's handshake.
 */
public class BleImpl extends AbsBle implements GattTransport.Listener {

    /**
     * Obtained once from GattTransport.getInstance, so this link and any other caller of that
     * factory drive the same transport.
     */
    private final GattTransport transport;
    private boolean scanning;

    BleImpl(Context context) {
        super(context);
        transport = GattTransport.getInstance(context);
    }

    /**
     * Set by each startScan call; when true, onDeviceFound drops every device whose address
     * differs from wristBand's, and every device if no band is stored.
     */
    private boolean onlyBonded;

    @Override
    public void startScan(boolean onlyBonded) {
        this.onlyBonded = onlyBonded;
        // Set before the transport starts, so results delivered during or right after startScan
        // pass the check in onDeviceFound.
        scanning = true;
        transport.startScan(this);
    }

    @Override
    public void stopScan() {
        scanning = false;
        transport.stopScan();
    }

    @Override
    public void connect(WristBand band) {
        // Returns before storing the band, so a rejected call keeps the previous wristBand and
        // broadcasts nothing.
        if (band == null || TextUtils.isEmpty(band.getAddress())) {
            KLog.e("connect without an address");
            return;
        }
        // Stored before connecting, so disconnect(address) and onlyBonded scans compare against
        // this band from now on.
        setWristBand(band);
        broadcast(new Intent(BleService.ACTION_START_CONNECT));
        transport.connect(band.getAddress(), this);
    }

    @Override
    public void disconnect(String address, boolean reconnect) {
        WristBand band = wristBand;
        // Skips only when an address is given, a band is stored and the two differ ignoring case:
        // "aa:bb" against stored "AA:BB" still disconnects, and an empty address or no band
        // disconnects unconditionally.
        if (!TextUtils.isEmpty(address) && band != null && !address.equalsIgnoreCase(band.getAddress())) {
            return;
        }
        transport.disconnect();
        // With reconnect true the queue is kept for the next connection; otherwise it is cleared.
        if (!reconnect) {
            BackgroundThreadManager.getInstance().clearQueue();
        }
    }

    @Override
    public void unbindDevice() {
        // With the band cleared, later onlyBonded scans drop every device.
        wristBand = null;
        transport.disconnect();
        BackgroundThreadManager.getInstance().clearQueue();
    }

    @Override
    public boolean writeData(byte[] data) {
        // Returns false without touching the transport when not connected or when there is nothing
        // to send.
        if (!connected || data == null || data.length == 0) {
            return false;
        }
        if (!transport.write(data)) {
            return false;
        }
        // Echoed only after the transport accepted the bytes.
        Intent intent = new Intent(BleService.ACTION_CHARACTERISTIC_WRITE);
        intent.putExtra("DATA", data);
        broadcast(intent);
        return true;
    }

    // ---- GattTransport.Listener

    @Override
    public void onDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecord) {
        // Results arriving after stopScan are dropped here.
        if (!scanning) {
            return;
        }
        WristBand band = wristBand;
        if (onlyBonded && (band == null || !device.getAddress().equalsIgnoreCase(band.getAddress()))) {
            return;
        }
        Intent intent = new Intent(BleService.ACTION_DEVICE_FOUND);
        intent.putExtra("DEVICE", device);
        intent.putExtra("SCAN_RECORD", scanRecord);
        intent.putExtra("RSSI", rssi);
        broadcast(intent);
    }

    @Override
    public void onConnectionStateChange(String address, int status, int newState) {
        // The raw status and state go out first on every callback, before they are interpreted.
        Intent change = new Intent(BleService.ACTION_CONNECTION_STATE_CHANGE);
        change.putExtra("STATUS", status);
        change.putExtra("NEW_STATUS", newState);
        broadcast(change);
        // Any non-zero status counts as a failure whatever newState says: the link is marked down
        // and only the error action follows, never CONNECTED or DISCONNECTED.
        if (status != 0) {
            connected = false;
            broadcast(new Intent(BleService.ACTION_CONNECT_ERROR_257));
            return;
        }
        // Intermediate states such as connecting produce only the raw broadcast above.
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            connected = true;
            broadcast(new Intent(BleService.ACTION_GATT_CONNECTED));
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            connected = false;
            // The queue is cleared before receivers hear of the disconnect.
            BackgroundThreadManager.getInstance().clearQueue();
            broadcast(new Intent(BleService.ACTION_GATT_DISCONNECTED));
        }
    }

    @Override
    public void onServicesDiscovered(String address, String serviceUuid) {
        Intent intent = new Intent(BleService.ACTION_SERVICE_DISCOVERED);
        intent.putExtra("SERVICE_UUID", serviceUuid);
        broadcast(intent);
    }

    @Override
    public void onNotificationEnabled(String address, String characteristicUuid) {
        Intent intent = new Intent(BleService.ACTION_CHARACTERISTIC_NOTIFICATION);
        // Carries the link flag as it stands when notifications are enabled.
        intent.putExtra("CONNECTED", connected);
        intent.putExtra("CHARACTER_UUID", characteristicUuid);
        broadcast(intent);
    }

    @Override
    public void onNotify(String address, byte[] value) {
        Intent intent = new Intent(BleService.ACTION_CHARACTERISTIC_CHANGED);
        intent.putExtra("ADDRESS", address);
        intent.putExtra("VALUE", value);
        broadcast(intent);
        // a reply lets the write queue go on with the next command
        BackgroundThreadManager.getInstance().wakeUp();
    }

    @Override
    public void onHeartRate(String address, int bpm) {
        // Shares the action with onNotify but puts the rate in EXTRA_HEART as a string instead of
        // VALUE, so receivers tell the two apart by extra; unlike onNotify it does not call
        // wakeUp.
        Intent intent = new Intent(BleService.ACTION_CHARACTERISTIC_CHANGED);
        intent.putExtra("ADDRESS", address);
        intent.putExtra("EXTRA_HEART", String.valueOf(bpm));
        broadcast(intent);
    }
}
