/*
 * Shows a gym leaderboard, where a spinner picks the metric and two tabs pick a weekly or monthly
 * window. Each change asks the activity-scoped view model to fetch the ranking again. The list
 * comes back through the view model's LiveData, whose observer hides the loading overlay, fills
 * the three podium slots and hands the remaining rows to the list adapter. getLeaderBoard sets
 * type and unit before the call, and the observer reads them later, so the two must change
 * together. A failed call, an unusable response or no connection shows a toast and leaves the
 * screen through goBack.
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.app.retrofit.response.response_clan.LeaderBoard;
import com.dralerio.phone.beat.util.DateTimeUtil;
import com.dralerio.phone.gym.leaderboard.adapter.FilterSpinnerAdapter;
import com.dralerio.phone.gym.leaderboard.adapter.LeaderboardAdapter;
import com.dralerio.phone.utils.ConnectionUtility;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class LeaderboardFragment extends Fragment {

    //region Instances
    @BindView(R.id.filter_Spinner)
    Spinner filterSpinner;
    @BindView(R.id.filter_TabLayout)
    TabLayout filter_TabLayout;
    @BindView(R.id.firstPlace_ImageView)
    ImageView firstPlace_ImageView;
    @BindView(R.id.name1_TextView)
    TextView name1_TextView;
    @BindView(R.id.secondPlace_ImageView)
    ImageView secondPlace_ImageView;
    @BindView(R.id.name2_TextView)
    TextView name2_TextView;
    @BindView(R.id.thirdPlace_ImageView)
    ImageView thirdPlace_ImageView;
    @BindView(R.id.name3_TextView)
    TextView name3_TextView;
    @BindView(com.dralerio.phone.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_CL)
    ConstraintLayout loading_CL;

    //Filters
    public static final int FILTER_BY_TIME = 4;
    /**
     * Selected spinner position, sent to the view model as the metric index and checked by
     * getValue for time values; it stays 0 until the spinner reports a selection.
     */
    private int type;

    private LeaderboardAdapter adapter;
    private CompositeDisposable compositeDisposable;
    private LeaderboardViewModel viewModel;
    /**
     * Unit label for the current type, refreshed in getLeaderBoard and appended to every podium
     * value; for type 4 and above it is an empty string.
     */
    private String unit;
    private RequestOptions requestOptions;
    private boolean refetchOnResume;
    //endregion

    public LeaderboardFragment() {
    }

    public static LeaderboardFragment newInstance() {
        Bundle args = new Bundle();
        LeaderboardFragment fragment = new LeaderboardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the hosting activity, so any fragment of the same activity that asks for
        // LeaderboardViewModel gets this instance, with its weekly flag and request map.
        viewModel = new ViewModelProvider(requireActivity()).get(LeaderboardViewModel.class);

        // Shared by all three podium images: the user icon shows while loading and on failure, and
        // every image is cropped to a circle.
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .transform(new CircleCrop())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        // Holds the API subscriptions; clear in onPause cancels them but leaves the container
        // usable, so later fetches can still be added.
        compositeDisposable = new CompositeDisposable();

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_leaderboard, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        filterSpinner.setAdapter(new FilterSpinnerAdapter(requireContext(), 5));
        // Tab order matters: the tab listener treats position 0 as weekly and any other position
        // as monthly.
        TabLayout.Tab tab = filter_TabLayout.newTab().setText("Weekly");
        filter_TabLayout.addTab(tab);
        filter_TabLayout.addTab(filter_TabLayout.newTab().setText("Monthly"));

        adapter = new LeaderboardAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);

        // Android reports the initial spinner selection once the spinner is laid out, so this
        // listener is what starts the first fetch.
        filterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // type is set before getLeaderBoard so the unit and the request both use the new
                // metric.
                type = position;
                getLeaderBoard();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        filter_TabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = filter_TabLayout.getSelectedTabPosition();
                // setWeekly must run before getLeaderBoard, because makeGlobalLeaderBoardApiCall
                // reads the flag when it builds the date window.
                viewModel.setWeekly(position == 0);
                getLeaderBoard();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Tied to the view lifecycle, so a recreated view gets a new observer, and LiveData
        // delivers the last list to it again.
        viewModel.getLiveLeaderBoardList().observe(getViewLifecycleOwner(), leaderBoards -> {
            loading_CL.setVisibility(View.GONE);
            setTopThree(leaderBoards);
            // The top three are shown separately, the list gets the rest
            leaderBoards = new ArrayList<>(leaderBoards);
            try {
                // With fewer than three entries, the remove that finds the list empty throws
                // IndexOutOfBoundsException, which is caught and logged. A two-entry list
                // therefore ends up empty, and the adapter still receives it.
                leaderBoards.remove(0);
                leaderBoards.remove(0);
                leaderBoards.remove(0);
            } catch (Exception e) {
                Timber.e(e);
            }
            // The adapter gets the current type and unit along with the rows left after the
            // podium.
            adapter.setList(leaderBoards, type, unit);
        });

    }


    @Override
    public void onPause() {
        super.onPause();
        // Clearing on pause drops any fetch still in flight, so its success or error callback
        // never runs; onResume starts it again.
        refetchOnResume = loading_CL.getVisibility() == View.VISIBLE;
        compositeDisposable.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refetchOnResume) {
            refetchOnResume = false;
            getLeaderBoard();
        }
    }

    /**
     * Checks connectivity, shows the loading overlay, refreshes unit, then subscribes to the view
     * model call. The list itself arrives through LiveData; the Boolean only tells whether the
     * response was usable.
     */
    private void getLeaderBoard() {

        ConnectionUtility connectionUtility = new ConnectionUtility();
        if (connectionUtility.isInternetAvailable()) {
            loading_CL.setVisibility(View.VISIBLE);
            unit = viewModel.getUnit(type);
            compositeDisposable.add(viewModel.makeGlobalLeaderBoardApiCall(type).subscribe(aBoolean -> {
                        // false means an unsuccessful HTTP response or an empty body; nothing was
                        // posted, so the screen is left.
                        if (!aBoolean) {
                            Toast.makeText(recyclerView.getContext(), "Leaderboard Not Found", Toast.LENGTH_SHORT).show();
                            goBack();
                        }
                    }, throwable -> {
                        Timber.e(throwable);
                        Toast.makeText(recyclerView.getContext(), "Error Loading Leaderboard", Toast.LENGTH_SHORT).show();
                        goBack();
                    })

            );
        } else {
            // With no connection no request is made, and the screen closes at once.
            Toast.makeText(recyclerView.getContext(), "Internet Connection Required", Toast.LENGTH_SHORT).show();
            goBack();
        }
    }


    /**
     * Fills a podium slot when the list has that entry; slots past the list size are cleared.
     * Each label is the first name, a line break, then the value and
     * unit, e.g. value 350 with type 0 gives "Name\n350 Cal".
     */
    private void setTopThree(List<LeaderBoard> leaderBoards) {
        if (leaderBoards.size() > 0) {
            LeaderBoard lb1 = leaderBoards.get(0);
            String name = lb1.getFirstName() + "\n" + getValue(lb1.getValue()) + " " + unit;
            name1_TextView.setText(name);
            glideInImage(firstPlace_ImageView, lb1.getUrl());
        } else {
            name1_TextView.setText("");
            glideInImage(firstPlace_ImageView, null);
        }

        if (leaderBoards.size() > 1) {
            LeaderBoard lb2 = leaderBoards.get(1);
            String name2 = lb2.getFirstName() + "\n" + getValue(lb2.getValue()) + " " + unit;
            name2_TextView.setText(name2);
            glideInImage(secondPlace_ImageView, lb2.getUrl());
        } else {
            name2_TextView.setText("");
            glideInImage(secondPlace_ImageView, null);
        }


        if (leaderBoards.size() > 2) {
            LeaderBoard lb3 = leaderBoards.get(2);
            String name3 = lb3.getFirstName() + "\n" + getValue(lb3.getValue()) + " " + unit;
            name3_TextView.setText(name3);
            glideInImage(thirdPlace_ImageView, lb3.getUrl());
        } else {
            name3_TextView.setText("");
            glideInImage(thirdPlace_ImageView, null);
        }
    }


    /**
     * Values for the time metric are seconds and are formatted by DateTimeUtil.secondsToTime;
     * other metrics print as plain integers, e.g. 72 for type 1.
     */
    private String getValue(int value) {
        if (type == FILTER_BY_TIME) {
            return DateTimeUtil.secondsToTime(value);
        } else {
            return String.valueOf(value);
        }
    }

    /**
     * Glide.with(view) ties the load to the lifecycle of the view's host; requestOptions is set in
     * onCreate, before any view exists.
     */
    private void glideInImage(ImageView view, String url) {
        Glide.with(view).load(url).apply(requestOptions).into(view);
    }

    /**
     * Also the exit path for every failure in getLeaderBoard.
     */
    @OnClick(R.id.back_ImageView)
    void goBack() {
        requireActivity().onBackPressed();
    }

    /**
     * Requires the host to be LeaderBoardActivity; the cast throws in any other activity.
     */
    @OnClick(R.id.gotoPersonal_ImageView)
    void gotoPersonal() {
        ((LeaderBoardActivity) requireActivity()).gotoPersonalGlobalRankingFragment();
    }

}
