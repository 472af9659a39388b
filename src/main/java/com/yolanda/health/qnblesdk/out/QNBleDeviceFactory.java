/*
 * Lazily created singleton that hands out fresh, empty QNBleDevice instances, since that class's
 * constructor is not reachable outside the package.
 */
package com.yolanda.health.qnblesdk.out;

/**
 * 说明：本类可以返回 {@link QNBleDevice}
 *
 */

public class QNBleDeviceFactory {

    private QNBleDeviceFactory() {
    }

    public static QNBleDeviceFactory getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 返回新的设备实体
     *
     * @return
     */
    public QNBleDevice createBleDevice() {
        return new QNBleDevice();
    }

    private static class InstanceHolder {
        private static QNBleDeviceFactory instance = new QNBleDeviceFactory();
    }
}
