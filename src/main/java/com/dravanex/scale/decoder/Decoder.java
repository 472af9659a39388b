package com.dravanex.scale.decoder;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * Decodes the frames the scale sends and answers with the frames it expects.
 */
public interface Decoder {

    void decode(BluetoothGattCharacteristic characteristic);

    /**
     * 下发脂肪率和BMI及其等级（心率秤显示用）
     */
    void sendFatAndBmiLevel(double fat, int fatLevel, double bmi, int bmiLevel);
}
