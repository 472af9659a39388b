/*
 * Pages a ViewPager through precomputed year ranges: getCount returns yearCycle, and page n gets a
 * YearlyFragment built from entry n of the start and end lists plus valueFilter. Both lists must
 * hold at least yearCycle entries; trackList is stored but not read here.
 */
package com.dralerio.phone.lifelog.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dralerio.phone.lifelog.fragments.YearlyFragment;
import com.dralerio.phone.utils.shared.vo.LifeLogTrack;

import java.util.List;

public class YearlyAdapter extends FragmentStatePagerAdapter {
    List<LifeLogTrack> trackList;
    int yearCycle;
    List<Long> yearStartLongValueList;
    List<Long> yeatEndLongValueList;
    int valueFilter;

    /**
     * Leaves yearCycle at 0 and the lists null, so the pager shows no pages.
     */
    public YearlyAdapter(FragmentManager fm) {
        super(fm);
    }

    public YearlyAdapter(FragmentManager fm, List<LifeLogTrack> pTrackList, int yearCycle, List<Long> yearStartLongValueList, List<Long> yeatEndLongValueList, int valueFilter) {
        super(fm);
        trackList = pTrackList;
        this.yearCycle = yearCycle;
        this.yearStartLongValueList = yearStartLongValueList;
        this.yeatEndLongValueList = yeatEndLongValueList;
        this.valueFilter = valueFilter;
    }

    @Override
    public Fragment getItem(int position) {
        YearlyFragment yearlyFragment = new YearlyFragment();
        yearlyFragment.newInstance(yearStartLongValueList.get(position), yeatEndLongValueList.get(position), valueFilter);
        return yearlyFragment;
    }

    @Override
    public int getCount() {
        return yearCycle;
    }
}
