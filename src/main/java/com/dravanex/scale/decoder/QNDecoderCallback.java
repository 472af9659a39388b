/*
 * Receives everything the decoders produce: bytes to write to the scale through several write
 * methods, state changes, real-time and final measurements, stored history and battery level. It
 * also handles requests to read the battery and reports whether the scale is Holtek.
 */
package com.dravanex.scale.decoder;

import com.dravanex.scale.model.ScaleMeasuredBean;

import java.util.List;

public interface QNDecoderCallback {
    void onWriteBleData(byte[] bytes);

    void onWriteModelData(byte[] bytes);

    void onWriteScaleData(byte[] bytes);

    void onMeasureStateChange(int measureStateType);

    void onGetRealTimeWeight(double weight);

    void onGetData(ScaleMeasuredBean measuredBean);

    void onGetStoreData(List<ScaleMeasuredBean> measuredBeanList);

    void onNeedSetFatAndBmiLevel(ScaleMeasuredBean measuredBean);

    void onGetBatteryInfo(int battery);

    void readBattery();

    /**
     * 是否是holtek秤
     */
    boolean isHoltek();
}
