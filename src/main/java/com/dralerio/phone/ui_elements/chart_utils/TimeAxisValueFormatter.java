/*
 * Labels an x axis whose values are indices into a list of session details, printing each item's
 * timestamp with the pattern given at construction. The two axis ends get no label.
 */
package com.dralerio.phone.ui_elements.chart_utils;

import com.dralerio.phone.utils.shared.vo.SessionHrDetails;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimeAxisValueFormatter implements IAxisValueFormatter {

    private DateFormat mDataFormat;
    private Date mDate;
    private List<SessionHrDetails> sessionDetailsEntities;

    public TimeAxisValueFormatter(String pattern, List<SessionHrDetails> sessionDetailsEntities) {
        this.sessionDetailsEntities = sessionDetailsEntities;
        // construct with a DateFormat used to format the axis values
        mDataFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
        mDate = new Date();
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {

        try {
            // Exact float comparison with the axis limits blanks only the labels that fall right
            // on the ends.
            if(value == axis.mAxisMinimum || value == axis.mAxisMaximum)
                return "";
            // The value is truncated to an index, e.g. 2.9 reads item 2; an index outside the
            // list, or any other exception, yields an empty label.
            long timestamp = sessionDetailsEntities.get((int) value).getTimestamp();
            mDate.setTime(timestamp);
            return mDataFormat.format(mDate);
        } catch (Exception e) {
            return "";
        }
    }
}
