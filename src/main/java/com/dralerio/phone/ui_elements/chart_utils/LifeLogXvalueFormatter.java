/*
 * Turns an x index counted in five-minute slots into an HH:mm style label for a time-of-day axis.
 */
package com.dralerio.phone.ui_elements.chart_utils;

import android.util.Log;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class LifeLogXvalueFormatter implements IAxisValueFormatter {

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        Log.e("LifeLogFormatter", (int) value + "");
        // each x step is a 5 minute slot
        int hr = (Math.round(value) * 5) / 60;

        // Rounding happens before multiplying, e.g. 15.4 rounds to 15, which is 75 minutes: hr 1
        // from the line above and mint 15, shown as 01:15.
        int mint = (Math.round(value) * 5) % 60;

        String hrStr = "";
        String minStr = "";

        // Values under 10 get a leading zero so both parts print with two digits.
        if (hr < 10) {
            hrStr = "0" + hr;
        } else {
            hrStr = hr + "";
        }

        if (mint < 10) {
            minStr = "0" + mint;
        } else {
            minStr = mint + "";
        }
        return hrStr + ":" + minStr;
    }

    public int getDecimalDigits() {
        return 0;
    }
}
