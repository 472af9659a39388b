/*
 * Shows a person's rankings in a list with a Weekly/Monthly tab filter, plus the person's name and
 * round profile picture. Two things start a load: the first view creation, and later a tab
 * selection. Each sets the period on the activity-scoped LeaderboardViewModel and calls
 * getRankings, and the data comes back through two observed LiveData streams. The Rx subscription
 * only reports whether anything was found or whether the call failed; no rankings, an error or no
 * connection each show a toast and leave the screen. Subscriptions are held in a
 * CompositeDisposable that is cleared on pause; a load dropped there starts again on resume.
 */
package com.dralerio.phone.gym.leaderboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.dralerio.phone.gym.leaderboard.adapter.PersonalRankingAdapter;
import com.dralerio.phone.utils.ConnectionUtility;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

public class PersonalRankingsFragment extends Fragment {

    @BindView(R.id.filter_TabLayout)
    TabLayout filter_TabLayout;
    @BindView(R.id.firstPlace_ImageView)
    ImageView profilePic_ImageView;
    @BindView(R.id.name1_TextView)
    TextView name_TextView;
    @BindView(com.dralerio.phone.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_CL)
    ConstraintLayout loading_CL;

    private CompositeDisposable compositeDisposable;
    private RequestOptions requestOptions;

    private LeaderboardViewModel viewModel;
    private PersonalRankingAdapter adapter;
    private boolean reloadOnResume;

    public static PersonalRankingsFragment newInstance() {
        Bundle args = new Bundle();
        PersonalRankingsFragment fragment = new PersonalRankingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to the activity, so it is shared with other fragments of that
        // activity and outlives this fragment's view.
        viewModel = new ViewModelProvider(requireActivity()).get(LeaderboardViewModel.class);
        // One set of Glide options is reused for every profile load: circle crop, with the user
        // icon shown while loading and when loading fails.
        requestOptions = new RequestOptions()
                .transform(new CircleCrop())
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        // Created once per fragment instance; onPause only clears it, so it can still take new
        // subscriptions when the view returns.
        compositeDisposable = new CompositeDisposable();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_personal_ranking, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Both tabs are added before the listener is attached, so the automatic selection of the
        // first tab added does not fire onTabSelected; the first load is started explicitly at the
        // end of this method. Index 0 is Weekly and 1 is Monthly.
        TabLayout.Tab weekly = filter_TabLayout.newTab().setText("Weekly");
        filter_TabLayout.addTab(weekly);
        filter_TabLayout.addTab(filter_TabLayout.newTab().setText("Monthly"));

        adapter = new PersonalRankingAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(adapter);

        filter_TabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                // Position 0 means weekly and any other position means monthly. Reselecting the
                // current tab triggers no new fetch, since only this callback fetches.
                int position = filter_TabLayout.getSelectedTabPosition();
                viewModel.setWeekly(position == 0);
                getRankings();
            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {

            }
        });

        // The loader is hidden only here, when a list arrives, so it stays up until the view model
        // publishes results. Observing with the view lifecycle owner removes these observers when
        // the view is destroyed, so a recreated view does not register them twice.
        viewModel.getLivePersonalRankList().observe(getViewLifecycleOwner(), list -> {
            loading_CL.setVisibility(View.GONE);
            adapter.setList(list);
        });

        viewModel.getLivePersonData().observe(getViewLifecycleOwner(), person -> {
            name_TextView.setText(person.getName());
            Glide.with(profilePic_ImageView).load(person.getUrl()).apply(requestOptions).into(profilePic_ImageView);
        });

        viewModel.setWeekly(true);
        reloadOnResume = false;
        getRankings();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A request dropped by the last pause is started again for the current period.
        if (reloadOnResume) {
            reloadOnResume = false;
            getRankings();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // clear() disposes the running request but keeps the container usable, so a response after
        // pause is dropped and later getRankings calls can still add subscriptions.
        reloadOnResume = loading_CL != null && loading_CL.getVisibility() == View.VISIBLE;
        compositeDisposable.clear();
    }

    /**
     * Without a connection the screen is closed at once, instead of showing a loader that nothing
     * would hide.
     */
    private void getRankings() {
        if (new ConnectionUtility().isInternetAvailable()) {
            loading_CL.setVisibility(View.VISIBLE);
            compositeDisposable.add(viewModel.makePersonalRankingApiCall()
                    .subscribe(aBoolean -> {
                        // False means the call finished with no rankings, so the screen is closed;
                        // true needs nothing here because the data arrives through the observed
                        // LiveData.
                        if (!aBoolean) {
                            Toast.makeText(recyclerView.getContext(), "No Rankings Found", Toast.LENGTH_SHORT).show();
                            goBack();
                        }
                    }, error -> {
                        Timber.e(error);
                        Toast.makeText(recyclerView.getContext(), "Error Loading Ranks", Toast.LENGTH_SHORT).show();
                        goBack();
                    }));
        } else {
            Toast.makeText(recyclerView.getContext(), "Internet Connection Required", Toast.LENGTH_SHORT).show();
            goBack();
        }
    }

    /**
     * Giving the root layout a click handler makes it clickable, so it consumes touches instead of
     * passing them to views behind this fragment.
     */
    @OnClick({R.id.parent_CL})
    void parent() {
        //Do nothing
    }

    @OnClick(R.id.back_ImageView)
    void goBack() {
        // Closes the screen through the activity's back handling, the same path as a back press.
        requireActivity().onBackPressed();
    }
}
