package com.yolanda.health.qnblesdk.listener;

import com.yolanda.health.qnblesdk.out.QNBleDevice;
import com.yolanda.health.qnblesdk.out.QNScaleData;
import com.yolanda.health.qnblesdk.out.QNScaleStoreData;

import java.util.List;

/**
 * 说明：数据回调接口
 */

public interface QNDataListener {

    // 称接收即时数据
    void onGetUnsteadyWeight(QNBleDevice device, double weight);

    // 称稳定后上传的数据
    void onGetScaleData(QNBleDevice device, QNScaleData scaleData);

    // 称回调历史数据
    void onGetStoredScale(QNBleDevice device, List<QNScaleStoreData> storedDatas);
}
