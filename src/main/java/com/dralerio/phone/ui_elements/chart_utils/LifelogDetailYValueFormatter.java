/*
 * Formats y-axis labels for a detail chart according to the metric chosen at construction: whole
 * counts for steps and calories, and a scaled figure for distance. Distance values are divided by
 * 1000 and passed through the shared df format from PhoneHomeActivity. The stored length unit is
 * read from the spf_user preferences on each call.
 */
package com.dralerio.phone.ui_elements.chart_utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dralerio.phone.home.PhoneHomeActivity;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class LifelogDetailYValueFormatter implements IAxisValueFormatter {

    Context context;
    /**
     * 1 steps, 2 distance, 3 calories; any other value produces an empty label.
     */
    private int valueFilter;

    public LifelogDetailYValueFormatter(int valueFilter, Context context) {
        this.valueFilter = valueFilter;
        this.context = context;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {

        String str = "";
        switch (valueFilter) {
            case 1: // steps
                // Truncates toward zero, e.g. 1520.9 becomes 1520.
                str = (int) value + "";
                break;
            case 2: // distance
                PhoneHomeActivity.df.format(value / 100);
                SharedPreferences ppreferences = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
                // A missing key defaults to 0; both branches format value / 1000, e.g. 3000 gives
                // 3 before df formatting.
                int length = ppreferences.getInt("length", 0);
                if (length == 0) {
                    str = PhoneHomeActivity.df.format(value / 1000);
                } else {
                    str = PhoneHomeActivity.df.format(value / 1000);
                }
                break;
            case 3: // calories
                str = (int) value + "";
                break;
        }
        return str;
    }

    public int getDecimalDigits() {
        return 0;
    }
}
