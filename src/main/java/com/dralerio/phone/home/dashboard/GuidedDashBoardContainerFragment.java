/*
 * Shows guided programs as pager pages with matching tabs. In onViewCreated, each list emitted by
 * GuidedViewModel.getAllGuidedPrograms(true) replaces the pager's adapter. The adapter lays out
 * the program cards first, then a "more" card, then the freestyle dashboard as the last page, with
 * the total capped at seven. getCount stores the page count in pagerCountLimit, and getItem uses
 * that value to tell the last two pages from program pages. The subscriptions are cleared in
 * onPause.
 */
package com.dralerio.phone.home.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;
import com.dralerio.phone.app.room.guided.GuidedProgramEntity;
import com.dralerio.phone.gym.guided.GuidedViewModel;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import timber.log.Timber;

public class GuidedDashBoardContainerFragment extends Fragment {
    private static final String TAG = "oxs_GuidedDashBoardCon";
    private GuidedViewModel guidedViewModel;
    @BindView(com.dralerio.phone.R.id.dash_view_pager)
    ViewPager viewPager;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * With the two fixed pages, at most five programs get their own page.
     */
    private static final int MAX_PAGER_COUNT = 7;
    /**
     * Page count. getCount sets it from the current programs, capped at MAX_PAGER_COUNT.
     */
    private int pagerCountLimit = MAX_PAGER_COUNT;

    /**
     * clear in onPause, unlike dispose, leaves this container usable for later additions.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();


    public static Fragment newInstance() {
        GuidedDashBoardContainerFragment fragment = new GuidedDashBoardContainerFragment();
        // The arguments bundle stays empty; nothing is read from it.
        fragment.setArguments(new Bundle());

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        guidedViewModel = new ViewModelProvider(requireActivity()).get(GuidedViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(com.dralerio.phone.R.layout.fragment_guided_dash_board_containter, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        viewPager.invalidate();
        compositeDisposable.add(guidedViewModel.getAllGuidedPrograms(true)
                .subscribe(programMainEntities -> {
                    // The pager uses the child fragment manager, so its page fragments are owned
                    // by this fragment.
                    GuidedPagerAdapter adapter = new GuidedPagerAdapter(getChildFragmentManager(), programMainEntities);
                    viewPager.setAdapter(adapter);
                    // The second argument makes the tabs rebuild themselves when the adapter's
                    // data changes.
                    tabLayout.setupWithViewPager(viewPager, true);
                    // Starts on the second page. For example, with no programs there are two
                    // pages, so this opens the freestyle dashboard; with three programs there are
                    // five pages, and this opens the second program.
                    viewPager.setCurrentItem(1);
                }, Timber::e));

    }
    @Override
    public void onPause() {
        super.onPause();
        compositeDisposable.clear();
    }
    private class GuidedPagerAdapter extends FragmentStatePagerAdapter {
        List<GuidedProgramEntity> programMainList;

        public GuidedPagerAdapter(FragmentManager fm, List<GuidedProgramEntity> programMainList) {
            // Only the visible page is resumed, and page fragments that leave the cached range are
            // destroyed with their state saved.
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.programMainList = programMainList;
        }

        @Override
        public int getCount() {
            // Example: with 10 programs, min(12, 7) gives 7 pages: programs 0 to 4, the "more"
            // card at 5 and freestyle at 6, so programs 5 to 9 get no page. The value is written
            // to the outer fragment's field, so getItem depends on getCount having run first.
            pagerCountLimit = Math.min(programMainList.size() + 2, MAX_PAGER_COUNT);
            return pagerCountLimit;
        }

        // Last page is the freestyle dashboard, the one before it a "more workouts" card
        @NonNull
        @Override
        public Fragment getItem(int position) {
            if (position == pagerCountLimit - 1) {
                return new Fragment_FreeStyle_DeskBoard();
            } else {
                // The page is set up through its instance method newInstance, not through an
                // arguments bundle.
                GuidedDashboardContentFragment fragment = new GuidedDashboardContentFragment();
                if (position == pagerCountLimit - 2) {
                    // A null program makes the content page show the "more" card.
                    fragment.newInstance(null, position);
                } else {
                    fragment.newInstance(programMainList.get(position), position);
                }
                return fragment;
            }
        }
    }

}
