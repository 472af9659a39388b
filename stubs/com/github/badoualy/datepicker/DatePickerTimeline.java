/* Stand-in for DatePickerTimeline (com.github.badoualy.datepicker, not served by any registry): a
 * View with the month label (MonthView) over a horizontal strip of days from the first to the last
 * visible date. It keeps the selected date; a tap on a day or setSelectedDate selects it and tells
 * the listener (year, zero-based month, day, position from the first visible date). */
package com.github.badoualy.datepicker;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DatePickerTimeline extends LinearLayout {

    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month, int day, int index);
    }

    private final MonthView monthView;
    private final RecyclerView timelineView;
    private final DayAdapter dayAdapter = new DayAdapter();
    private Calendar firstVisibleDate;
    private Calendar lastVisibleDate;
    private Calendar selectedDate;
    private OnDateSelectedListener listener;

    public DatePickerTimeline(Context context) {
        this(context, null);
    }

    public DatePickerTimeline(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        monthView = new MonthView(context);
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        timelineView = new RecyclerView(context);
        timelineView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        timelineView.setAdapter(dayAdapter);
        addView(timelineView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        Calendar today = startOfDay(Calendar.getInstance());
        firstVisibleDate = (Calendar) today.clone();
        firstVisibleDate.add(Calendar.MONTH, -1);
        lastVisibleDate = (Calendar) today.clone();
        lastVisibleDate.add(Calendar.MONTH, 1);
        selectedDate = today;
        monthView.show(selectedDate, getSelectedPosition());
    }

    public void setFirstVisibleDate(int year, int month, int day) {
        firstVisibleDate = date(year, month, day);
        dayAdapter.notifyDataSetChanged();
        monthView.show(selectedDate, getSelectedPosition());
    }

    public void setLastVisibleDate(int year, int month, int day) {
        lastVisibleDate = date(year, month, day);
        dayAdapter.notifyDataSetChanged();
    }

    public void setSelectedDate(int year, int month, int day) {
        select(date(year, month, day));
    }

    public void centerOnSelection() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) timelineView.getLayoutManager();
        int position = getSelectedPosition();
        int cell = dayWidth();
        layoutManager.scrollToPositionWithOffset(Math.max(position, 0), Math.max(0, (getWidth() - cell) / 2));
    }

    public MonthView getMonthView() {
        return monthView;
    }

    public void setDateLabelAdapter(MonthView.DateLabelAdapter adapter) {
        monthView.setDateLabelAdapter(adapter);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    private void select(Calendar date) {
        selectedDate = date;
        dayAdapter.notifyDataSetChanged();
        int position = getSelectedPosition();
        monthView.show(selectedDate, position);
        if (listener != null) {
            listener.onDateSelected(date.get(Calendar.YEAR), date.get(Calendar.MONTH),
                    date.get(Calendar.DAY_OF_MONTH), position);
        }
    }

    private int getSelectedPosition() {
        return daysBetween(firstVisibleDate, selectedDate);
    }

    private int dayWidth() {
        return (int) (56 * getResources().getDisplayMetrics().density);
    }

    private static Calendar date(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    private static Calendar startOfDay(Calendar calendar) {
        return date(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /** Whole days from one date to another; daylight-saving hours are rounded away. */
    private static int daysBetween(Calendar from, Calendar to) {
        long millis = to.getTimeInMillis() - from.getTimeInMillis();
        return (int) Math.round(millis / (double) TimeUnit.DAYS.toMillis(1));
    }

    private class DayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final SimpleDateFormat dayName = new SimpleDateFormat("EEE", Locale.getDefault());

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setGravity(Gravity.CENTER);
            view.setLayoutParams(new RecyclerView.LayoutParams(dayWidth(), RecyclerView.LayoutParams.WRAP_CONTENT));
            int padding = (int) (8 * getResources().getDisplayMetrics().density);
            view.setPadding(0, padding, 0, padding);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Calendar day = (Calendar) firstVisibleDate.clone();
            day.add(Calendar.DAY_OF_MONTH, position);
            TextView view = (TextView) holder.itemView;
            view.setText(dayName.format(day.getTime()) + "\n" + day.get(Calendar.DAY_OF_MONTH));
            boolean selected = position == getSelectedPosition();
            view.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            view.setSelected(selected);
            view.setOnClickListener(v -> select(day));
        }

        @Override
        public int getItemCount() {
            return Math.max(0, daysBetween(firstVisibleDate, lastVisibleDate) + 1);
        }
    }
}
