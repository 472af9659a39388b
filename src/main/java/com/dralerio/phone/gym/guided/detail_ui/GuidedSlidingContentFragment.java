/*
 * Shows the exercise list for one day of the selected guided program, or a rest-day notice when
 * that day has no entries or loading fails. The day id arrives through the fragment arguments. The
 * activity-scoped GuidedViewModel supplies the data, and a DayDetailAdapter renders it in a
 * vertical list. The query is subscribed in onResume and cleared in onPause, so the data is
 * reloaded each time the fragment returns to the foreground.
 */
package com.dralerio.phone.gym.guided.detail_ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;
import com.dralerio.phone.gym.guided.GuidedViewModel;
import com.dralerio.phone.gym.guided.adapter.DayDetailAdapter;

import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

public class GuidedSlidingContentFragment extends Fragment {

    /**
     * Read from the arguments in onCreate and passed unchanged to the query; stays null when no
     * arguments were set.
     */
    private String dayId;
    private GuidedViewModel guidedViewModel;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private DayDetailAdapter dayDetailAdapter;
    private CharSequence defaultTitle;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(com.dralerio.phone.R.id.title_TextView)
    TextView title_TextView;

    /**
     * Stores the id under the key "id", the same key onCreate reads, so the value survives
     * fragment recreation through the arguments bundle.
     */
    public static GuidedSlidingContentFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        GuidedSlidingContentFragment fragment = new GuidedSlidingContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            dayId = bundle.getString("id");
        }
        // Scoped to the host activity, so every fragment of that activity shares one
        // GuidedViewModel and the same selected program.
        guidedViewModel = new ViewModelProvider(requireActivity()).get(GuidedViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(com.dralerio.phone.R.layout.fragment_guided_sliding_content, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);
        defaultTitle = title_TextView.getText();

        dayDetailAdapter = new DayDetailAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(dayDetailAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();

        // getSelectedGuidedProgram() must already be non-null here, because its workout id is read
        // directly. Each resume adds a new subscription to the container.
        compositeDisposable.add(guidedViewModel.getGuidedDetailsFor(guidedViewModel.getSelectedGuidedProgram().getWorkoutId(), dayId)
                .subscribe(entities -> {
                    // An empty list and an error both end in restDay, so a day with no rows and a
                    // failed load look the same to the user.
                    if (entities.size() == 0) {
                        restDay();
                    } else {
                        title_TextView.setText(defaultTitle);
                        recyclerView.setVisibility(View.VISIBLE);
                        dayDetailAdapter.setGuidedDetailProgramEntities(entities);
                    }
                }, throwable -> {
                    Timber.e(throwable);
                    restDay();

                }));
    }

    /**
     * Replaces the title text and removes the list from the layout for a day without entries.
     */
    private void restDay() {
        title_TextView.setText("REST DAY");
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // clear() keeps the container usable for the next onResume
        compositeDisposable.clear();
    }
}
