/*
 * Axis formatter that labels x positions, counted in five-minute steps, with an hour number.
 */
package com.dralerio.phone.ui_elements.chart_utils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class CaloriesXValueFormatter implements IAxisValueFormatter {

    float[] fDaily;

    public CaloriesXValueFormatter(float[] fDaily) {
        this.fDaily = fDaily;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {

        int xDaily = (int) value;
        // Value 30 gives 150 / 60 = 2, then 3 after the increment; values under 12 give 0 and stay
        // 0.
        int nHour = xDaily * 5 / 60;

        if (nHour > 0) ++nHour;

        int nVal = nHour % 12;

        return "" + nHour;
    }

    public int getDecimalDigits() {
        return 0;
    }
}
