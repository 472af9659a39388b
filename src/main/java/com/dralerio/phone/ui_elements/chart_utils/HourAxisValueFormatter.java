/*
 * Formats x positions as an HH:mm clock time, counted in whole hours from a reference timestamp.
 */
package com.dralerio.phone.ui_elements.chart_utils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HourAxisValueFormatter implements IAxisValueFormatter {

    private final static String TAG = "oxs_HourXValueFormatter";
    private long referenceTimestamp; // minimum timestamp in your data set
    private DateFormat mDataFormat;
    private Date mDate;


    public HourAxisValueFormatter(long referenceTimestamp) {
        this.referenceTimestamp = referenceTimestamp;
        this.mDataFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        // This one Date is reused by every call rather than created per label.
        this.mDate = new Date();
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {

        // Positions 0 and 25 get no label, matching the zero-height bars GraphInflater adds at
        // each end.
        if (value == 0 || value == 25) return "";


        // The value is truncated first: 3.7 becomes 3, which adds 10,800,000 ms to the reference.
        long convertedTimestamp = referenceTimestamp + (int) value * 3600 * 1000L;


        try {
            // Convertion to normal Date
            mDate.setTime(convertedTimestamp);

            return mDataFormat.format(mDate);
        } catch (Exception ex) {
            return "";
        }

    }
}
