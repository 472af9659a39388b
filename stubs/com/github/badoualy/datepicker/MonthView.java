/* Stand-in for DatePickerTimeline's MonthView (com.github.badoualy.datepicker, not served by any
 * registry): the label of the selected date's month above the timeline, given by a
 * DateLabelAdapter (by default month and year, e.g. "March 2024"). */
package com.github.badoualy.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class MonthView extends AppCompatTextView {

    public interface DateLabelAdapter {
        CharSequence getLabel(Calendar calendar, int position);
    }

    private DateLabelAdapter adapter;
    private Calendar calendar;
    private int position;

    public MonthView(Context context) {
        this(context, null);
    }

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    void setDateLabelAdapter(DateLabelAdapter adapter) {
        this.adapter = adapter;
        refresh();
    }

    /** Shows the month of the date at the given position of the timeline. */
    void show(Calendar calendar, int position) {
        this.calendar = (Calendar) calendar.clone();
        this.position = position;
        refresh();
    }

    private void refresh() {
        if (calendar == null) return;
        if (adapter != null) setText(adapter.getLabel((Calendar) calendar.clone(), position));
        else setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(calendar.getTime()));
    }
}
