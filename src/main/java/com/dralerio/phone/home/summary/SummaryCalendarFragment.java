/*
 * Shows a month calendar with event markers above a list of sessions, with both fed by a
 * fragment-scoped SummaryViewModel. onCreate obtains the ViewModel and the "spf_user" preferences.
 * onCreateView inflates the layout through data binding and hands the ViewModel to the layout.
 * onViewCreated binds ButterKnife on that same root, sets up the calendar and the list, and
 * observes two LiveData sources. It then asks the ViewModel for all sessions. Tapping a day calls
 * getSessionsForDate, and scrolling a month updates the header text.
 */
package com.dralerio.phone.home.summary;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dralerio.phone.R;
import com.dralerio.phone.databinding.FragmentSummaryCalendarBinding;
import com.dralerio.phone.home.summary.adapter.SummaryRecyclerAdapter;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SummaryCalendarFragment extends Fragment {

    /**
     * The data-binding object owns the root view. ButterKnife later binds its own fields onto that
     * same view.
     */
    FragmentSummaryCalendarBinding dataBinding;
    SummaryViewModel summaryViewModel;
    Context context;
    SharedPreferences spfUser;
    String uid;


    @BindView(R.id.compactCalendarView)
    CompactCalendarView compactCalendarView;

    @BindView(R.id.monthName_TextView)
    TextView monthName_TextView;

    @BindView(R.id.sessions_RecyclerView)
    RecyclerView sessions_RecyclerView;

    /**
     * The pattern gives an abbreviated month name, a hyphen and a four-digit year, in the device's
     * default locale.
     */
    SimpleDateFormat monthDateFormat = new SimpleDateFormat("MMM-yyyy", Locale.getDefault());
    SummaryRecyclerAdapter adapter;
    Unbinder unbinder;


    public static SummaryCalendarFragment newInstance() {
        Bundle bundle = new Bundle();
        SummaryCalendarFragment summaryCalendarFragment = new SummaryCalendarFragment();
        summaryCalendarFragment.setArguments(bundle);
        return summaryCalendarFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // ViewModelProviders.of(this) scopes the ViewModel to this fragment, so it outlives
        // configuration changes.
        summaryViewModel = ViewModelProviders.of(this).get(SummaryViewModel.class);
        spfUser = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_summary_calendar, container, false);
        // Setting the lifecycle owner lets LiveData expressions in the layout update themselves.
        dataBinding.setLifecycleOwner(this);
        dataBinding.setSummaryViewModel(summaryViewModel);

        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Binding here, after onCreateView has returned the data-binding root, means the
        // ButterKnife fields and the data-binding views are the same views. The unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // The stored "user_id" is read, or an empty string if none is saved.
        uid = spfUser.getString("user_id", "");

        compactCalendarView.setUseThreeLetterAbbreviation(true);
        compactCalendarView.displayOtherMonthDays(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        sessions_RecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new SummaryRecyclerAdapter(context);
        sessions_RecyclerView.setAdapter(adapter);

        // The header starts on the current month and is changed only by onMonthScroll.
        monthName_TextView.setText(monthDateFormat.format(new Date()));

        compactCalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                summaryViewModel.getSessionsForDate(dateClicked);
            }

            @Override
            public void onMonthScroll(Date currentMonthDate) {
                // Once the user scrolls, the highlight for the current day is set to transparent.
                compactCalendarView.setCurrentDayBackgroundColor(ContextCompat.getColor(requireActivity(), android.R.color.transparent));
                monthName_TextView.setText(monthDateFormat.format(currentMonthDate));
            }
        });

        // Observing with the view's lifecycle owner stops updates when the view is destroyed, even
        // though the fragment itself lives on.
        summaryViewModel.getCalenderEvents().observe(getViewLifecycleOwner(), calenderEvents -> {
            if (calenderEvents == null) return;

            for (CalenderEvent c : calenderEvents) {
                // Each CalenderEvent supplies the marker's color and time, and is also stored as
                // the Event's data object.
                Event event = new Event(c.getColor(), c.getTimeStamp(), c);
                compactCalendarView.addEvent(event);
            }
        });

        // Each emitted list replaces the adapter's data.
        summaryViewModel.getSummaryMutableList().observe(getViewLifecycleOwner(), list -> adapter.setData(list));

        // The load is triggered only after both observers are registered in the steps above.
        summaryViewModel.getAllSessions();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This releases the ButterKnife fields for the destroyed view. unbinder is set in
        // onViewCreated, which must run first.
        unbinder.unbind();
    }
}
