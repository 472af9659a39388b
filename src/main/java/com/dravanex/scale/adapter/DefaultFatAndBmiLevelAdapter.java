/*
 * Maps a reading's body fat and BMI onto level numbers by comparing each value with fixed bounds,
 * gender-specific for fat and shared for BMI.
 */
package com.dravanex.scale.adapter;

import com.dravanex.scale.model.BleScaleData;

/**
 * Levels from the app's reference ranges: body fat 1 low, 2 standard, 3 high, 4 exceeded (male
 * 11/22/26 %, female 21/31/36 %); BMI 1 low, 2 standard, 3 high (18.5/25).
 */
public class DefaultFatAndBmiLevelAdapter implements FatAndBmiLevelAdapter {

    @Override
    public int getBodyfatLevel(BleScaleData scaleData) {
        double fat = scaleData.getBodyfat();
        // Gender 1 takes the male bounds; any other value takes the female ones.
        double[] bounds = scaleData.getGender() == 1 ? new double[]{11, 22, 26} : new double[]{21, 31, 36};
        if (fat < bounds[0]) {
            return 1;
        }
        // Upper bounds are inclusive: male fat of exactly 22 is level 2, 22.1 is level 3.
        if (fat <= bounds[1]) {
            return 2;
        }
        if (fat <= bounds[2]) {
            return 3;
        }
        return 4;
    }

    @Override
    public int getBmiLevel(BleScaleData scaleData) {
        double bmi = scaleData.getBmi();
        if (bmi < 18.5) {
            return 1;
        }
        if (bmi <= 25) {
            return 2;
        }
        return 3;
    }
}
