/*
 * Connects to a body scale over Bluetooth LE, finds its characteristics, queues the setup requests
 * and passes every value that is read, notified or indicated to the callback's onReceiveData. The
 * characteristic fields are state shared across the class. isRequiredServiceSupported fills them,
 * initGatt and the public write and read methods use them, and onDeviceDisconnected clears them.
 * initGatt relies on fields filled by isRequiredServiceSupported, so it must run after it. If the
 * characteristic a write or battery read needs is missing, the write is dropped and the read
 * returns false.
 */
package com.dravanex.scale.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import com.dravanex.qnble.blemanage.profile.BleManager;
import com.dravanex.qnble.blemanage.profile.BleManagerCallbacks;
import com.dravanex.scale.constant.BleConst;

import java.util.LinkedList;
import java.util.Queue;

public class ScaleBleManager extends BleManager<ScaleBleManager.ScaleBleManagerCallback> {

    /**
     * Receives raw characteristic values for decoding, and is told through setHoltek when the
     * UUID_IBT_SERVICES_1 layout is found.
     */
    public interface ScaleBleManagerCallback extends BleManagerCallbacks {
        void onReceiveData(BluetoothGattCharacteristic characteristic);

        void setHoltek();
    }

    public ScaleBleManager(Context context) {
        super(context);
    }

    /**
     * These stay null until service discovery fills them and are reset to null on disconnect. Only
     * the read and write pair is required, and the rest depend on the service layout.
     */
    private BluetoothGattCharacteristic yolandaReadBgc, yolandaWriteBgc, yolandaBleReadBgc, yolandaBleWriteBgc, yolandaNameReadBgc, yolandaBleInfoWriterBgc, batteryBgc;

    @Override
    protected BleManagerGattCallback getGattCallback() {
        return bleManagerGattCallback;
    }

    private final BleManagerGattCallback bleManagerGattCallback = new BleManagerGattCallback() {

        @Override
        protected boolean isRequiredServiceSupported(BluetoothGatt gatt) {
            boolean hasYolandaService = gatt.getService(BleConst.UUID_IBT_SERVICES_1) != null;
            // The battery characteristic is looked up under both layouts and may stay null.
            batteryBgc = getCharacteristic(gatt, BleConst.UUID_BATERRY_INFO_SERVICE, BleConst.UUID_BATERRY_INFO_READER);
            // Scales exposing UUID_IBT_SERVICES_1 are Holtek based
            if (hasYolandaService) {
                mCallbacks.setHoltek();
                yolandaReadBgc = getCharacteristic(gatt, BleConst.UUID_IBT_SERVICES_1, BleConst.UUID_IBT_READ_1);
                yolandaWriteBgc = getCharacteristic(gatt, BleConst.UUID_IBT_SERVICES_1, BleConst.UUID_IBT_WRITE_1);
            } else {
                // The other layout has extra optional characteristics. Any of them that is absent
                // stays null and is skipped later.
                yolandaReadBgc = getCharacteristic(gatt, BleConst.UUID_IBT_SERVICES, BleConst.UUID_IBT_READ);
                yolandaWriteBgc = getCharacteristic(gatt, BleConst.UUID_IBT_SERVICES, BleConst.UUID_IBT_WRITE);
                yolandaBleReadBgc = getCharacteristic(gatt, BleConst.UUID_IBT_SERVICES, BleConst.UUID_IBT_BLE_READER);
                yolandaBleWriteBgc = getCharacteristic(gatt, BleConst.UUID_IBT_SERVICES, BleConst.UUID_IBT_BLE_WRITER);
                yolandaNameReadBgc = getCharacteristic(gatt, BleConst.UUID_IBT_NAME_SERVICES, BleConst.UUID_IBT_NAME_READ);
                yolandaBleInfoWriterBgc = getCharacteristic(gatt, BleConst.UUID_IBT_SERVICES, BleConst.UUID_IBT_BLE_INTERNAL_MODEL);
            }
            // Support needs only the main read and write characteristics, so a scale without the
            // optional ones still counts as supported.
            return yolandaReadBgc != null && yolandaWriteBgc != null;
        }

        @Override
        protected Queue<Request> initGatt(final BluetoothGatt gatt) {
            // Requests run in list order, so notifications on the read characteristic are enabled
            // before any read or write is queued.
            final LinkedList<Request> requests = new LinkedList();
            requests.add(Request.newEnableNotificationsRequest(yolandaReadBgc));
            if (yolandaBleReadBgc != null) {
                requests.add(Request.newEnableIndicationsRequest(yolandaBleReadBgc));
            }
            // The name read takes precedence. The fixed write to the internal-model characteristic
            // is queued only when there is no name characteristic.
            if (yolandaNameReadBgc != null) {
                requests.add(Request.newReadRequest(yolandaNameReadBgc));
            } else if (yolandaBleInfoWriterBgc != null) {
                requests.add(Request.newWriteRequest(yolandaBleInfoWriterBgc, new byte[]{0x42, 0x04}));
            }
            return requests;
        }

        @Override
        protected void onDeviceDisconnected() {
            // Clearing the fields makes later writes and battery reads no-ops until the next
            // discovery, instead of using references from an old connection.
            yolandaReadBgc = null;
            yolandaWriteBgc = null;
            yolandaBleReadBgc = null;
            yolandaBleWriteBgc = null;
            yolandaNameReadBgc = null;
            yolandaBleInfoWriterBgc = null;
            batteryBgc = null;
        }

        @Override
        protected void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Reads, notifications and indications all go to one callback. The receiver tells them
            // apart by the characteristic it is given.
            mCallbacks.onReceiveData(characteristic);
        }

        @Override
        protected void onCharacteristicNotified(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            mCallbacks.onReceiveData(characteristic);
        }

        @Override
        protected void onCharacteristicIndicated(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            mCallbacks.onReceiveData(characteristic);
        }
    };

    /**
     * The bytes are dropped silently when no write characteristic is known, for example before
     * discovery or after a disconnect.
     */
    public void writeScaleData(byte[] bytes) {
        if (yolandaWriteBgc != null) {
            yolandaWriteBgc.setValue(bytes);
            writeCharacteristic(yolandaWriteBgc);
        }
    }

    /**
     * Uses the dedicated BLE write characteristic when present and otherwise falls back to the
     * main write characteristic, as it must for the UUID_IBT_SERVICES_1 layout, which never sets
     * it.
     */
    public void writeBleData(byte[] bytes) {
        BluetoothGattCharacteristic bgc = yolandaBleWriteBgc;
        if (bgc == null) {
            bgc = yolandaWriteBgc;
        }
        if (bgc != null) {
            bgc.setValue(bytes);
            writeCharacteristic(bgc);
        }
    }

    /**
     * Uses the same fallback as writeBleData, choosing the internal-model characteristic first and
     * then the main write characteristic.
     */
    public void writeModelData(byte[] bytes){
        BluetoothGattCharacteristic bgc = yolandaBleInfoWriterBgc;
        if(bgc == null){
            bgc = yolandaWriteBgc;
        }
        if (bgc != null) {
            bgc.setValue(bytes);
            writeCharacteristic(bgc);
        }
    }

    /**
     * Returns false when no battery characteristic was found, and otherwise returns whether the
     * read was started. The value arrives later through onCharacteristicRead and onReceiveData.
     */
    public boolean readBattery(){
        if (batteryBgc != null)
            return readCharacteristic(batteryBgc);
        return false;
    }
}
