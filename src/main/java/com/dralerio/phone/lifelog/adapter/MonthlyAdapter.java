/*
 * Pages a ViewPager through month ranges worked out elsewhere: the page count is monthCycle, and
 * page n shows a MonthlyFragment built from entry n of the start and end lists plus the filter
 * value. The two lists are parallel and must hold at least monthCycle entries, or getItem throws
 * IndexOutOfBoundsException.
 */
package com.dralerio.phone.lifelog.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dralerio.phone.lifelog.fragments.MonthlyFragment;
import com.dralerio.phone.utils.shared.vo.LifeLogTrack;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MonthlyAdapter extends FragmentStatePagerAdapter {

    List<LifeLogTrack> trackList;
    private static final String TAG = WeeklyAdapter.class.getSimpleName();
    static SimpleDateFormat monthYearFormat = new SimpleDateFormat("dd/MM/yyyy");
    Date date;
    int monthCycle = 0;
    long nextMonthDateLong = 0;
    Calendar calendar = Calendar.getInstance();
    List<Long> monthStartLongValueList;
    List<Long> monthEndLongValueList;
    int valueFilter;

    /**
     * Leaves the lists null and monthCycle at 0, so the pager asks for no pages.
     */
    public MonthlyAdapter(FragmentManager fm) {
        super(fm);
    }

    public MonthlyAdapter(FragmentManager fm, List<LifeLogTrack> trackList, int monthCycle, List<Long> monthStartLongValueList, List<Long> monthEndLongValueList, int valueFilter) {
        super(fm);
        this.trackList = trackList;
        this.monthCycle = monthCycle;
        this.monthStartLongValueList = monthStartLongValueList;
        this.monthEndLongValueList = monthEndLongValueList;
        this.valueFilter = valueFilter;
    }

    /**
     * FragmentStatePagerAdapter calls this for each position it needs and may call it again after
     * destroying a page, so each call builds a fresh fragment from the same list entries.
     */
    @Override
    public Fragment getItem(int position) {
        MonthlyFragment monthlyFragment = new MonthlyFragment();
        monthlyFragment.newInstance(monthStartLongValueList.get(position), monthEndLongValueList.get(position), valueFilter);
        return monthlyFragment;
    }

    @Override
    public int getCount() {
        return monthCycle;
    }
}
