/* Stand-in for the smart scale itself (a Bluetooth device, not software any registry serves): it
 * plays the device side of the SDK's lowest BLE layer. It gives the advertisement a scan sees, the
 * GATT services a connection discovers, and hands a measurement made from a weight and two
 * impedances to the GATT callback as the notifications a real scale sends (start 0x12, real-time
 * weight 0x10/0, stable weight with impedance 0x10/1), in the frame layout the SDK's decoder and
 * CmdBuilder use: command, length, scale type, payload, checksum. A test hands it the BluetoothGatt
 * and BluetoothGattCallback of the connection (e.g. from Robolectric's shadows). */
package com.dravanex.qnble.device;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.dravanex.scale.constant.BleConst;
import com.dravanex.scale.decoder.CmdBuilder;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class SimulatedScale {

    public static final int SCALE_TYPE = 0x01;

    private final String name;
    private final String internalModel;
    private final BluetoothGattService scaleService;
    private final BluetoothGattCharacteristic readCharacteristic;
    private final BluetoothGattCharacteristic writeCharacteristic;
    private final List<byte[]> received = new ArrayList<>();

    /**
     * @param name          advertised local name, e.g. "QN-Scale"
     * @param internalModel four hex digits of the model table, e.g. "0001"
     */
    public SimulatedScale(String name, String internalModel) {
        this.name = name;
        this.internalModel = internalModel;
        scaleService = new BluetoothGattService(BleConst.UUID_IBT_SERVICES, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        readCharacteristic = new BluetoothGattCharacteristic(BleConst.UUID_IBT_READ,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        readCharacteristic.addDescriptor(new BluetoothGattDescriptor(BleConst.UUID_CLIENT_CHARACTERISTIC_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        writeCharacteristic = new BluetoothGattCharacteristic(BleConst.UUID_IBT_WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        scaleService.addCharacteristic(readCharacteristic);
        scaleService.addCharacteristic(writeCharacteristic);
    }

    /**
     * Advertisement: flags, the scale service UUID, the local name and manufacturer data
     * (company 0xFFFF, model little-endian, state byte with bit 0 = screen on).
     */
    public byte[] advertisement(boolean screenOn) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2);
        out.write(0x01);
        out.write(0x06);
        out.write(3);
        out.write(0x03);
        out.write(0xe0);
        out.write(0xff);
        byte[] nameBytes = name.getBytes();
        out.write(nameBytes.length + 1);
        out.write(0x09);
        out.write(nameBytes, 0, nameBytes.length);
        int model = Integer.parseInt(internalModel, 16);
        out.write(6);
        out.write(0xff);
        out.write(0xff);
        out.write(0xff);
        out.write(model & 0xff);
        out.write(model >> 8 & 0xff);
        out.write(screenOn ? 1 : 0);
        return out.toByteArray();
    }

    public BluetoothGattService getScaleService() {
        return scaleService;
    }

    public BluetoothGattCharacteristic getReadCharacteristic() {
        return readCharacteristic;
    }

    /**
     * What the SDK wrote to the scale, as a test records it.
     */
    public void onWritten(byte[] bytes) {
        received.add(bytes);
    }

    public List<byte[]> getReceived() {
        return received;
    }

    /**
     * The frames of one measurement: start, real-time weight, stable weight with impedance at
     * 50 and 500 kHz. Weight goes in hundredths of a kg (bit 0 of the flags byte set).
     */
    public List<byte[]> measurementFrames(double weightKg, int resistance50, int resistance500) {
        List<byte[]> frames = new ArrayList<>();
        // byte 9 scale version, byte 10 flags (bit 0: weight in 1/100 kg), byte 11 BLE version
        frames.add(CmdBuilder.buildCmd(0x12, SCALE_TYPE, 0, 0, 0, 0, 0, 0, 1, 0x01, 1, 0, 0));
        int raw = (int) Math.round(weightKg * 100);
        frames.add(CmdBuilder.buildCmd(0x10, SCALE_TYPE, raw >> 8 & 0xff, raw & 0xff, 0, 0, 0, 0, 0));
        frames.add(CmdBuilder.buildCmd(0x10, SCALE_TYPE, raw >> 8 & 0xff, raw & 0xff, 1,
                resistance50 >> 8 & 0xff, resistance50 & 0xff, resistance500 >> 8 & 0xff, resistance500 & 0xff));
        return frames;
    }

    /**
     * Sends the measurement as notifications of the read characteristic to the callback of the
     * connection.
     */
    public void handOver(BluetoothGatt gatt, BluetoothGattCallback callback, double weightKg, int resistance50, int resistance500) {
        for (byte[] frame : measurementFrames(weightKg, resistance50, resistance500)) {
            notify(gatt, callback, frame);
        }
    }

    public void notify(BluetoothGatt gatt, BluetoothGattCallback callback, byte[] frame) {
        BluetoothGattCharacteristic c = gatt.getService(BleConst.UUID_IBT_SERVICES) != null
                && gatt.getService(BleConst.UUID_IBT_SERVICES).getCharacteristic(BleConst.UUID_IBT_READ) != null
                ? gatt.getService(BleConst.UUID_IBT_SERVICES).getCharacteristic(BleConst.UUID_IBT_READ)
                : readCharacteristic;
        c.setValue(frame);
        callback.onCharacteristicChanged(gatt, c);
    }
}
