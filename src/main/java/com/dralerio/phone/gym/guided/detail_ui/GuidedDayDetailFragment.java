/*
 * Shows one guided program's banner and a tabbed pager of its days, with one
 * GuidedSlidingContentFragment per day. The program, its days and the starting position all come
 * from a GuidedViewModel shared at activity scope. When the day list arrives, the pager and tabs
 * are built and the pager moves to the selected position. From then on, the header title follows
 * whichever page is shown.
 */
package com.dralerio.phone.gym.guided.detail_ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.dralerio.phone.app.room.guided.GuidedDayEntity;
import com.dralerio.phone.app.room.guided.GuidedProgramEntity;
import com.dralerio.phone.gym.guided.GuidedViewModel;
import com.dralerio.phone.ui_elements.slidingtab.SlidingTabLayout;
import com.dralerio.phone.utils.shared.view.DeactivatedViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class GuidedDayDetailFragment extends Fragment {
    @BindView(R.id.img_view)
    ImageView bannerImageView;
    @BindView(R.id.tv_workout_day)
    TextView textViewWorkoutName;
    @BindView(R.id.tv_program_name)
    TextView tvProgramName;
    @BindView(R.id.view_pager_dayprgm)
    DeactivatedViewPager viewPager;
    @BindView(R.id.sliding_tabs)
    SlidingTabLayout mSlidingTabLayout;
    /**
     * Replaced by the loaded list; the pager adapter and the page listener both index into this
     * field.
     */
    private List<GuidedDayEntity> guidedDayEntities = new ArrayList<>();
    private RequestOptions requestOptions;
    private GuidedViewModel viewModel;
    private Disposable daysDisposable;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity scope lets this fragment read the selection that another fragment of the same
        // activity put in the view model.
        viewModel = new ViewModelProvider(requireActivity()).get(GuidedViewModel.class);
        requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.guided_default_image)
                .error(R.drawable.guided_default_image);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sliding_main, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) throws NullPointerException {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        GuidedProgramEntity guidedProgramEntity = viewModel.getSelectedGuidedProgram();
        // The program name is hidden; the header shows the week and day title instead.
        tvProgramName.setVisibility(View.GONE);
        Glide.with(bannerImageView)
                .load(guidedProgramEntity.getBanner())
                .apply(requestOptions)
                .into(bannerImageView);

        // Every tab gets the same blue, whatever its position.
        mSlidingTabLayout.setCustomTabColorizer(position -> Color.BLUE);
        mSlidingTabLayout.setCustomTabView(R.layout.tabview_layout, R.id.txt_title);
        mSlidingTabLayout.setDistributeEvenly(true);

        // No schedulers are set here, so the view changes in onSuccess rely on the Single
        // delivering on the main thread.
        viewModel.getDaysForSelectedProgram().subscribe(new SingleObserver<List<GuidedDayEntity>>() {
           Disposable disposable;
           @Override
           public void onSubscribe(Disposable d) {
              this.disposable = d;
              daysDisposable = d;
           }

           @Override
           public void onSuccess(List<GuidedDayEntity> guidedDays) {
               guidedDayEntities = guidedDays;
               // The page count is fixed when the adapter is created; it does not change if
               // guidedDayEntities is replaced later.
               DayPagerProgramAdapter dayPagerProgramAdapter = new DayPagerProgramAdapter(getChildFragmentManager(), guidedDayEntities.size());
               viewPager.setAdapter(dayPagerProgramAdapter);
               mSlidingTabLayout.setViewPager(viewPager);
               // The selected position must lie within the list. With three days, a position of 3
               // makes the get on the next line throw IndexOutOfBoundsException.
               viewPager.setCurrentItem(viewModel.getSelectedPosition());
               setTitle(guidedDayEntities.get(viewModel.getSelectedPosition()));
               // The page listener is added after the initial page is set, which is why the title
               // for that first page is set by hand on the previous line.
               setUpPager();
               // A Single delivers only one result, so the subscription is disposed as soon as it
               // has been handled.
               disposable.dispose();
           }

           @Override
           public void onError(Throwable e) {
               Timber.e(e);
               disposable.dispose();
           }
       });

    }

    @Override
    public void onDestroyView() {
        if (daysDisposable != null) {
            daysDisposable.dispose();
        }
        super.onDestroyView();
    }

    private void setUpPager() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                GuidedDayEntity guidedDayEntity = guidedDayEntities.get(position);
                setTitle(guidedDayEntity);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void setTitle(GuidedDayEntity guidedDayEntity) {
        // For example, week 2 with the title "Legs" produces the week string followed by " 2 -
        // Legs".
        String text = getString(R.string.week) + " " + guidedDayEntity.getWeek() + " - " + guidedDayEntity.getTitle();
        textViewWorkoutName.setText(text);
    }

    public  class DayPagerProgramAdapter extends FragmentStatePagerAdapter {
        int totalDays = 0;

        DayPagerProgramAdapter(FragmentManager fm, int totalCounts) {
            // With this behaviour only the page on screen is resumed; the pages around it stay
            // started.
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            totalDays = totalCounts;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is built from the day's id alone, so the page fragment can be recreated
            // from that value.
            return GuidedSlidingContentFragment.newInstance(guidedDayEntities.get(position).getId());
        }

        @Override
        public int getCount() {
            return totalDays;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // For example, a day numbered 4 gives the day string followed by " 4".
            return getString(R.string.day) + " " + guidedDayEntities.get(position).getDay();
        }
    }

}
