/*
 * Builds a workouts dashboard: a live-session card fed by the activity's GuidedViewModel, image
 * tiles loaded with Glide, and two child screens placed into frame layouts. onCreate gets the view
 * model and the shared image options. onViewCreated binds views, loads images, embeds the
 * endurance and studio screens and starts observing the next accepted invite. The observer stores
 * the start time, batch name and room id. startLiveSession then uses these to decide whether
 * joining is allowed and what to pass to OnBoardingActivity. Most handlers call into
 * PhoneHomeActivity, so the fragment must be hosted by that activity.
 */
package com.dralerio.phone.gym;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.gym.guided.GuidedViewModel;
import com.dralerio.phone.gym.onboarding.OnBoardingActivity;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.home.dashboard.GroupDeshBoardContainerFragment;
import com.dralerio.phone.home.dashboard.views.EnduranceContainerFragment;
import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.Date;

import timber.log.Timber;

public class WorkoutsFragment extends Fragment {

    @BindView(R.id.liveStream_View)
    View liveStream_View;

    @BindView(R.id.liveBatchName_TextView)
    TextView liveBatchName_TextView;

    @BindView(R.id.liveSessionDetails_TextView)
    TextView liveSessionDetails_TextView;

    @BindView(R.id.liveStream_ImageView)
    ImageView liveStream_ImageView;

    @BindView(R.id.guided_ImageView)
    ImageView guided_ImageView;

    @BindView(R.id.endurance_FrameLayout)
    FrameLayout endurance_FrameLayout;

    @BindView(R.id.strength_ImageView)
    ImageView strength_ImageView;

    @BindView(R.id.trainer_ImageView)
    ImageView trainer_ImageView;

    @BindView(R.id.studio_FrameLayout)
    FrameLayout studio_FrameLayout;

    /**
     * Milliseconds since the epoch, set only when a non-null invite arrives; it stays 0 until
     * then.
     */
    private long liveSessionStartTime;

    private String batchName;

    private String roomName;

    private GuidedViewModel guidedViewModel;

    private RequestOptions requestOptions;

    public WorkoutsFragment() {
        // Required empty public constructor
    }

    public static WorkoutsFragment newInstance() {
        Bundle args = new Bundle();
        WorkoutsFragment fragment = new WorkoutsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so other fragments of the same activity that ask this way share
        // this GuidedViewModel instance.
        guidedViewModel = new ViewModelProvider(requireActivity()).get(GuidedViewModel.class);
        // One set of options serves every image here: center crop, rounded corners of radius 40,
        // and the default guided image both while loading and on failure.
        requestOptions = new RequestOptions().centerCrop().placeholder(R.drawable.guided_default_image).error(R.drawable.guided_default_image).transform(new RoundedCorners(40));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_workouts, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        Glide.with(guided_ImageView).load(R.drawable.guided_default_image).apply(requestOptions).into(guided_ImageView);

        // The endurance screen is embedded before the remaining images, the invite observer and
        // the studio screen. Its exceptions are logged and swallowed, so those later steps still
        // run.
        setEnduranceContainer();

        Glide.with(strength_ImageView).load(R.drawable.three_guided).apply(requestOptions).into(strength_ImageView);

        Glide.with(trainer_ImageView).load(R.drawable.workout_trainer_assist_).apply(requestOptions).into(trainer_ImageView);

        checkLiveStreamSessions();

        setStudioContainer();
    }

    private void checkLiveStreamSessions() {
        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed,
        // and a recreated view registers a new one instead of stacking duplicates.
        guidedViewModel.getNextAcceptedInvite().observe(getViewLifecycleOwner(), invite -> {
            // A null invite only hides the card; roomName, batchName and the start time keep
            // whatever an earlier invite set.
            if (invite == null) {
                liveStream_View.setVisibility(View.GONE);
            } else {
                roomName = invite.getMongoBatchID();
                liveStream_View.setVisibility(View.VISIBLE);
                batchName = invite.getBatchName();
                liveBatchName_TextView.setText(batchName);
                String dateAndTime = invite.getBatchDate() + " | " + invite.getStartTime() + " - " + invite.getEndTime();
                liveSessionDetails_TextView.setText(dateAndTime);
                // Date and start time are joined with one space to match the pattern given, and
                // the resulting instant is what startLiveSession measures the join window from.
                Date date = TimeToString.stringToDate(invite.getBatchDate() + " " + invite.getStartTime(), "dd/MM/yyyy kk:mm");
                liveSessionStartTime = date.getTime();
                Glide.with(liveStream_ImageView).load(invite.getBatchBanner()).apply(requestOptions).into(liveStream_ImageView);
            }
        });
    }

