package com.yolanda.health.qnblesdk.constant;

/**
 * @ClassName: QNScaleStatus
 */
@SuppressWarnings("WeakerAccess")
public interface QNScaleStatus {

    /**
     * 未连接
     */
    int STATE_DISCONNECTED = 0;

    /**
     * 已连接
     */
    int STATE_CONNECTED = 1;

    /**
     * 连接中
     */
    int STATE_CONNECTING = 2;

    /**
     * 断开中
     */
    int STATE_DISCONNECTING = 3;

    /**
     * 连接丢失
     */
    int STATE_LINK_LOSS = -1;

    /**
     * 开始测量
     */
    int STATE_START_MEASURE = 5;
    /**
     * 测量过程
     */
    int STATE_REAL_TIME = 6;
    /**
     * 测试脂肪等级
     */
    int STATE_BODYFAT = 7;
    /**
     * 测试心率
     */
    int STATE_HEART_RATE = 8;

    /**
     * 测量结束
     */
    int STATE_MEASURE_COMPLETED = 9;
}
