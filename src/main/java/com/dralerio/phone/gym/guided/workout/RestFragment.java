package com.dralerio.phone.gym.guided.workout;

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
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.app.room.guided.GuidedDetailEntity;
import com.dralerio.phone.gym.guided.workout.adapter.RestRecyclerAdapter;
import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.dralerio.phone.utils.shared.vo.VOSet;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

/**
 * Rest between two sets of a guided workout, added over RepCountFragment once a set is saved.
 * It lists the day's sets with the next one highlighted and shows the rest timer, heart rate and
 * calories. Rest ends when the set's recommended rest time has passed or on a tap: the rest is
 * written onto the saved set, and then either the next set starts (RepCountFragment observes the
 * rest-over flag) or, after the last set, the session ends and the activity closes.
 */
public class RestFragment extends Fragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.endRest_TextView)
    TextView endRest_TextView;

    private GuidedWorkoutViewModel viewModel;
    private RestRecyclerAdapter adapter;
    private GuidedDetailEntity currentSet, nextSet;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private Disposable restTimer;
    private boolean restEnded;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(GuidedWorkoutViewModel.class);
        currentSet = viewModel.getCurrentSet();
        nextSet = viewModel.getNextSet();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_guided_rest, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        adapter = new RestRecyclerAdapter(requireContext(), currentSet, nextSet);
        VOSet lastSet = viewModel.getMutableCurrentVOSet().getValue();
        if (lastSet != null) {
            adapter.setWeightUnit(lastSet.getWeightLifted() + " " + viewModel.getWeightUnit());
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        endRest_TextView.setText(isLastSet() ? R.string.finish_workout : R.string.start_next_set);

        viewModel.liveChangesToGuidedDay().observe(getViewLifecycleOwner(), adapter::setArrayList);
        viewModel.getMutableCurrentVOSet().observe(getViewLifecycleOwner(), adapter::setCurrentVOSet);
        viewModel.getTotalCaloriesLiveData().observe(getViewLifecycleOwner(), adapter::setCalories);
        viewModel.getMutableHr().observe(getViewLifecycleOwner(), hr -> adapter.setHR(String.valueOf(hr.getCurrentHR())));
        viewModel.getRestTimeLiveData().observe(getViewLifecycleOwner(), seconds -> {
            adapter.setTime(TimeToString.secondsToTime(seconds));
            // The recommended rest is over: move on without waiting for a tap.
            if (currentSet != null && seconds >= currentSet.getRestTime()) {
                endRest();
            }
        });

        restTimer = viewModel.startRestTimer();
    }

    /**
     * The day is over when there is no next set, or when the next set is the current one (the
     * view model keeps the last set as next once the list is exhausted).
     */
    private boolean isLastSet() {
        return nextSet == null || currentSet == null || nextSet.getId().equals(currentSet.getId());
    }

    @OnClick(R.id.endRest_TextView)
    void endRest() {
        if (restEnded) {
            return;
        }
        restEnded = true;
        restTimer.dispose();
        if (isLastSet()) {
            compositeDisposable.add(viewModel.endRest()
                    .andThen(viewModel.endSession())
                    .subscribe(() -> requireActivity().finish(), Timber::e));
        } else {
            compositeDisposable.add(viewModel.endRest()
                    .subscribe(() -> {
                        requireActivity().getSupportFragmentManager().popBackStack();
                        viewModel.getRestOverLiveData().setValue(true);
                    }, Timber::e));
        }
    }

    @Override
    public void onDestroy() {
        if (restTimer != null) {
            restTimer.dispose();
        }
        compositeDisposable.dispose();
        super.onDestroy();
    }
}
