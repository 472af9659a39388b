package com.dralerio.phone.ui_elements.chart_utils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * X labels of the yearly life-log bar chart. Index 0 is the empty slot and the months use
 * indices 1 (January) to 12 (December), as YearlyFragment lays the bars out.
 */
public class YearlyXvalueFormatter implements IAxisValueFormatter {

    private static final String[] MONTHS = {"", "Jan", "Feb", "Mar", "Apr", "May", "Jun",
            "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    public YearlyXvalueFormatter() {
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = (int) value;
        if (index < 0 || index >= MONTHS.length) {
            return "";
        }
        return MONTHS[index];
    }

    public int getDecimalDigits() {
        return 0;
    }
}
