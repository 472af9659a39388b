package com.dralerio.phone.ui_elements.chart_utils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * X labels of the weekly life-log bar chart. Index 0 is the blank padding slot and the week runs
 * Monday (1) to Sunday (7), as WeeklyFragment lays the bars out.
 */
public class WeeklyXvalueFormatter implements IAxisValueFormatter {

    private static final String[] DAYS = {"", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};

    public WeeklyXvalueFormatter() {
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = (int) value;
        if (index < 0 || index >= DAYS.length) {
            return "";
        }
        return DAYS[index];
    }

    public int getDecimalDigits() {
        return 0;
    }
}
