package com.dravanex.scale.model;

/**
 * Display settings sent to the scale: unit 1 kg, 2 lb, 4 jin, 8 st, and the light time in seconds
 * (10-20). The defaults are the ones the decoder falls back to.
 */
public class BleScaleConfig {

    private int scaleUnit = 1;
    private int lightInterval = 16;

    public int getScaleUnit() {
        return scaleUnit;
    }

    public void setScaleUnit(int scaleUnit) {
        this.scaleUnit = scaleUnit;
    }

    public int getLightInterval() {
        return lightInterval;
    }

    public void setLightInterval(int lightInterval) {
        this.lightInterval = lightInterval;
    }
}
