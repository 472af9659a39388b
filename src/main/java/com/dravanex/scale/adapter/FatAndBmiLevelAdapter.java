package com.dravanex.scale.adapter;

import com.dravanex.scale.model.BleScaleData;

/**
 * Gives the levels a heart-rate scale shows next to body fat and BMI.
 */
public interface FatAndBmiLevelAdapter {

    int getBodyfatLevel(BleScaleData scaleData);

    int getBmiLevel(BleScaleData scaleData);
}
