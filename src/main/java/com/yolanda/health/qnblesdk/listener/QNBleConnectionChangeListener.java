package com.yolanda.health.qnblesdk.listener;

import com.yolanda.health.qnblesdk.out.QNBleDevice;

/**
 * 说明：设备连接状态通知
 */

public interface QNBleConnectionChangeListener {
    //正在连接
    void onConnecting(QNBleDevice device);

    //已连接
    void onConnected(QNBleDevice device);

    //服务搜索完成
    void onServiceSearchComplete(QNBleDevice device);

    //正在断开
    void onDisconnecting(QNBleDevice device);

    //已断开
    void onDisconnected(QNBleDevice device);

    //连接出错
    void onConnectError(QNBleDevice device, int errorCode);

    //秤的测量状态变化，取值见 QNScaleStatus 的 5 到 9
    void onScaleStateChange(QNBleDevice device, int scaleState);
}
