/*
 * Builds the home dashboard screen: it inflates the dashboard layout, binds its views, fills a
 * horizontal row of quick links and hosts several child fragments in shared containers.
 * onViewCreated runs a fixed setup sequence that reads the user preferences, selects a default tab
 * in each of two tab groups, loads a life-log panel chosen by the device type and starts observing
 * the next accepted live-session invite from the activity-scoped HomeViewModel. The live-session
 * observer stores the room, batch name and start time in fields that the notification click later
 * reads to decide whether the session may be joined. Quick link taps arrive through onTabClicked,
 * which switches on the link type constants to open an activity, swap a fragment into the main
 * container or show a message. A background WorkManager job for readings is enqueued again on each
 * view creation and each resume.
 */
package com.dralerio.phone.home.dashboard;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.Gym_Attendance_QR.FragmentGymDashboard;
import com.dralerio.phone.R;
import com.dralerio.phone.app.ApplicationClass;
import com.dralerio.phone.device.SelectNewDevice;
import com.dralerio.phone.diet.Fragment_DietHome;
import com.dralerio.phone.gym.fragments.ResultContainerFragment;
import com.dralerio.phone.gym.leaderboard.LeaderBoardActivity;
import com.dralerio.phone.gym.onboarding.OnBoardingActivity;
import com.dralerio.phone.home.HomeViewModel;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.home.dashboard.smartscale.SmartScaleContainerFragment;
import com.dralerio.phone.home.dashboard.views.EnduranceContainerFragment;
import com.dralerio.phone.lifelog.Activity_AllDays;
import com.dralerio.phone.lifelog.BandConnectionBar_Fragment;
import com.dralerio.phone.lifelog.GoogleFitFragment;
import com.dralerio.phone.plan.Fragment_PlanHome;
import com.dralerio.phone.progress.ProgressMainFragment;
import com.dralerio.phone.setting.SettingActivity;
import com.dralerio.phone.setting.chatbot.ChatBotMainActivity;
import com.dralerio.phone.silver_leaf.SilverLeafLLFragment;
import com.dralerio.phone.smartscale.ActivityShare;
import com.dralerio.phone.smartscale.Activity_FragmentMeasure;
import com.dralerio.phone.smartscale.workers.Worker_AllReadings;
import com.dralerio.phone.utils.ConnectionUtility;
import com.dralerio.phone.utils.shared.database.SummaryTable;
import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.dralerio.phone.wellness_challenge.Wellness_DeshBoard;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

/**
 * Implements the quick link callback so the adapter can report taps, and the constants interface
 * so the link type values can be used unqualified as switch case labels in onTabClicked.
 */
public class DashboardFragment extends Fragment implements QuickLinkAdapter.RecClickListener, Constants_quicklinks {
    private static final String TAG = "oxs_DashboardFr";
    /**
     * These view fields are filled by ButterKnife.bind in onViewCreated; before that call they are
     * null, so no method that touches them may run earlier.
     */
    @BindView(R.id.lifeLogContainer_FL)
    FrameLayout lifeLogContainer_FL;
    @BindView(R.id.guidedContainer)
    FrameLayout guidedContainer;
    @BindView(R.id.view_bodycompositons)
    View view_bodycompositions;
    @BindView(R.id.view_cardio)
    View view_cardio;
    @BindView(R.id.view_grop)
    View view_grp;
    @BindView(R.id.view_strength)
    View view_strength;
    @BindView(R.id.txtcardioreport)
    TextView txtcardioreport;
    @BindView(R.id.view_diet)
    View view_diet;
    @BindView(R.id.view_workout)
    View view_workout;
    @BindView(R.id.shoppingCart_ImageView)
    ImageView shoppingCart_ImageView;
    @BindView(R.id.quicklinks_recyclerview)
    RecyclerView Recycler_quicklinks;
    @BindView(R.id.userName_TextView)
    TextView userName_TextView;
    @BindView(R.id.chatBot_ImageView)
    ImageView chatBot_ImageView;
    @BindView(R.id.txttrack_activity)
    TextView txttrack_activity;
    /**
     * Bound to the greeting layout; onViewCreated shows it only when nothing is stored under
     * impulse_mac.
     */
    @BindView(R.id.greeting_CL)
    ConstraintLayout cons_TrackActivity;
    FragmentManager fragmentManager;
    @BindView(R.id.imgProfile)
    ImageView imgProfile;
    /**
     * Set to the hosting activity in onViewCreated; initializeView needs it to open the
     * preferences, so it must be assigned before that call.
     */
    private Context context;
    /**
     * Backing list for the quick link adapter, created fresh on each onViewCreated before
     * setRecycler_quicklinks fills it.
     */
    private ArrayList<QuickLinkData> quickLinkData;
    /**
     * Opened in initializeView; every later read of spfUser in onViewCreated, onResume and the
     * click handlers depends on that call having run.
     */
    private SharedPreferences spfUser;
    BottomNavigationView navigation;
    /**
     * Circle-cropped profile picture options with a placeholder and error image, built once per
     * view and reused by every setProfilePic call.
     */
    private RequestOptions requestOptions;

