/*
 * Holds one metric tile for getMetricsList: a type code equal to the scale item type, plus
 * drawable and string resource ids. Fields are set only through the constructors, and the empty
 * one leaves all three at 0.
 */
package com.dralerio.phone.smartscale.SmartScaleLogics;

public class MetricsVO {

    private int type;
    private int image;
    private int title;

    public MetricsVO() {
    }

    public MetricsVO(int type, int image, int title) {
        this.type = type;
        this.image = image;
        this.title = title;
    }

    @Override
    public String toString() {
        return "MetricsVO{" +
                "type=" + type +
                ", image=" + image +
                ", title=" + title +
                '}';
    }

    public int getType() {
        return type;
    }

    public int getImage() {
        return image;
    }

    public int getTitle() {
        return title;
    }
}
