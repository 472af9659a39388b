package com.dralerio.phone.smartscale.SmartScaleLogics;

/**
 * One row of a reading: type is the metric code (as in MetricsVO), title a string resource id and
 * value the formatted reading with its unit.
 */
public class ScaleDataVO {

    private int type;
    private int title;
    private String value;

    public ScaleDataVO(int type, int title, String value) {
        this.type = type;
        this.title = title;
        this.value = value;
    }
}