    @BindView(R.id.liveStream_ImageView) ImageView liveStream_ImageView;
    @BindView(R.id.liveBatchName_TextView) TextView liveBatchName_TextView;
    @BindView(R.id.liveSessionDetails_TextView) TextView liveSessionDetails_TextView;
    @BindView(R.id.liveStream_View) View liveStream_View;

    /**
     * Written by the live-session observer and read by startLiveSession; liveSessionStartTime is
     * epoch milliseconds and stays 0 until an invite has been observed.
     */
    private String roomName;
    private String batchName;
    private long liveSessionStartTime;

    private HomeViewModel homeViewModel;
    private boolean show = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to the activity, so this fragment gets the same HomeViewModel instance as other
        // fragments of that activity, and it survives recreation of this fragment's view.
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_dashboard, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come first, because every following step reads a bound view.
        ButterKnife.bind(this, view);
        context = getActivity();
        fragmentManager = getActivity().getSupportFragmentManager();

        requestOptions = new RequestOptions()
                .transform(new CircleCrop())
                .placeholder(R.drawable.usericondd)
                .error(R.drawable.usericondd)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        // Pops the top entry of the activity back stack each time the dashboard view is created;
        // the pop runs asynchronously and does nothing when the stack is empty.
        requireActivity().getSupportFragmentManager().popBackStack();

        // The list must exist before the recycler is set up, because setRecycler_quicklinks hands
        // it to the adapter and then appends to it.
        quickLinkData = new ArrayList<>();
        setRecycler_quicklinks();

        // initializeView opens spfUser, which loadLifeLog and the impulse_mac check below require,
        // so it must run before them.
        initializeView();

        // onResume enqueues the job again right after view creation, and that second call cancels
        // this request by its tag.
        DashboardFragment.worker_getSSXdata();

        // Selects the group tab by default, filling guidedContainer and marking its indicator
        // blue; smartScaleContainer does the same for the body composition tab of the second tab
        // group.
        txtGrp();

        smartScaleContainer();

        loadLifeLog();

        setProfilePic();

        // Uses this fragment's own replaceFragment, which commits through the activity fragment
        // manager and allows state loss.
        replaceFragment(R.id.Gym_CRM_framLayout, FragmentGymDashboard.newInstance(), FragmentGymDashboard.class.getSimpleName(), null);

        // An empty impulse_mac value, including a missing key, shows the greeting block; any
        // stored value hides it.
        if (TextUtils.isEmpty(spfUser.getString("impulse_mac", ""))) {
            cons_TrackActivity.setVisibility(View.VISIBLE);
        } else {
            cons_TrackActivity.setVisibility(View.GONE);
        }

