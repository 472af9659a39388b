/*
 * Plain bean with one int field, which stays 0 until setRestingTime is called.
 */
package com.dralerio.phone.utils.shared.vo;

/**
 * Holds the guided GST resting time.
 */
public class GuidedGST {
    int restingTime;

    public GuidedGST() {
    }

    public int getRestingTime() {
        return restingTime;
    }

    public void setRestingTime(int restingTime) {
        this.restingTime = restingTime;
    }
}
