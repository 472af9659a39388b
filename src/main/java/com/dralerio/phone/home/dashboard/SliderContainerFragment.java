/*
 * Hosts a four-page ViewPager of blog, follow, rate and share fragments, with a TabLayout kept in
 * sync as its indicator. Views are bound in onViewCreated, then setupPager attaches a
 * FragmentStatePagerAdapter on the child fragment manager and opens a random page. autoSwipePager
 * can cycle through the pages from a timer. Each step is posted back through a Handler, so the
 * pager is touched only on the thread that created that Handler.
 */
package com.dralerio.phone.home.dashboard;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;
import com.dralerio.phone.home.dashboard.slider.BlogFragment;
import com.dralerio.phone.home.dashboard.slider.FollowUSFragment;
import com.dralerio.phone.home.dashboard.slider.RateUsFragment;
import com.dralerio.phone.home.dashboard.slider.ShareFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class SliderContainerFragment extends Fragment {
    @BindView(com.dralerio.phone.R.id.slider_view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    Timer timer;
    /**
     * Index of the next page autoSwipePager will show. It wraps to 0 when it reaches NUM_PAGES.
     */
    int currentPage = 0;
    /**
     * Also the adapter's page count, so it must match the four cases in getItem.
     */
    int NUM_PAGES = 4;

    final long DELAY_MS = 500;//delay in milliseconds before task is to be executed
    /**
     * Interval in milliseconds between automatic page steps after the first one.
     */
    final long PERIOD_MS = 3000;

    public static Fragment newInstance() {
        Fragment fragment = new SliderContainerFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(com.dralerio.phone.R.layout.fragment_container_slider, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bound fields are null before this call, so setupPager must come after it.
        ButterKnife.bind(this, view);
        setupPager();
    }

    private void setupPager() {
        // The adapter is built on this fragment's child manager rather than the activity's
        // fragment manager.
        viewPager.setAdapter(new SliderPagerAdapter(getChildFragmentManager()));
        // Passing true makes the tabs rebuild whenever the adapter's data changes.
        tabLayout.setupWithViewPager(viewPager, true);
        Random random = new Random();
        int min = 0;
        int max = 3;
        // nextInt(3) yields 0, 1 or 2, so the start page is one of the first three and the last
        // page is not picked here.
        viewPager.setCurrentItem(random.nextInt(max - min) + min);
    }

    private void autoSwipePager() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                Log.d("nnn", "onPageSelected: " + i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {


            }
        });
        // Created on the calling thread, so posted updates run there instead of on the timer's own
        // thread.
        final Handler handler = new Handler();

        // Trace: with currentPage at 0 it shows page 0 and becomes 1. After page 3 it is 4, which
        // the next run resets to 0 before showing page 0 again.
        final Runnable update = () -> {
            if (currentPage == NUM_PAGES) {
                currentPage = 0;
            }
            viewPager.setCurrentItem(currentPage++, true);
        };

        timer = new Timer(); // This will create a new Thread
        // Runs first after DELAY_MS, then every PERIOD_MS. Each run only posts update to the
        // handler.
        timer.schedule(new TimerTask() { // task to be scheduled
            @Override
            public void run() {
                handler.post(update);
            }
        }, DELAY_MS, PERIOD_MS);
    }

    /**
     * Creates pages on demand. As a state adapter it may destroy pages far from the current one
     * while keeping their saved state.
     */
    class SliderPagerAdapter extends FragmentStatePagerAdapter {
        public SliderPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Nullable
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return BlogFragment.newInstance();
                case 1:
                    return FollowUSFragment.newInstance();
                case 2:
                    return RateUsFragment.newInstance();
                case 3:
                    return ShareFragment.newInstance();
            }
            // Not reached while getCount returns NUM_PAGES, since the pager only asks for
            // positions below the count.
            return null;
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }
    }
}
