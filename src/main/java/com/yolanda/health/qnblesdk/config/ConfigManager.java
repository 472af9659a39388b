/*
 * Keeps one process-wide QNConfig in a lazily created holder-class singleton; setConfig should run
 * before readers such as DeviceDiscoveryScanner, which reads the value once when constructed.
 */
package com.yolanda.health.qnblesdk.config;

import com.yolanda.health.qnblesdk.out.QNConfig;

/**
 * 配置管理类
 */
public class ConfigManager {

    private QNConfig mQNConfig;

    private static class InstanceHolder {
        private static ConfigManager instance = new ConfigManager();
    }

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return InstanceHolder.instance;
    }

    public void setConfig(QNConfig config) {
        this.mQNConfig = config;
    }

    public QNConfig getConfig() {
        return mQNConfig;
    }
}