        checkNextLiveStreamSession();
    }


    @Override
    public void onResume() {
        super.onResume();
        setProfilePic();
        // Resume repeats the picture load and the job enqueue so they also run when returning to
        // an already created view.
        DashboardFragment.worker_getSSXdata();

        // Falls back to plain Hello when no name is stored or it is empty; a stored name X gives
        // Hello, X.
        String name = spfUser.getString("name", "");
        if (TextUtils.isEmpty(name)) {
            userName_TextView.setText("Hello");
        } else {
            userName_TextView.setText("Hello, " + name);
        }
    }

    private void checkNextLiveStreamSession() {

        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a recreated view registers a fresh one. A null entity hides the card but leaves the
        // previous room, batch and start time fields unchanged.
        homeViewModel.getNextAcceptedInvite().observe(getViewLifecycleOwner(), entity -> {
            if (entity == null) {
                liveStream_View.setVisibility(View.GONE);
                return;
            }
            roomName = entity.getMongoBatchID();
            liveStream_View.setVisibility(View.VISIBLE);
            batchName = entity.getBatchName();
            liveBatchName_TextView.setText(batchName);
            // With batch date D and times 18:30 and 19:30 the detail line reads D | 18:30 - 19:30.
            String details = entity.getBatchDate() + " | " + entity.getStartTime() + " - " + entity.getEndTime();
            liveSessionDetails_TextView.setText(details);

            // The pattern uses kk, hour of day from 1 to 24, so a start time of 18:30 on the batch
            // date becomes that moment in epoch milliseconds for the join window check.
            liveSessionStartTime = TimeToString.stringToDate(entity.getBatchDate() + " " + entity.getStartTime(), "dd/MM/yyyy kk:mm").getTime();

            // A local options object, separate from the profile field, with center crop and a
            // default banner; the 40 pixel rounded-corner transform is added when it is applied.
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.guided_default_image)
                    .error(R.drawable.guided_default_image);

            Glide.with(liveStream_ImageView).load(entity.getBatchBanner()).apply(requestOptions.transform(new RoundedCorners(40))).into(liveStream_ImageView);
        });
    }

    @OnClick(R.id.notificationRef_ImageView)
    void startLiveSession() {

        // The join window is open only strictly between ten minutes before and thirty minutes
        // after the start: for a start of 18:30, taps up to 18:20 or from 19:00 on get the timing
        // alert, while a tap at 18:45 proceeds.
        Date lowerTiming = new Date(liveSessionStartTime - (10 * 60 * 1000));
        boolean lowerBound = System.currentTimeMillis() <= lowerTiming.getTime();

        Date upperTiming = new Date(liveSessionStartTime + (30 * 60 * 1000));
        boolean upperBound = System.currentTimeMillis() >= upperTiming.getTime();

        // With no invite observed the start time is 0, so the upper bound is met and only the
        // alert appears; otherwise OnBoardingActivity starts with the batch name and room read
        // from the fields the observer set.
        if (lowerBound || upperBound) {
            new AlertDialog.Builder(requireActivity(), R.style.MyDialog)
                    .setMessage(R.string.live_session_timing_alert)
                    .setCancelable(true)
                    .setPositiveButton(R.string.okay, (dialog, which) -> dialog.dismiss()).show();
        } else {
            // start session
            startActivity(new Intent(requireContext(), OnBoardingActivity.class)
                    .putExtra("WORKOUT_TYPE", 6)
                    .putExtra("WORKOUT_NAME", batchName)
                    .putExtra("event_type", 999)
                    .putExtra("stream_room_name", roomName));
        }
    }

    /**
     * Static so it can run without a fragment instance. Cancelling by tag before enqueueing leaves
     * only the newest GetSSXData request from this method pending, and the network constraint
     * holds the Worker_AllReadings run until a connection is available.
     */
    public static void worker_getSSXdata() {

        WorkManager.getInstance().cancelAllWorkByTag("GetSSXData");

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        WorkRequest buildSSXCountRequest = new OneTimeWorkRequest.Builder(Worker_AllReadings.class)
                .addTag("GetSSXData")
                .setConstraints(constraints)
                .build();

        WorkManager.getInstance().enqueue(buildSSXCountRequest);

    }

    private void setProfilePic() {
        String exitingProfilePicture = homeViewModel.getExitingProfilePicture();
        if (exitingProfilePicture.startsWith("https://")) {
            Glide.with(context)
                    .load(exitingProfilePicture)
                    .apply(requestOptions)
                    .into(imgProfile);
        } else {
            File file = new File(exitingProfilePicture);
            if (file.exists()) {
                Glide.with(context)
                        .load(file)
                        .apply(requestOptions)
                        .into(imgProfile);
            }
        }
    }

    private void loadLifeLog() {
        // The default label is set first; only the Google Fit branch overrides it.
        txttrack_activity.setText(R.string.track_life_log);
        // deviceType 3 loads the band connection bar, 5 or 6 load the SilverLeaf panel, and any
        // other value loads Google Fit only when googleFitEnable is true; otherwise nothing is
        // placed in the container.
        if (PhoneHomeActivity.deviceType == 3) {
            loadImpulseLifeLogContainer();
        } else if (PhoneHomeActivity.deviceType == 5 || PhoneHomeActivity.deviceType == 6) {
            loadSilverLeafLifeLogContainer();
        } else {
            if (spfUser.getBoolean("googleFitEnable", false))
                loadGoogleFitFragment();
        }
    }

    /**
     * These loaders go through PhoneHomeActivity.replaceFragment, so the host activity must be a
     * PhoneHomeActivity for the cast to succeed.
     */
    private void loadSilverLeafLifeLogContainer() {
        ((PhoneHomeActivity) getActivity()).replaceFragment(lifeLogContainer_FL.getId(), SilverLeafLLFragment.newInstance(), "SilverLeafLLFragment", null);
    }

    private void loadImpulseLifeLogContainer() {
        ((PhoneHomeActivity) getActivity()).replaceFragment(lifeLogContainer_FL.getId(), BandConnectionBar_Fragment.newInstance(), "ImpulseLifeLogFragment", null);
    }

    private void loadGoogleFitFragment() {
        txttrack_activity.setText(R.string.track_from_google_fit);
        ((PhoneHomeActivity) getActivity()).replaceFragment(lifeLogContainer_FL.getId(), GoogleFitFragment.newInstance(), "GoogleFitFragment", null);
    }

    /**
     * Opens the latest workout result, identified by the last timestamp in SummaryTable. An empty
     * timestamp means no stored sessions, so a dialog is shown and the container is left as it
     * was.
     */
    private void setResultContainer() {
        SummaryTable summaryTable = new SummaryTable(ApplicationClass.getAppContext());
        String lastDate = summaryTable.getLastTimeStamp();
        if (TextUtils.isEmpty(lastDate)) {

            new AlertDialog.Builder(requireActivity(), R.style.MyDialog)
                    .setMessage("No sessions to show")
                    .setCancelable(true)
                    .setPositiveButton(R.string.okay, (dialog, which) -> dialog.dismiss()).show();
        } else {
            // The id is saved under result_id before the fragment is shown, keeping the stored id
            // equal to the one passed to ResultContainerFragment.
            spfUser.edit().putString("result_id", lastDate).apply();

            Fragment fragment = ResultContainerFragment.newInstance(lastDate, true);
            ((PhoneHomeActivity) requireActivity()).replaceFragment(R.id.smart_scale_container, fragment, ResultContainerFragment.class.getSimpleName(), null);

        }

    }

    /**
     * Guided, group and endurance fragments all replace guidedContainer, so only one of the three
     * is shown at a time.
     */
    private void setGuidedContainer() {
        if (getActivity() != null) {
            Fragment fragment = GuidedDashBoardContainerFragment.newInstance();
            ((PhoneHomeActivity) getActivity()).replaceFragment(guidedContainer.getId(), fragment, GuidedDashBoardContainerFragment.class.getSimpleName(), null);

        }
    }

    private void setGroupContainer() {
        Fragment fragment = GroupDeshBoardContainerFragment.newInstance();
        ((PhoneHomeActivity) requireActivity()).replaceFragment(guidedContainer.getId(), fragment, GroupDeshBoardContainerFragment.class.getSimpleName(), null);

    }

    private void setEnduranceContainer() {
        Fragment fragment = EnduranceContainerFragment.newInstance(0);

        ((PhoneHomeActivity) getActivity()).replaceFragment(guidedContainer.getId(), fragment, EnduranceContainerFragment.class.getSimpleName(), null);

    }

    /**
     * Smart scale, diet and result fragments share smart_scale_container in the same way, one at a
     * time.
     */
    private void setSmartScaleContainer() {
        Fragment fragment = SmartScaleContainerFragment.newInstance();

        ((PhoneHomeActivity) getActivity()).replaceFragment(R.id.smart_scale_container, fragment, SmartScaleContainerFragment.class.getSimpleName(), null);

    }

    private void setDietContainer() {
        DietDashBoard dietDashBoard = DietDashBoard.newInstance();
        ((PhoneHomeActivity) getActivity()).replaceFragment(R.id.smart_scale_container, dietDashBoard, DietDashBoard.class.getSimpleName(), null);
    }

    private void initializeView() {

        // Opens the spf_user preferences file that holds the name, mail, impulse_mac and other
        // user values read in this class.
        spfUser = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE);

        // Tints the cart icon with the color held in PhoneHomeActivity.vectorColor.
        shoppingCart_ImageView.setColorFilter(PhoneHomeActivity.vectorColor);

        spfUser.getInt("user_type_", 1);
    }

    @OnClick(R.id.chatBot_ImageView)
    void openChatBot() {
        startActivity(new Intent(context, ChatBotMainActivity.class));
    }

    /**
     * Unlike the activity's replaceFragment used elsewhere, this commits a plain replace with
     * commitAllowingStateLoss, so a call after the activity has saved its state does not throw,
     * though the change may be lost on restore.
     */
    private void replaceFragment(int container, Fragment fragment, String tag, String stack) {
        requireActivity().getSupportFragmentManager().beginTransaction()
                .replace(container, fragment, tag)
                .commitAllowingStateLoss();
    }

    @OnClick(R.id.ProfileEdit_ImageView)
    void gotoEditProfile() {
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    @OnClick(R.id.shoppingCart_ImageView)
    void gotoStore() {
        // Hands the store page to whichever app handles ACTION_VIEW for web addresses.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://dralerio.com/devices-overview/"));
        startActivity(intent);
    }

    /**
     * Each handler in the first tab group swaps guidedContainer and repaints the three indicator
     * views, colorBlue for the selected tab and gray300 for the other two.
     */
    @OnClick(R.id.guidedWorkout_LL)
    void onClick_strength() {
        setGuidedContainer();
        view_strength.setBackgroundColor(getResources().getColor(R.color.colorBlue));
        view_grp.setBackgroundColor(getResources().getColor(R.color.gray300));
        view_cardio.setBackgroundColor(getResources().getColor(R.color.gray300));
    }

    @OnClick(R.id.txtgrp)
    void txtGrp() {
        setGroupContainer();
        view_strength.setBackgroundColor(getResources().getColor(R.color.gray300));
        view_grp.setBackgroundColor(getResources().getColor(R.color.colorBlue));
        view_cardio.setBackgroundColor(getResources().getColor(R.color.gray300));
    }

    @OnClick(R.id.txtcardioreport)
    void txtCardio() {
        setEnduranceContainer();
        view_strength.setBackgroundColor(getResources().getColor(R.color.gray300));
        view_grp.setBackgroundColor(getResources().getColor(R.color.gray300));
        view_cardio.setBackgroundColor(getResources().getColor(R.color.colorBlue));
    }

    /**
     * Handlers in the second group do the same with smart_scale_container and the workout, body
     * composition and diet indicators; the workout indicator turns blue even when
     * setResultContainer only shows the no-sessions dialog.
     */
    @OnClick(R.id.Ll_workOut)
    void onclick_Work() {
        setResultContainer();
        view_workout.setBackgroundColor(getResources().getColor(R.color.colorBlue));
        view_bodycompositions.setBackgroundColor(getResources().getColor(R.color.gray300));
        view_diet.setBackgroundColor(getResources().getColor(R.color.gray300));
    }

    @OnClick(R.id.bodyCompositions)
    void smartScaleContainer() {
        setSmartScaleContainer();
        view_workout.setBackgroundColor(getResources().getColor(R.color.gray300));
        view_bodycompositions.setBackgroundColor(getResources().getColor(R.color.colorBlue));
        view_diet.setBackgroundColor(getResources().getColor(R.color.gray300));
    }

    @OnClick(R.id.ll_diet)
    void dietContainer() {
        setDietContainer();
        view_workout.setBackgroundColor(getResources().getColor(R.color.gray300));
        view_bodycompositions.setBackgroundColor(getResources().getColor(R.color.gray300));
        view_diet.setBackgroundColor(getResources().getColor(R.color.colorBlue));

    }

    @OnClick(R.id.img_wellness)
    void img_wellness() {
        startActivity(new Intent(getActivity(), Wellness_DeshBoard.class));
    }

    @OnClick(R.id.CT_devicechange)
    void Click_DeviceNavigate() {
        startActivity(new Intent(getActivity(), SelectNewDevice.class));
    }

    /**
     * The adapter receives the list before it is filled, and notifyDataSetChanged after the nine
     * additions refreshes the row. Each entry holds a label, a link type constant, an icon and a
     * background; tabs and newlines in the labels lay out the tile text.
     */
    private void setRecycler_quicklinks() {

        Recycler_quicklinks.setLayoutManager(new LinearLayoutManager(getActivity()));
        Recycler_quicklinks.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        QuickLinkAdapter quickLinkAdapter = new QuickLinkAdapter(getActivity(), quickLinkData, this);
        Recycler_quicklinks.setAdapter(quickLinkAdapter);

        // List order is display order; the link type, not the position, decides what a tap does.
        quickLinkData.add(new QuickLinkData("\tBook Group \n\tClass", bgc, R.drawable.book_group_class, R.drawable.background_rounded_bgc));
        quickLinkData.add(new QuickLinkData("Leader Board", leaderBoard, R.drawable.leaderboard_48, R.drawable.background_rounded_ccw));
        quickLinkData.add(new QuickLinkData("\tSocial Wall", social_wall, R.drawable.social_white_24, R.drawable.background_rounded_tsr));
        quickLinkData.add(new QuickLinkData("\tAll Day \n\tActivities", ada, R.drawable.all_day_activity, R.drawable.background_rounded_ada));
        quickLinkData.add(new QuickLinkData("Change Device", ccd, R.drawable.change_device, R.drawable.background_rounded_ccd));
        quickLinkData.add(new QuickLinkData("Start Home \nWorkout", sgw, R.drawable.start_guided_workout, R.drawable.background_rounded_sgw));
        quickLinkData.add(new QuickLinkData("\tStart Cardio \n\tWorkout", scw, R.drawable.start_cardio_workout, R.drawable.background_rounded_scw));
        quickLinkData.add(new QuickLinkData("Health \nProgression", hp, R.drawable.health_progression, R.drawable.background_rounded_hp));
        quickLinkData.add(new QuickLinkData("View Workout \nProgression", vwp, R.drawable.view_workout_progression, R.drawable.background_rounded_vwp));


        quickLinkAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTabClicked(int pos, QuickLinkData quickLinkData) {
        switch (quickLinkData.getQltype()) {
            case bgc:
                // Book Group Class and Start Home Workout both open Fragment_PlanHome in
                // main_container1, differing only in the first argument, 1 here and 0 for sgw.
                replaceFragment(R.id.main_container1, Fragment_PlanHome.newInstance(1, false), Fragment_PlanHome.class.getSimpleName(), null);
                break;
            case leaderBoard:
                // The leader board needs connectivity: without it a short Snackbar appears on this
                // fragment's view and no activity starts.
                ConnectionUtility connectionUtility =new ConnectionUtility();
                 if(connectionUtility.isInternetAvailable()) {
                     startActivity(new Intent(context, LeaderBoardActivity.class));
                 }else {
                     Snackbar.make(requireView(), "Internet Connection Required", Snackbar.LENGTH_SHORT).show();
                 }

                break;
            case social_wall:


                // The stored mail, or an empty string when none is stored, is inserted into the
                // path of the social wall address, which is then opened in an external viewer.
                String url = "https://crm.dralerio.in/memberlogin/"+spfUser.getString("mail","")+"/message/wall";
                Intent socialWall = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(socialWall);


                break;
            case dii:
                replaceFragment(R.id.main_container1, Fragment_DietHome.newInstance(), Fragment_DietHome.class.getSimpleName(), null);
                break;
            case ccw:
                // Current Cardio Workout only shows an N/A toast and opens nothing.
                Toast.makeText(requireActivity(), "N/A", Toast.LENGTH_SHORT).show();
                break;
            case ccd:
                startActivity(new Intent(context, SelectNewDevice.class));
                break;
            case tsr:
                context.startActivity(new Intent(context, Activity_FragmentMeasure.class));
                break;
            case sgw:

                replaceFragment(R.id.main_container1, Fragment_PlanHome.newInstance(0, false), Fragment_PlanHome.class.getSimpleName(), null);
                break;
            case scw:
                // Start Cardio Workout reuses the cardio tab handler, so it behaves exactly like
                // tapping that tab.
                txtCardio();
                break;
            case lhr:
                startActivity(new Intent(getActivity(), ActivityShare.class));
                break;
            case hp:
                // Health and workout progression open the same fragment type in main_container1,
                // told apart only by its string argument.
                replaceFragment(R.id.main_container1, ProgressMainFragment.newInstance("ss"), ProgressMainFragment.class.getSimpleName(), null);
                break;
            case ada:
                context.startActivity(new Intent(context, Activity_AllDays.class));
                break;
            case vwp:
                replaceFragment(R.id.main_container1, ProgressMainFragment.newInstance("per"), ProgressMainFragment.class.getSimpleName(), null);
                break;
            case vdd:
                // View Diagnostic Data and Badges Milestones only show a short not-available
                // toast.
                Toast.makeText(context, "Currently Not Available", Toast.LENGTH_SHORT).show();
                break;
            case bm:
                Toast.makeText(context, "Currently Not Available", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
