/*
 * Shows the live leaderboard with a spinner that chooses the sort metric and a row for the current
 * user's own position. The ViewModel is taken from the hosting activity, so it lives as long as
 * the activity. Choosing a spinner position tells the adapter which filter to use and swaps which
 * DAO LiveData feeds the list. The user's own row comes from LiveData supplied by the adapter for
 * the user's email, and it is shown only when the ViewModel says so.
 */
package com.dralerio.phone.gym.leaderboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.app.room.endurance.ClanSessionEntity;
import com.dralerio.phone.gym.leaderboard.adapter.ClanRankingsRecyclerAdapter;
import com.dralerio.phone.gym.leaderboard.adapter.FilterSpinnerAdapter;
import com.dralerio.phone.gym.leaderboard.adapter.RankVO;

import java.util.List;

public class LiveRankingsFragment extends Fragment {

    @BindView(com.dralerio.phone.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.myDetails_CL)
    ConstraintLayout myDetails_CL;
    @BindView(R.id.rank_TextView)
    TextView rank_TextView;
    @BindView(R.id.profilePic_ImageView)
    ImageView profilePic_ImageView;
    @BindView(R.id.name_TextView)
    TextView name_TextView;
    @BindView(R.id.timer_TextView)
    TextView timer_TextView;
    @BindView(R.id.valueIcon)
    ImageView valueIcon;
    @BindView(R.id.value_TextView)
    TextView value_TextView;
    @BindView(R.id.filter_Spinner)
    Spinner filterSpinner;

    private ClanRankingsRecyclerAdapter adapter;
    private LiveRankingViewModel viewModel;
    /**
     * The list source currently being observed; it is replaced each time the filter changes.
     */
    private LiveData<List<ClanSessionEntity>> rankingsForCurrentSession;

    public static LiveRankingsFragment newInstance() {
        Bundle args = new Bundle();
        LiveRankingsFragment fragment = new LiveRankingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so the same ViewModel instance, with its MQTT client and cleared
        // table, is shared by anything else using this activity as owner.
        viewModel = new ViewModelProvider(requireActivity()).get(LiveRankingViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rankings, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        name_TextView.setText("You");

        // The spinner adapter is told there are four filters, matching the four cases in
        // getRankingsForCurrentSession.
        int filters = 4;
        filterSpinner.setAdapter(new FilterSpinnerAdapter(requireContext(), filters));

        adapter = new ClanRankingsRecyclerAdapter(requireActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);

        // The adapter works out the user's rank from the list it holds and reports it as a RankVO,
        // which is keyed by the stored email.
        adapter.getCurrentUserSession(viewModel.getUserEmail()).observe(getViewLifecycleOwner(), this::showCurrentUserPosition);
        filterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                // The adapter gets the position before the new list source is attached, so
                // incoming rows are formatted for the chosen metric.
                adapter.setFilter(pos);
                // The list only ever loads from this callback, so it stays empty until the spinner
                // reports a selection.
                filterList(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // The user's own row stays hidden unless the "impulse_mac" preference is set.
        myDetails_CL.setVisibility(viewModel.showMyRankings() ? View.VISIBLE : View.GONE);
    }

    private void filterList(int type) {
        // Old observers are removed first, so only one sorted source at a time pushes rows into
        // the adapter.
        if (rankingsForCurrentSession != null)
            rankingsForCurrentSession.removeObservers(getViewLifecycleOwner());
        rankingsForCurrentSession = viewModel.getRankingsForCurrentSession(type);
        rankingsForCurrentSession.observe(getViewLifecycleOwner(), adapter::setClanSessionEntities);
    }

    @OnClick(R.id.back_ImageView)
    void goBack() {
        requireActivity().onBackPressed();
    }

    private void showCurrentUserPosition(RankVO current) {
        rank_TextView.setText(String.valueOf(current.getPosition()));
        value_TextView.setText(current.getValue());
        timer_TextView.setText(current.getTime());
        valueIcon.setImageResource(current.getValueIcon());
        // The background comes from the adapter's mapping of the user's zone value to a drawable.
        myDetails_CL.setBackground(adapter.getZone(current.getZone()));
    }
}
