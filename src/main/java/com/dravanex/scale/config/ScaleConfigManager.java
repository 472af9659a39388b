package com.dravanex.scale.config;

import com.dravanex.scale.model.BleScaleConfig;

/**
 * Holds the display settings for the next connection.
 */
public class ScaleConfigManager {

    private BleScaleConfig scaleConfig;

    private static class InstanceHolder {
        private static ScaleConfigManager instance = new ScaleConfigManager();
    }

    private ScaleConfigManager() {
    }

    public static ScaleConfigManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Null until setScaleConfig has been called.
     */
    public BleScaleConfig getScaleConfig() {
        return scaleConfig;
    }

    public void setScaleConfig(BleScaleConfig scaleConfig) {
        this.scaleConfig = scaleConfig;
    }
}