    @OnClick(R.id.startLiveSession_Button)
    void startLiveSession() {
        // joining is allowed from 10 minutes before the start until 30 minutes after it
        long permittedStartTime = liveSessionStartTime - 600000L;
        Date preTime = new Date(permittedStartTime);
        // Both bounds are exclusive. For a start time T, a click at exactly T minus 10 minutes or
        // at T plus 30 minutes shows the alert, while a click at T minus 5 minutes opens the
        // session. If no invite ever arrived, the start is 0, so the window closed 30 minutes
        // after the epoch and every click shows the alert.
        boolean isNotPerTime = System.currentTimeMillis() <= preTime.getTime();
        long permittedEndTime = liveSessionStartTime + 1800000L;
        Date postTime = new Date(permittedEndTime);
        boolean isNotPostTime = System.currentTimeMillis() >= postTime.getTime();
        if (isNotPerTime || isNotPostTime) {
            new AlertDialog.Builder(requireActivity(), R.style.MyDialog)
                    .setMessage(R.string.live_session_timing_alert)
                    .setCancelable(true)
                    .setPositiveButton(R.string.okay, (dialog, which) -> dialog.dismiss())
                    .show();
        } else {
            // Passes the batch name and room id taken from the latest invite the observer saw.
            startActivity(new Intent(requireContext(), OnBoardingActivity.class)
                    .putExtra("WORKOUT_TYPE", 6)
                    .putExtra("WORKOUT_NAME", batchName)
                    .putExtra("event_type", 999)
                    .putExtra("stream_room_name", roomName));
        }
    }

    /**
     * Both the start button and the view-all text land here. The cast throws ClassCastException if
     * any activity other than PhoneHomeActivity hosts this fragment, and the same is true of each
     * handler below that casts.
     */
    @OnClick({R.id.startGuided_Button, R.id.guidedViewAll_TextView})
    void inflateGuidedMainView() {
        ((PhoneHomeActivity) requireActivity()).showTrainer(false, 2);
    }

    @OnClick(R.id.startStrength_Button)
    void startFreestyle() {
        startActivity(new Intent(requireContext(), OnBoardingActivity.class).putExtra("WORKOUT_TYPE", 3));
    }

    private void setEnduranceContainer() {
        // The child fragment manager makes the endurance screen belong to this fragment, so it is
        // torn down and restored with it.
        try {
            ((PhoneHomeActivity) requireActivity()).replaceFragment(
                    endurance_FrameLayout.getId(), EnduranceContainerFragment.newInstance(1),
                    EnduranceContainerFragment.class.getSimpleName(), null, getChildFragmentManager());
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @OnClick({R.id.trainerViewAll_TextView, R.id.startTrainer_Button})
    void trainerViewAll() {
        ((PhoneHomeActivity) requireActivity()).showTrainer(true, 4);
    }

    /**
     * Unlike setEnduranceContainer, this call has no try block, so an exception here propagates
     * out of onViewCreated.
     */
    private void setStudioContainer() {
        ((PhoneHomeActivity) requireActivity()).replaceFragment(
                studio_FrameLayout.getId(), GroupDeshBoardContainerFragment.newInstance(),
                GroupDeshBoardContainerFragment.class.getSimpleName(), null, getChildFragmentManager());
    }

    @OnClick(R.id.studioViewAll_TextView)
    void studioViewAll() {
        ((PhoneHomeActivity) requireActivity()).showGroupClasses(5);
    }
}
