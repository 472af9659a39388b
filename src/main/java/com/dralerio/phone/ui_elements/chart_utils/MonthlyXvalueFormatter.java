/*
 * Maps an x value to a date label by truncating it and using it as an index into the array given
 * at construction.
 */
package com.dralerio.phone.ui_elements.chart_utils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class MonthlyXvalueFormatter implements IAxisValueFormatter {

    String dateStrArray[];

    public  MonthlyXvalueFormatter(String dateStrArray[]) {
        this.dateStrArray = dateStrArray;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The value must lie within the array bounds, e.g. 4.0 returns dateStrArray[4].
        return dateStrArray[(int) value];
    }

    public int getDecimalDigits() {
        return 0;
    }
}
