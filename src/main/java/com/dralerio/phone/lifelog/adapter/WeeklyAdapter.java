/*
 * Splits a list of tracks into calendar weeks, months and years, and pages a ViewPager through the
 * weeks, one WeeklyFragment per week. The constructor stores the list in a static field shared by
 * all instances and runs getWeekLyData once. That method fills six parallel start/end lists of
 * epoch-millisecond bounds and counts them in cycle, monthCycle and yearCycle. Only the week lists
 * drive paging here; the month and year lists and counts are public and have the shape that
 * MonthlyAdapter and YearlyAdapter take.
 */
package com.dralerio.phone.lifelog.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dralerio.phone.lifelog.fragments.WeeklyFragment;
import com.dralerio.phone.utils.shared.vo.LifeLogTrack;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class WeeklyAdapter extends FragmentStatePagerAdapter {

    /**
     * Static, so each new adapter replaces the list that getLifeTrackList returns for every
     * caller.
     */
    public static List<LifeLogTrack> trackList;
    public List<Long> monthStartLongValueList;
    public List<Long> monthEndLongValueList;
    public List<Long> yearStartLongValueList;
    public List<Long> yearEndLongValueList;
    List<Long> weekStartLongValueList;
    List<Long> weekEndLongValueList;
    private static final String TAG = WeeklyAdapter.class.getSimpleName();
    private static final String TAG1 = "MONTHLY";
    private static final String TAG2 = "YEARLY";
    /**
     * Number of week pages; stays 0 with the single-argument constructor or an empty list.
     */
    public int cycle = 0;
    public int monthCycle = 0;
    public int yearCycle = 0;
    static SimpleDateFormat monthYearFormat = new SimpleDateFormat("dd/MM/yyyy");
    Date date, dateMonth, dateYear;
    /**
     * Exclusive end of the latest week bucket, with the month and year fields below doing the same
     * for their buckets; starting at 0 makes the first track always open a bucket of each kind.
     */
    long nextDateLong = 0;
    Calendar calendar = Calendar.getInstance();
    long nextMonthDateLong = 0;
    long nextYearDateLong = 0;
    int valueFilter;

    public WeeklyAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * getWeekLyData must run here, before any getItem or getCount call, since it builds the lists
     * and counts they read.
     */
    public WeeklyAdapter(FragmentManager fm, List<LifeLogTrack> pTrackList, int valueFilter) {
        super(fm);
        trackList = pTrackList;
        getWeekLyData();
        this.valueFilter = valueFilter;
    }


    public static List<LifeLogTrack> getLifeTrackList() {
        return trackList;
    }

    /**
     * Position n maps to entry n of the week lists, which hold cycle entries, so every position
     * the pager asks for has a range.
     */
    @Override
    public Fragment getItem(int position) {
        WeeklyFragment weeklyFragment = new WeeklyFragment();
        weeklyFragment.newInstance(position, weekStartLongValueList.get(position),
                weekEndLongValueList.get(position), valueFilter);
        return weeklyFragment;
    }


    @Override
    public int getCount() {
        return cycle;
    }


    /**
     * Walks the tracks once; a track opens a new week, month or year only when its getLongDate()
     * reaches the end of the current bucket of that kind, so later tracks inside that range add
     * nothing. The buckets come out contiguous and in order only if the list is ascending by date;
     * a track earlier than the current end opens nothing.
     */
    private void getWeekLyData() {
        weekStartLongValueList = new ArrayList<>();
        weekEndLongValueList = new ArrayList<>();
        monthStartLongValueList = new ArrayList<>();
        monthEndLongValueList = new ArrayList<>();
        yearStartLongValueList = new ArrayList<>();
        yearEndLongValueList = new ArrayList<>();
        for (int i = 0; i < trackList.size(); i++) {
            try {

                // Example: the first track falls on a Wednesday; its parsed date is local
                // midnight, the week starts at the Monday two days before and ends at midnight of
                // the next Monday, and tracks up to that Sunday stay below nextDateLong and skip
                // this block.
                if (nextDateLong <= trackList.get(i).getLongDate()) {
                    String startDate = trackList.get(i).getDate();
                    date = monthYearFormat.parse(startDate);
                    // Counted only after the parse succeeds, so a bad date string never leaves
                    // cycle ahead of the lists.
                    cycle++;
                    calendar.setTime(date);
                    // Moves to the Monday of the current week, with weeks taken to start on
                    // Monday whatever the locale.
                    calendar.setFirstDayOfWeek(Calendar.MONDAY);
                    calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                    String startOfWeek = monthYearFormat.format(calendar.getTime());
                    calendar.getTime().getTime();
                    weekStartLongValueList.add(calendar.getTime().getTime());
                    // The end is the start plus one week, stored as an exclusive bound and reused
                    // as the threshold for opening the next week.
                    calendar.add(Calendar.WEEK_OF_YEAR, 1);
                    date = calendar.getTime();
                    nextDateLong = date.getTime();
                    weekEndLongValueList.add(nextDateLong);
                    Timber.d("StartOF Week " + startOfWeek + " End Of Week " + monthYearFormat.format(date));
                }
                if (nextMonthDateLong <= trackList.get(i).getLongDate()) {
                    String startDate = trackList.get(i).getDate();
                    dateMonth = monthYearFormat.parse(startDate);
                    monthCycle++;
                    // The shared calendar is reset with setTime in each block, so the week
                    // arithmetic above does not carry over; only the Monday first-day setting
                    // remains, and the month and year steps do not use it.
                    calendar.setTime(dateMonth);
                    // Jumps to the first day of the track's month; adding one month then gives the
                    // first of the next month as the exclusive end.
                    calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
                    String startOfMonth = monthYearFormat.format(calendar.getTime());
                    calendar.getTime().getTime();
                    monthStartLongValueList.add(calendar.getTime().getTime());
                    calendar.add(Calendar.MONTH, 1);
                    dateMonth = calendar.getTime();
                    nextMonthDateLong = dateMonth.getTime();
                    monthEndLongValueList.add(nextMonthDateLong);
                    Timber.d("StartOF month " + startOfMonth + " End Of Month " + monthYearFormat.format(dateMonth));
                }
                if (nextYearDateLong <= trackList.get(i).getLongDate()) {
                    String startDate = trackList.get(i).getDate();
                    dateYear = monthYearFormat.parse(startDate);
                    yearCycle++;
                    calendar.setTime(dateYear);
                    // Day 1 of the track's year at midnight is the year's start, and one year
                    // later is its exclusive end.
                    calendar.set(Calendar.DAY_OF_YEAR, 1);
                    String startOfYear = monthYearFormat.format(calendar.getTime());
                    long time = calendar.getTime().getTime();
                    yearStartLongValueList.add(time);
                    calendar.add(Calendar.YEAR, 1);
                    dateYear = calendar.getTime();
                    nextYearDateLong = dateYear.getTime();
                    yearEndLongValueList.add(nextYearDateLong);
                    Timber.d("StartOF Year " + startOfYear + " End Of year " + monthYearFormat.format(dateYear));
                }
            } catch (ParseException e) {
                Timber.e(e);
            }
        }
    }
}
