package com.dralerio.phone.smartscale;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

/**
 * X labels of the smart-scale analytics line chart. The x value of each point is its position in
 * the reading list, and the label is the date string kept at that position. The list is held by
 * reference, so labels added after the formatter is set are shown too.
 */
public class GraphXvalueFormatter implements IAxisValueFormatter {

    private List<String> xVals;

    public GraphXvalueFormatter(List<String> xVals) {
        this.xVals = xVals;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = (int) value;
        if (xVals == null || index < 0 || index >= xVals.size()) {
            return "";
        }
        return xVals.get(index);
    }

    public int getDecimalDigits() {
        return 0;
    }
}
