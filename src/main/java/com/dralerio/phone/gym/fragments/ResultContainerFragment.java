/*
 * Hosts the result pages for one session in a ViewPager with tabs. newInstance puts the result id
 * and a header flag into the arguments, and onCreate reads them back. onViewCreated looks up the
 * session summary, shows or hides the "Last Session on" header, and decides from the summary's
 * event type whether the set-detail pages are included, then attaches the adapter. The adapter
 * reads showSetDetails and resultID, so both must be set before setupViewPager runs.
 */
package com.dralerio.phone.gym.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dralerio.phone.R;
import com.dralerio.phone.utils.shared.database.SummaryTable;
import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.dralerio.phone.utils.shared.vo.VOSummaryDetail;
import com.google.android.material.tabs.TabLayout;

import timber.log.Timber;

public class ResultContainerFragment extends Fragment{

    private static final String TAG = "ResultContainerFragment";
    @BindView(R.id.result_pager)
    ViewPager viewPager;
    @BindView(com.dralerio.phone.R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.parent_result)
    ConstraintLayout layoutParent;

    @BindView(R.id.tv_header_result)
    TextView tvHeaderLastResult;

    String resultID;
    int eventType;
    boolean showSetDetails;
    boolean showHeader;
    private Unbinder unbinder;

    public ResultContainerFragment() {
    }

    /**
     * Use this rather than the empty constructor, because onCreate reads both arguments and fails
     * when there is no argument bundle.
     */
    public static ResultContainerFragment newInstance(String resultID, boolean showHeader) {
        Bundle args = new Bundle();
        args.putString("result_id", resultID);
        args.putBoolean("show_header", showHeader);
        ResultContainerFragment fragment = new ResultContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing "show_header" defaults to false, and a missing "result_id" gives null.
        resultID = getArguments().getString("result_id");
        showHeader = getArguments().getBoolean("show_header", false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_result_container, container, false);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        unbinder = ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
        SummaryTable summaryTable = new SummaryTable(getActivity());
        // Expects a summary row to exist for resultID, since its toString and event type are used
        // right away.
        VOSummaryDetail summaryDetail = summaryTable.getDataByResultID(resultID);

        Timber.d("summaryDetail : %s", summaryDetail.toString());

        if(showHeader){
            // The header date is derived from the result id itself, not from the summary row.
            java.util.Date startDate = TimeToString.resultIDToDate(resultID);

            String sessionDate =  "Last Session on "+TimeToString.getFormattedDateDash( startDate);
            tvHeaderLastResult.setText(sessionDate);
        }
        else {
            tvHeaderLastResult.setVisibility(View.GONE);
        }
        // The event type is stored as a string and must parse as an integer, or this throws.
        eventType = Integer.parseInt(summaryDetail.getEventType());

        Timber.d("eventType : %d", eventType);

        // Only these event types have set details to show
        if(eventType == 0 || eventType == 1 || eventType == 2 || eventType == 5){

            // For example, eventType 1 gives four pages, while eventType 3 gives two: heart rate
            // and calories.
            showSetDetails = true;
        }
        else{
            showSetDetails = false;
        }
        Timber.d("onViewCreated: "+eventType+" == "+showSetDetails);
        setupViewPager();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields once the view is gone; clearing unbinder keeps a second
        // call from reaching unbind and throwing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void setupViewPager() {
        // Uses the child fragment manager, so the pages are owned by this fragment.
        viewPager.setAdapter(new GuidedPagerAdapter(getChildFragmentManager()));
        // Passing true lets the tabs follow later changes to the pager's adapter.
        tabLayout.setupWithViewPager(viewPager, true);
    }

    /**
     * Page order depends on showSetDetails. getItem and getCount must agree, since every position
     * below getCount needs a fragment and the null default is reached only beyond that range.
     */
    private class GuidedPagerAdapter extends FragmentStatePagerAdapter {
        public GuidedPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            if(showSetDetails) {
                switch (position) {
                    case 0:

                        // This page takes no id: MuscleManResultFragment reads its result id from
                        // the "spf_user" preferences instead of using resultID.
                        return MuscleManResultFragment.newInstance();

                    case 1:

                        return ActiveTimeFragment.newInstance();
                    case 2:

                        return HeartRateResultFragment.newInstance(resultID);

                    case 3:

                        return CalorieResultFragment.newInstance(resultID);

                    default:

                        return null;
                }
            }
            else{
                switch (position) {
                    case 0:
                        return HeartRateResultFragment.newInstance(resultID);

                    case 1:
                        return CalorieResultFragment.newInstance(resultID);

                    default:

                        return null;
                }
            }
        }

        @Override
        public int getCount() {

            // Four pages with set details (muscles, active time, heart rate, calories), otherwise
            // two.
            if(showSetDetails) {
                return 4;
            }
            else{
                return 2;
            }
        }
    }

}
