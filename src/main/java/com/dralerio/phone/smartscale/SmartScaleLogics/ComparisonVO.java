/*
 * Pairs a bar position fraction with the drawable id of a band label, as each ComparisonLogic
 * classifier produces them; the constructor always overwrites the 0.5 default.
 */
package com.dralerio.phone.smartscale.SmartScaleLogics;

public class ComparisonVO {

    float horizontalBias = 0.5f;
    int imageResource;

    public ComparisonVO(float horizontalBias, int imageResource) {
        this.horizontalBias = horizontalBias;
        this.imageResource = imageResource;
    }

    public float getHorizontalBias() {
        return horizontalBias;
    }

    public int getImageResource() {
        return imageResource;
    }
}
