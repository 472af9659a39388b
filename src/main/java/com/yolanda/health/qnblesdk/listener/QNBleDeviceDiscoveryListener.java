package com.yolanda.health.qnblesdk.listener;

import com.yolanda.health.qnblesdk.out.QNBleDevice;

/**
 * 说明：设备扫描广播通知
 */

public interface QNBleDeviceDiscoveryListener {
    //扫描失败回调
    void onScanFail(int reason);

    //开始扫描
    void onStartScan();

    //停止扫描
    void onStopScan();

    //扫描到指定设备
    void onDeviceDiscover(QNBleDevice device);
}
