/*
 * Hosts a header of three choices and swaps a child screen into framlayout_planhome for the
 * selected one. newInstance stores showFragment and isTriggerDownload in the arguments, and
 * onCreate reads them back. onCreateView inflates the layout and keeps the child fragment
 * manager, then onViewCreated binds the views and opens the starting tab. Tapping the trainer or
 * group-classes header repaints all headers through defaultColors and highlights the tapped one.
 * It then replaces the content with a fresh GuidedMainListFragment or InvitesFragment, and both
 * receive showFragment.
 */
package com.dralerio.phone.plan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.gym.guided.GuidedMainListFragment;

import timber.log.Timber;

public class Fragment_PlanHome extends Fragment {

    public static final String TAG = "Fragment_PlanHome";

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


    private FragmentManager fragmentManager;
    private InvitesFragment invitesFragment;
    private GuidedMainListFragment guidedMainListFragment;

    /**
     * Picks the starting tab and is passed on to the child fragment: 2 and 4 open the trainer tab,
     * and any other value opens the group-classes tab.
     */
    private int showFragment;
    private boolean isTriggerDownload;



    public Fragment_PlanHome() {

    }

    /**
     * Values travel in the arguments Bundle, so they are restored when the system recreates the
     * fragment.
     */
    public static Fragment_PlanHome newInstance(int showFragment, boolean isTriggerDownload) {
        Bundle bundle = new Bundle();
        bundle.putInt("showFragment", showFragment);
        bundle.putBoolean("isTriggerDownload", isTriggerDownload);

        Fragment_PlanHome fragment_planHome = new Fragment_PlanHome();
        fragment_planHome.setArguments(bundle);
        return fragment_planHome;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            // A missing key defaults to 2, which opens the trainer tab. With no arguments at all,
            // showFragment stays 0 and the group-classes tab opens.
            showFragment = getArguments().getInt("showFragment", 2);
            isTriggerDownload = getArguments().getBoolean("isTriggerDownload");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frgment_plan_home, container, false);
        // The child fragment manager is used, so the replaced content lives and is restored with
        // this fragment.
        fragmentManager = getChildFragmentManager();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before showTrainer or showGroupClasses, because both touch the bound
        // header views.
        ButterKnife.bind(this, view);

        Timber.d("ShowFragment: %s, %s", showFragment, isTriggerDownload);

        // Example: showFragment 4 opens the trainer tab, while 3 opens group classes.
        if (showFragment == 2 || showFragment == 4){
            showTrainer();
        } else {
            showGroupClasses();
        }
    }

    @OnClick(R.id.constraint_personal_trainer)
    void showTrainer() {
        // All headers are reset first, so only the tapped one ends up highlighted.
        defaultColors();
        constraint_personal_trainer.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.background_round_all_corners));
        txt_personal_trainer.setTextColor(getResources().getColor(R.color.colorWhite));
        // A new instance is built on every tap, so the state of the previous child fragment is not
        // reused.
        guidedMainListFragment = GuidedMainListFragment.newInstance(isTriggerDownload, showFragment);
        // commit throws IllegalStateException when called after the activity has saved its state.
        // The exception is swallowed here, which leaves the header recolored while the previous
        // content stays in place.
        try {
            fragmentManager.beginTransaction().replace(R.id.framlayout_planhome, guidedMainListFragment).commit();
        }catch (IllegalStateException ex){

        }
    }

    @OnClick(R.id.constraint_groupclasses)
    void showGroupClasses() {
        defaultColors();
        constraint_groupclasses.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.background_round_all_corners));
        txt_groupclasses.setTextColor(getResources().getColor(R.color.colorWhite));
        invitesFragment = InvitesFragment.newInstance(false, showFragment);
        fragmentManager.beginTransaction().replace(R.id.framlayout_planhome, invitesFragment).commit();
    }

    /**
     * Paints every header with a colorwhite background and colorAccent text, and the caller then
     * overrides the tapped one.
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
