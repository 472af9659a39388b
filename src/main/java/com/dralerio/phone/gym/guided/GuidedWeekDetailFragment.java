/*
 * Lists the days of the chosen guided program and lets the user pick a day, start its workout or
 * download the program's videos. The GuidedViewModel comes from the activity, so the program
 * selected earlier is read from it and the day picked here is written back for the day detail
 * screen. onCreate gets the view model, onViewCreated binds the list, subscribes to the days and
 * queues a video download, and onDestroyView ends the subscription. The adapter calls back into
 * startGuidedWorkout, downloadVideos and onDayClicked.
 */
package com.dralerio.phone.gym.guided;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;
import com.dralerio.phone.gym.guided.adapter.WeekDetailRecyclerAdapter;
import com.dralerio.phone.gym.guided.detail_ui.GuidedDayDetailFragment;
import com.dralerio.phone.gym.onboarding.OnBoardingActivity;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.utils.shared.clevertap.ClevertapUtility;
import com.dralerio.phone.utils.workers.WorkCreator;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

public class GuidedWeekDetailFragment extends Fragment implements WeekDetailRecyclerAdapter.OnClickListener
{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private WeekDetailRecyclerAdapter adapter;
    private GuidedViewModel guidedViewModel;
    private CompositeDisposable compositeDisposable;
    
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Scoping to requireActivity rather than this fragment gives every fragment of the hosting
        // activity the same instance, which carries the selected program and day between screens.
        guidedViewModel = new ViewModelProvider(requireActivity()).get(GuidedViewModel.class);
    }
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(com.dralerio.phone.R.layout.layout_recycler_view, container, false);
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Must run before recyclerView is used below, since the field stays null until ButterKnife
        // fills it from this view.
        ButterKnife.bind(this, view);
        // A new container is made on each view creation because onDestroyView disposes the old one, and
        // a disposed CompositeDisposable drops anything added to it later.
        compositeDisposable = new CompositeDisposable();
        // The adapter gets this fragment as its OnClickListener, so its taps arrive in the three
        // overridden methods below.
        adapter = new WeekDetailRecyclerAdapter(this, requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setSelectedGuidedProgram(guidedViewModel.getSelectedGuidedProgram());
        // Each emission replaces the whole day list and then restores the day saved in the view
        // model. An error is only logged, and the list keeps whatever it showed before.
        compositeDisposable.add(guidedViewModel.getDaysForSelectedProgram()
                                        .subscribe(guidedDayEntities ->
                                                   {
                                                       adapter.setTrainerProgramDetailList(guidedDayEntities);
                                                       adapter.setSelectedProgramDay(guidedViewModel.getPreviouslySavedDay());
                                                   }, error -> Timber.e(error)));
        // Videos are queued each time the view is created, but only when a selected program with a
        // workout id exists; otherwise nothing is queued here.
        if (guidedViewModel != null && guidedViewModel.getSelectedGuidedProgram() != null && guidedViewModel.getSelectedGuidedProgram().getWorkoutId() != null)
        {
            WorkCreator workCreator = new WorkCreator();
            workCreator.downloadVideoForProgram(requireContext(), guidedViewModel.getSelectedGuidedProgram().getWorkoutId());
        }
    }
    
    @Override
    public void onDestroyView()
    {
        // Disposing in onDestroyView ends the day subscription when the view goes away. It
        // only starts again through onViewCreated.
        compositeDisposable.dispose();
        super.onDestroyView();
    }
    
    @Override
    public void startGuidedWorkout()
    {
        // With no day selected, only a snackbar is shown and nothing starts.
        if (guidedViewModel.getSelectedGuidedDayEntity() == null)
        {
            Snackbar.make(requireView(), "Select a day first", Snackbar.LENGTH_LONG).show();
            return;
        }
        Timber.d("Starting Workout for: %s", guidedViewModel.getSelectedGuidedDayEntity().toString());
        // A day titled Rest Day, in any letter case, starts no workout. The dialog cannot be
        // cancelled with back or an outside tap, only closed with its button.
        if (guidedViewModel.getSelectedGuidedDayEntity().getTitle().equalsIgnoreCase("Rest Day"))
        {
            new AlertDialog.Builder(requireActivity(), com.dralerio.phone.R.style.MyAlertDialog).setTitle(com.dralerio.phone.R.string.rest_day)
                    .setMessage(com.dralerio.phone.R.string.rest_day_message)
                    .setPositiveButton(com.dralerio.phone.R.string.okay,
                                       (di, i) ->
                                       {
                                           di.dismiss();
                                       }).setCancelable(false).show();
        }
        else
        {
            // The empty-string concatenation turns the day number into a string for the analytics
            // event, followed by the day id.
            ClevertapUtility.generateGuidedStartWear(getContext(), new String[]{"" + guidedViewModel.getSelectedGuidedDayEntity().getDay(), guidedViewModel.getSelectedGuidedDayEntity().getId()}, "Guided");
            // WORKOUT_TYPE 2, the program's workout id and the day id travel as extras, so their
            // keys must match what the receiving activity reads.
            startActivity(new Intent(requireContext(), OnBoardingActivity.class).putExtra("WORKOUT_TYPE", 2)
                                  .putExtra("sib_program_id", guidedViewModel.getSelectedGuidedProgram().getWorkoutId())
                                  .putExtra("program_day_id", guidedViewModel.getSelectedGuidedDayEntity().getId()));
        }
    }
    
    @Override
    public void downloadVideos()
    {
        // The button is disabled before the work is queued, and nothing in this class enables it
        // again.
        adapter.disableDownloadButton();
        WorkCreator workCreator = new WorkCreator();
        workCreator.downloadVideoForProgram(requireContext(), guidedViewModel.getSelectedGuidedProgram().getWorkoutId());
    }
    
    @Override
    public void onDayClicked(int day)
    {
        // The adapter highlight and the shared view model both record the day before the detail
        // fragment is added, so anything that reads the selected day afterwards gets this one.
        adapter.setSelectedProgramDay(day);
        guidedViewModel.setSelectedGuidedDayEntity(day);
        ((PhoneHomeActivity) requireActivity()).addFragment(com.dralerio.phone.R.id.main_container1, new GuidedDayDetailFragment(), GuidedDayDetailFragment.class.getSimpleName(), true);
    }
}
