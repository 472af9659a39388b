/*
 * Converts a height between feet-plus-inches and whole centimetres, and each constructor fills all
 * three fields from its input. Setters change one field only and do not recompute the others.
 */
package com.dralerio.phone.utils;

import android.util.Log;

public class HeightUtils {

    private static final String TAG = "strHeight";
    int feet;
    int inch;
    int cm;

    public HeightUtils(int feet, int inch) {
        this.feet = feet;
        this.inch = inch;
        this.cm = convertIntoCM(feet, inch);
        Log.e(TAG, "HeightUtils:cm " + cm + " feet " + feet + " inch " + inch);
    }

    public HeightUtils(int cm) {
        this.cm = cm;

        convertIntoFitInch(cm);
    }

    private void convertIntoFitInch(int cm) {
        float cm_feet = (float) (cm * 0.0328084);

        int totalInch = Math.round(cm * 0.393701f);
        feet = totalInch / 12;
        // Whole inches modulo 12 give the leftover inches. For 178 cm: round(178 × 0.393701 ≈ 70.08)
        // = 70, so feet = 70 / 12 = 5, and 70 % 12 = 10.
        inch = totalInch % 12;

        Log.e(TAG, "convertIntoFitInch: " + feet + " " + inch + " floatfeet " + cm_feet);
    }

    /**
     * Rounds to the nearest cm. For 5 ft 10 in: 5 × 30.48 + 10 × 2.54 = 177.8, which gives 178.
     */
    private int convertIntoCM(int feet, int inch) {
        float cm = (feet * 30.48f) + (inch * 2.54f);

        Log.e(TAG, "HeightUtils:cm " + cm + " feet " + feet + " inch " + inch);

        return Math.round(cm);
    }

    public int getFeet() {
        return feet;
    }

    public void setFeet(int feet) {
        this.feet = feet;
    }

    public int getInch() {
        return inch;
    }

    public void setInch(int inch) {
        this.inch = inch;
    }

    public int getCm() {
        return cm;
    }

    public void setCm(int cm) {
        this.cm = cm;
    }
}
