/*
 * Shows a row of workout-type options and swaps the matching screen into R.id.framlayout_planhome
 * below it. The factory stores an int in the arguments, onCreate reads it, and onViewCreated uses
 * it to choose the first screen. Clicks on the trainer and group-class rows run the same two
 * methods, and each of them first resets all three rows and then highlights its own. The child
 * screens are created once per fragment instance and reused on later clicks.
 */
package com.dralerio.phone.gym;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.plan.InvitesFragment;

public class WorkoutTypesFragment extends Fragment {

    @BindView(R.id.constraint_groupclasses)
    ConstraintLayout constraint_groupclasses;

    @BindView(R.id.constraint_personal)
    ConstraintLayout constraint_personal;

    @BindView(R.id.constraint_personal_trainer)
    ConstraintLayout constraint_personal_trainer;

    @BindView(R.id.txt_personal)
    TextView txt_personal;

    @BindView(R.id.txt_personal_trainer)
    TextView txt_personal_trainer;

    @BindView(R.id.txt_groupclasses)
    TextView txt_groupclasses;

    /**
     * Cached child screens: each is built on its first selection, and that same instance goes back
     * into the frame on later clicks.
     */
    private WorkoutsFragment workoutsFragment;
    private InvitesFragment invitesFragment;

    /**
     * Stays 0 when no arguments were set, so a fragment built without the factory opens the
     * trainer screen.
     */
    private int showFragment;

    private FragmentManager fragmentManager;

    public WorkoutTypesFragment() {
    }

    public static WorkoutTypesFragment newInstance(int showFragment) {
        Bundle args = new Bundle();
        args.putInt("showFragment", showFragment);
        WorkoutTypesFragment fragment = new WorkoutTypesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            showFragment = getArguments().getInt("showFragment", 0); // 0 -- Open Trainer Workouts, otherwise group classes
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The child manager is used, so the swapped screens belong to this fragment and are
        // restored together with its frame.
        fragmentManager = getChildFragmentManager();
        return inflater.inflate(R.layout.frgment_plan_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before showTrainer or showGroupClasses, because both write to the
        // bound row views, which are still null until this call.
        ButterKnife.bind(this, view);

        if (showFragment == 0) { // Open Trainers Fragment
            showTrainer();
        } else {
            showGroupClasses();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.constraint_personal_trainer)
    void showTrainer() {

        // Resetting first leaves just one row highlighted: all three rows return to a white
        // background with accent text, and then this row gets the rounded background and white
        // text.
        defaultColors();

        constraint_personal_trainer.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_round_all_corners));
        txt_personal_trainer.setTextColor(getResources().getColor(R.color.colorWhite));

        if (workoutsFragment == null){
            workoutsFragment = WorkoutsFragment.newInstance();
        }
        // replace removes whatever child is in the frame before adding this one, so the frame
        // holds one screen at a time. fragmentManager is assigned in onCreateView, so this method
        // works only after the view has been created.
        fragmentManager.beginTransaction().replace(R.id.framlayout_planhome, workoutsFragment).commit();
    }

    @OnClick(R.id.constraint_groupclasses)
    void showGroupClasses() {

        defaultColors();

        constraint_groupclasses.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_round_all_corners));
        txt_groupclasses.setTextColor(getResources().getColor(R.color.colorWhite));

        if (invitesFragment == null){
            // The int that chose the first screen is forwarded unchanged. InvitesFragment gets 1
            // if group classes were requested at creation, and 0 if the user switched to them from
            // the trainer screen.
            invitesFragment = InvitesFragment.newInstance(false, showFragment);
        }
        fragmentManager.beginTransaction().replace(R.id.framlayout_planhome, invitesFragment).commit();
    }

    /**
     * constraint_personal is only ever reset here and gets no click listener from the binding, so
     * it always shows the unselected colors.
     */
    private void defaultColors() {

        constraint_personal.setBackgroundColor(getResources().getColor(R.color.colorwhite));
        txt_personal.setTextColor(getResources().getColor(R.color.colorAccent));

        constraint_personal_trainer.setBackgroundColor(getResources().getColor(R.color.colorwhite));
        txt_personal_trainer.setTextColor(getResources().getColor(R.color.colorAccent));

        constraint_groupclasses.setBackgroundColor(getResources().getColor(R.color.colorwhite));
        txt_groupclasses.setTextColor(getResources().getColor(R.color.colorAccent));
    }
}
