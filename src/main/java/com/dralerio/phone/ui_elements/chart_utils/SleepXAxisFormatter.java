/*
 * Labels a minute-offset axis with the HH:mm clock time found by adding the offset to a reference
 * timestamp in milliseconds.
 */
package com.dralerio.phone.ui_elements.chart_utils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SleepXAxisFormatter implements IAxisValueFormatter {


    private long referencePoint;
    private DateFormat dataFormat;
    /**
     * One Date is reused for every label instead of allocating one per call.
     */
    private Date mDate;

    public SleepXAxisFormatter(long referencePoint) {
        this.referencePoint = referencePoint;
        this.dataFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        this.mDate = new Date();
    }
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // x values are minutes after the reference point
        long convertedTimestamp = (int) value;

        // Minutes become milliseconds, e.g. value 90.6 truncates to 90 and adds 5,400,000 ms, an
        // hour and a half after the reference.
        long originalTimestamp = referencePoint + convertedTimestamp*60000;

        try {
            mDate.setTime(originalTimestamp);
            // Printed in the default time zone with English digits.
            return dataFormat.format(mDate);
        } catch (Exception ex) {
            return "";
        }
    }
}
