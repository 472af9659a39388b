/*
 * Runs the active-set screen of a guided workout. It asks the shared view model for each next set,
 * shows the set's name, target and weight, and counts reps or seconds. When a set ends it hands
 * off to a rest screen, and it starts the next set when the view model reports that rest is over.
 * Heart-rate and calorie values arrive through callbacks registered on the view model and feed a
 * live chart and labels. The exercise video plays from local storage or is fetched by a download
 * service, whose broadcasts come back through a receiver registered from onResume to onPause.
 * While the whole app is in the background, a draggable overlay mirrors heart rate and calories
 * and brings the user back when tapped.
 */
package com.dralerio.phone.gym.guided.workout;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.dralerio.phone.R;
import com.dralerio.phone.beat.util.CalcParams;
import com.dralerio.phone.gym.endurance.EnduranceFragment;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.return_forground.StartForSecond;
import com.dralerio.phone.utils.graph_inflater.HRGraphInflater;
import com.dralerio.phone.utils.s3.DownloadService;
import com.dralerio.phone.utils.shared.constant.IntentFiltersUtil;
import com.dralerio.phone.utils.shared.storage.FileUtility;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.Arrays;

import timber.log.Timber;

/**
 * Observes the process-wide lifecycle as well as its own, so it can show and remove the floating
 * overlay when the app goes to the background or returns.
 */
public class RepCountFragment extends Fragment implements LifecycleObserver {

    /**
     * Scoped to the host activity, so every fragment that asks that activity's provider gets this
     * same instance and its session state.
     */
    private GuidedWorkoutViewModel viewModel;

    @BindView(R.id.repCount_TextView)
    TextView repCount_TextView;
    @BindView(R.id.setNumber_TextView)
    TextView setNumber_TextView;
    @BindView(R.id.timer_TextView)
    TextView timer_TextView;
    /**
     * Collects the set and session calls; it is disposed only in onDestroy.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Holds only the countdown of a time-based set. A new instance is made for each time-based set
     * because an RxJava CompositeDisposable that has been disposed immediately disposes anything
     * added to it later.
     */
    private CompositeDisposable activeTimeCompositeDisposable = new CompositeDisposable();
    @BindView(R.id.exerciseName_TextView)
    TextView exerciseName_TextView;
    @BindView(R.id.countUnit_TextView)
    TextView countUnit_TextView;
    /**
     * Not bound by ButterKnife. It points into the floating overlay only while the overlay is
     * shown and is null otherwise, so the calorie callback checks it before writing.
     */
    TextView calsValue_TextView;
    @BindView(R.id.cal_TextView)
    TextView cal_TextView;
    @BindView(R.id.weightUnit_TextView)
    TextView weightUnit_TextView;
    @BindView(R.id.weight_TextView)
    TextView weight_TextView;
    @BindView(R.id.avgHR_value_TextView)
    TextView avgHR_value_TextView;
    @BindView(R.id.PeakHR_value_TextView)
    TextView peakHR_value_TextView;
    @BindView(R.id.hrunnit_TextView)
    TextView hrunnit_TextView;
    @BindView(R.id.baseLineValue_TextView)
    TextView baseLineValue_TextView;
    @BindView(R.id.zone1Value_TextView)
    TextView zone1Value_TextView;
    @BindView(R.id.zone2Value_TextView)
    TextView zone2Value_TextView;
    @BindView(R.id.zone3Value_TextView)
    TextView zone3Value_TextView;
    @BindView(R.id.zone4Value_TextView)
    TextView zone4Value_TextView;
    @BindView(R.id.zone5Value_TextView)
    TextView zone5Value_TextView;
    /**
     * Like calsValue_TextView, it refers to the overlay's heart-rate label only while the overlay
     * is attached and is nulled whenever the overlay is removed.
     */
    TextView hrValue_TextView;
    @BindView(R.id.hr_TextView)
    TextView hr_TextView;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    /**
     * Label prefixes are built once in onViewCreated and joined to each reading, so an average of
     * 120 shows as the average label, a line break, "120" and the bpm text.
     */
    private String avgHRStr;
    private String peakHRStr;
    private String bpm;
    /**
     * True when the current set's exercise type is 0. In that case the rep LiveData counts
     * seconds, and a value of 0 ends the set automatically.
     */
    private boolean isTimeBased;
    /**
     * Target of the current set as text. It is used for the "count/target" display, such as
     * "4/12", when deviceType is 3.
     */
    private String required;
    @BindView(R.id.buttonCenter_LL)
    LinearLayout buttonCenter_LL;
    @BindView(R.id.currentSetHeader_CL)
    ConstraintLayout currentSetHeader_CL;
    @BindView(R.id.hr_Include_Hider_Constraint)
    ConstraintLayout hr_Include_Hider_Constraint;
    private HRGraphInflater graphInflater;
    @BindView(R.id.exercise_VideoView)
    VideoView videoView;
    @BindView(R.id.videoError_ImageView)
    ImageView videoError_ImageView;
    @BindView(R.id.downloading_TextView)
    TextView downloading_TextView;
    @BindView(R.id.PleaseConnect_HR_Constraint)
    ConstraintLayout PleaseConnect_HR_Constraint;
    @BindView(R.id.HR_ImageView)
    ImageView HR_ImageView;
    @BindView(R.id.Beta_ImageView)
    ImageView Beta_ImageView;
    /**
     * Exercise id of the current set, used both to find the local video file and to build its
     * download path.
     */
    private String currentExerciseID;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A session is started each time this fragment is created, before any set is requested.
        viewModel = new ViewModelProvider(requireActivity()).get(GuidedWorkoutViewModel.class);
        viewModel.startSession();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_guided_rep_count, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to happen before any bound view is touched below.
        ButterKnife.bind(this, view);
        spfUser = getActivity().getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        // The weight unit is read from the "lifting" key, with "Kg" as the default when the key is
        // absent.
        weightUnit = spfUser.getString("lifting", "Kg");
        weightUnit_TextView.setText(weightUnit);

        // A deviceType of 0 swaps the heart-rate panel for the connect prompt and hides the
        // average and peak labels. Any other value keeps the panel visible.
        if (PhoneHomeActivity.deviceType==0) {
            hr_Include_Hider_Constraint.setVisibility(View.GONE);
            PleaseConnect_HR_Constraint.setVisibility(View.VISIBLE);
            peakHR_value_TextView.setVisibility(View.GONE);
            avgHR_value_TextView.setVisibility(View.GONE);
        } else {
            hr_Include_Hider_Constraint.setVisibility(View.VISIBLE);
            PleaseConnect_HR_Constraint.setVisibility(View.GONE);
        }
        // For deviceType 3 and 6 the live heart-rate label, icon and unit are forced visible. Only
        // 3 also shows the beta badge.
        if (PhoneHomeActivity.deviceType==3) {
            Beta_ImageView.setVisibility(View.VISIBLE);
            hr_TextView.setVisibility(View.VISIBLE);
            HR_ImageView.setVisibility(View.VISIBLE);
            hrunnit_TextView.setVisibility(View.VISIBLE);
        }
        if (PhoneHomeActivity.deviceType==6) {
            hr_TextView.setVisibility(View.VISIBLE);
            HR_ImageView.setVisibility(View.VISIBLE);
            hrunnit_TextView.setVisibility(View.VISIBLE);
        }

        avgHRStr = getString(R.string.avg_hr) + "\n";
        peakHRStr = getString(R.string.peak_hr) + "\n";
        bpm = getString(R.string.bpm);

        // Starts with the set controls showing and the current-set header hidden.
        buttonCenter_LL.setVisibility(View.VISIBLE);
        currentSetHeader_CL.setVisibility(View.GONE);

        // The chart is built from the user's age before setGraphLimits runs and before the
        // heart-rate callback can add points to it.
        graphInflater = new HRGraphInflater(lineChart, true, viewModel.getAge(), true);
        setGraphLimits();

        // Timer Observer
        viewModel.getTimerLiveData().observe(getViewLifecycleOwner(), s -> {
            timer_TextView.setText(s);
        });

        // Start New Set
        startNewSet();

        // Rest Over Observer
        viewModel.getRestOverLiveData().observe(getViewLifecycleOwner(), b -> {
            // A false value is ignored; only true starts the next set.
            if (b) {
                // Start New Set
                startNewSet();
            }
        });

        // Calories
        viewModel.setActionCal(entity -> {
            // Drops updates that arrive after the fragment has lost its activity or fallen below
            // CREATED.
            if (getActivity() == null || !getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                return;
            }
            // Runs on every calorie update. LifecycleRegistry ignores an observer it already
            // holds, so the fragment stays registered once until onDestroy removes it. Overlay
            // handling on background and foreground therefore begins only after the first calorie
            // update.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
            // The callback may arrive off the main thread, so views are changed only inside
            // runOnUiThread. Any exception while updating is printed rather than thrown.
            getActivity().runOnUiThread(() -> {
                try {
                    if (calsValue_TextView != null) {
                        calsValue_TextView.setText(entity);
                    }
                    // The on-screen calorie label is written only while it reports a visible
                    // cursor. The overlay label is written whenever the overlay is attached.
                    if (cal_TextView.isCursorVisible()) {
                        cal_TextView.setText(entity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        });

        // HR
        viewModel.setAction(entity -> {
            // Unlike the calorie callback, this one checks only that an activity is present and
            // does not check the lifecycle state.
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(() -> {
                try {
                    if (hrValue_TextView != null) {
                        hrValue_TextView.setText(String.valueOf(entity.getCurrentHR()));
                    }
                    if (hr_TextView.isCursorVisible()) {
                        hr_TextView.setText(String.valueOf(entity.getCurrentHR()));
                    }
                    // Every reading is appended to the chart, whether or not the text labels are
                    // updated.
                    graphInflater.addEntry(entity.getCurrentHR());

                    String avgHR = avgHRStr + entity.getAvgHR() + bpm;

                    if (avgHR_value_TextView.isCursorVisible()) {
                        avgHR_value_TextView.setText(avgHR);
                    }
                    String peakHR = peakHRStr + entity.getPeakHR() + bpm;

                    if (peakHR_value_TextView.isCursorVisible()) {
                        peakHR_value_TextView.setText(peakHR);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            });
        });

        // Observer - Rep Count
        viewModel.getMutableRepCount().observe(getViewLifecycleOwner(), repCount -> {
            // In time-based mode, a positive count is shown and 0 ends the set, while negative
            // values change nothing. In manual mode, 0 leaves the target text from set start, -1
            // clears the label, and any other value is shown.
            if (isTimeBased) {
                // Time based Rep count
                if (repCount > 0) {
                    // With deviceType 3, a count of 4 on a target of 12 reads "4/12". Other
                    // devices show just "4".
                    if (PhoneHomeActivity.deviceType==3) {
                        repCount_TextView.setText(repCount + "/" + required);
                    } else {
                        repCount_TextView.setText(String.valueOf(repCount));
                    }
                } else if (repCount == 0) {
                    // End Set Automatically
                    endSetClicked();
                }
            } else {
                // Manual Rep count
                if (repCount == 0) {
                    // Nothing to show yet
                } else if (repCount == -1) {
                    // Clears the label in manual mode only; in time-based mode -1 is ignored.
                    repCount_TextView.setText("");
                } else {
                    if (PhoneHomeActivity.deviceType==3) {
                        repCount_TextView.setText(repCount + "/" + required);
                    } else {
                        repCount_TextView.setText(String.valueOf(repCount));
                    }
                }
            }
        });
        // The same permission call is made again on each background event and gates the overlay
        // there.
        EnduranceFragment.runTimePermissionForUser(getActivity());
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause. Unregistering a receiver that is not registered
        // throws, so these two calls must stay in matching callbacks.
        requireContext().registerReceiver(receiver, IntentFiltersUtil.repCountReceiver());
    }

    @Override
    public void onPause() {
        super.onPause();
        requireContext().unregisterReceiver(receiver);
    }

    @OnClick(R.id.endSession_ImageView)
    void endSessionSnackBar() {
        // A plain tap only shows this hint; stopping needs the long press.
        Snackbar.make(requireView(), "Long-Press to Stop Session", Snackbar.LENGTH_LONG)
                .setAction("Okay", null).show();
    }

    @OnLongClick(R.id.endSession_ImageView)
    boolean endSession() {
        // Ends the current set first and then the session, only after the set completes. On
        // success the activity finishes; an error is logged and the screen stays open.
        compositeDisposable.add(viewModel.endSet()
                .andThen(viewModel.endSession())
                .subscribe(() -> {
                    Timber.d("endSession onComplete");
                    requireActivity().finish();
                }, Timber::e));
        // Returning true consumes the long press, so the tap handler's snackbar does not also
        // fire.
        return true;
    }

    @Override
    public void onDestroy() {
        // Any pending set or session calls are dropped when the fragment is destroyed, and the app's
        // later background and foreground events no longer reach it.
        compositeDisposable.dispose();
        activeTimeCompositeDisposable.dispose();
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        super.onDestroy();
    }

    @OnClick(R.id.newSet_TextView)
    void startNewSet() {
        // Called directly at view creation, when rest is over, and from the new-set button. Each
        // emitted set refills the header, name, target and unit. Any error ends the session.
        compositeDisposable.add(viewModel.startNextSet()
                .subscribe(set -> {
                    Timber.d(set.toString());
                    // New Set Starts
                    String newSetHeader = getString(R.string.set) + " " + set.getSet();
                    setNumber_TextView.setText(newSetHeader);
                    exerciseName_TextView.setText(set.getExerciseName());
                    // A set with 12 reps gives "12". That is shown as "0/12" on deviceType 3 and
                    // as "12" elsewhere until counting starts.
                    required=set.getReps()+"";
                    if (PhoneHomeActivity.deviceType==3) {
                        repCount_TextView.setText("0" + "/" + required);
                    } else {
                        repCount_TextView.setText(required);
                    }
                    isTimeBased = set.getExerciseType() == 0;
                    countUnit_TextView.setText(isTimeBased ? "Sec" : "Reps");
                    // Only time-based sets start a countdown, and its subscription is kept apart
                    // so endSetClicked can stop it alone.
                    if (isTimeBased) {
                        activeTimeCompositeDisposable = new CompositeDisposable();
                        activeTimeCompositeDisposable.add(viewModel.startActiveTimer(set.getReps()));
                    }
                    // The weight is reset to "-", which editWeight treats as no weight when it
                    // builds its hint.
                    setCurrentWeight("-");
                    currentExerciseID = set.getExerciseId();
                    // Cleared for each new exercise, so a missing video is looked for again
                    // instead of showing the error icon straight away.
                    videoNA = false;
                    showVideo();
                }, e -> {
                    Timber.e(e);
                    endSession();
                }));
    }

    @OnClick(R.id.endSet_TextView)
    void endSetClicked() {
        Timber.d("endSetClicked");
        // Stops the current set's countdown subscription before the set is closed. This method
        // also runs when a time-based count reaches 0.
        activeTimeCompositeDisposable.dispose();
        // Once the set is closed, a RestFragment is placed in the container through the activity's
        // addFragment. An error ends the session instead.
        compositeDisposable.add(viewModel.endSet()
                .subscribe(() -> {
                    ((GuidedWorkoutActivity)requireActivity()).addFragment(R.id.container_FrameLayout, new RestFragment(), RestFragment.class.getSimpleName(), true);
                }, e -> {
                    Timber.d(e);
                    endSession();
                }));
    }

    @OnClick(R.id.weight_TextView)
    void editWeight() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireActivity());
        LayoutInflater inflater = LayoutInflater.from(requireView().getContext());
        View dialogView = inflater.inflate(R.layout.dialog_input_weight, null);
        dialogBuilder.setView(dialogView);
        AlertDialog alertDialog = dialogBuilder.create();

        // Dims whatever is behind the dialog while the weight is entered. Touching outside the
        // dialog does not close it.
        WindowManager.LayoutParams wlmp = alertDialog.getWindow().getAttributes();
        wlmp.dimAmount = 2.0f;
        alertDialog.getWindow().setAttributes(wlmp);
        alertDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

        String currentWeight = weight_TextView.getText().toString();

        // A blank value or one containing "-" (the value set at each new set) gives an empty hint,
        // so the hint reads only the unit, such as " Kg".
        if (currentWeight.trim().equals("") || currentWeight.trim().contains("-")) {
            currentWeight = "";
        }

        EditText weight_EditText = dialogView.findViewById(R.id.weight_EditText);
        weight_EditText.setHint(currentWeight + " " + viewModel.getWeightUnit());

        dialogView.findViewById(R.id.cancelD_TextView).setOnClickListener(v -> alertDialog.dismiss());
        dialogView.findViewById(R.id.saveD_TextView).setOnClickListener(v -> {
            String weight = weight_EditText.getText().toString();
            if (TextUtils.isEmpty(weight)) {
                showShortToast("Weights cannot be blank");
                return;
            } else {
                // The limit is length-based. Without a dot, "999" passes and "1200" fails. With a
                // dot, "12.55" passes and "100.25" fails at six characters.
                if (!weight.contains(".") && weight.trim().length() > 3) {
                    showShortToast("Weight exceeds limit");
                    return;
                } else if (weight.contains(".") && weight.trim().length() > 5) {
                    showShortToast("Weight exceeds limit");
                    return;
                }
            }
            // Saved to both the label and the view model only after the checks pass; a rejected
            // value leaves the dialog open.
            setCurrentWeight(weight);
            alertDialog.dismiss();
        });
    }

    @OnClick(R.id.Beta_clickable_ConstraintL)
    void betaClick() {
        // Shows a cancelable information popup that its own close icon can dismiss.
        AlertDialog.Builder burnDialog = new AlertDialog.Builder(getActivity());
        final LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.popup_beta, null);

        burnDialog.setView(dialogView);
        burnDialog.setCancelable(true);
        final ImageView cancelButton = dialogView.findViewById(R.id.closepopup);
        AlertDialog alerDialog = burnDialog.create();
        // show() builds and displays the dialog; the instance it returns is the one the close icon
        // dismisses.
        alerDialog = burnDialog.show();

        final AlertDialog finalAlerDialog1 = alerDialog;
        cancelButton.setOnClickListener(v -> {
            finalAlerDialog1.dismiss();
        });
    }

    @OnClick(R.id.hr_Include_Hider_Constraint)
    void pleaseConnectHR() {
        AlertDialog.Builder burnDialog = new AlertDialog.Builder(getActivity());
        final LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.popup_connect_hr_device, null);

        burnDialog.setView(dialogView);
        burnDialog.setCancelable(true);
        final TextView clickLink_dralerio_TextView = dialogView.findViewById(R.id.clickLink_dralerio_TextView);
        final ImageView cancelButton = dialogView.findViewById(R.id.popup_close_ImageView);
        AlertDialog alerDialog = burnDialog.create();
        alerDialog = burnDialog.show();

        final AlertDialog finalAlerDialog = alerDialog;
        cancelButton.setOnClickListener(v -> {
            finalAlerDialog.dismiss();
        });
        // Opens the fixed address in whatever app handles ACTION_VIEW, usually a browser.
        clickLink_dralerio_TextView.setOnClickListener(v -> {
            String url = "https://fitness-vendor.example/";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        });
    }


    private void setGraphLimits() {
        // The zone array is read in reverse: index 5 goes to the baseline label and index 0 to
        // zone 5. The array is therefore expected to hold at least six values.
        int[] zoneArray = CalcParams.getNewHRZones(viewModel.getAge());
        Timber.d("zoneArray : %s", Arrays.toString(zoneArray));
        baseLineValue_TextView.setText(String.valueOf(zoneArray[5]));
        zone1Value_TextView.setText(String.valueOf(zoneArray[4]));
        zone2Value_TextView.setText(String.valueOf(zoneArray[3]));
        zone3Value_TextView.setText(String.valueOf(zoneArray[2]));
        zone4Value_TextView.setText(String.valueOf(zoneArray[1]));
        zone5Value_TextView.setText(String.valueOf(zoneArray[0]));
    }

    /**
     * Keeps the label and the view model in step, so the weight saved with the set matches what is
     * shown.
     */
    private void setCurrentWeight(String weight) {
        weight_TextView.setText(weight);
        viewModel.setCurrentWeight(weight);
    }

    public void showShortToast(String message) {
        // requireView throws if the view is already gone, so this is only called from live
        // dialogs.
        Toast.makeText(requireView().getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Set from the download broadcast's "isVideoNA" extra. When true, a missing file shows the
     * error icon instead of starting another download.
     */
    private boolean videoNA;

    // Video Preview
    private void showVideo() {
        FileUtility fileUtility = new FileUtility(requireContext());
        File videoFile = fileUtility.getExerciseVideoFile(currentExerciseID);
        // All three video views are hidden first, so that each call ends with exactly one of them
        // shown: the player, the error icon or the download text.
        videoError_ImageView.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        downloading_TextView.setVisibility(View.GONE);
        if (videoFile.exists()) {
            videoView.setVisibility(View.VISIBLE);
            String videoUri = videoFile.getAbsolutePath();
            Timber.d("showVideo: %s", videoUri);
            videoView.setVideoURI(Uri.parse(videoUri));
            videoView.setBackgroundColor(Color.TRANSPARENT);
            // Playback starts once the player is prepared, unless it is already playing.
            videoView.setOnPreparedListener(mp -> {
                if (mp != null && !mp.isPlaying()) {
                    mp.start();
                }
            });
            // Restarting on completion makes the video loop for the whole set.
            videoView.setOnCompletionListener(mp -> {
                try {
                    videoView.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } else {
            // Reached when the file is missing. It either gives up because the download reported
            // no video, or it starts a download and waits for the receiver to call showVideo
            // again.
            if (videoNA) {
                // Video is not available
                videoView.setVisibility(View.GONE);
                videoError_ImageView.setVisibility(View.VISIBLE);
            } else {
                // Try to download the file from cloud
                downloading_TextView.setVisibility(View.VISIBLE);
                downloading_TextView.setText("");
                downloadVideo();
            }
        }
    }

    private void downloadVideo() {
        downloading_TextView.setText("Looking For Video\nPlease Wait");

        try {
            FileUtility fileUtility = new FileUtility(requireContext());
            File videoFile = fileUtility.getExerciseVideoFile(String.valueOf(currentExerciseID));
            // If the file appeared meanwhile, no service is started.
            if (videoFile.exists()) {
                // Video already exists
                return;
            }
            // An exercise id of "42" gives the remote path "video/phone/42.mp4", while the file is
            // saved to the local path from FileUtility.
            String filePath = "video/phone/" + currentExerciseID + ".mp4";
            // Start Download Service
            Intent intent = new Intent(requireContext(), DownloadService.class);
            intent.putExtra("FILE_TYPE", "file_type_exercise_video");
            intent.putExtra("FILE_PATH", videoFile.getPath());
            intent.putExtra("S3_DOWNLOAD_PATH", filePath);
            // Any failure in building or starting the service is only logged, so the download text
            // keeps its last message.
            requireContext().startService(intent);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Active only between onResume and onPause, so download results that arrive while the fragment
     * is paused are not seen here.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            switch (action) {
                case "com.dralerio.androidwearV2.ACTION_VIDEO_DOWNLOADED":
                    // Video is Downloaded
                    videoNA = intent.getBooleanExtra("isVideoNA", false);
                    showVideo();
                    break;
                case "com.dralerio.androidwearV2.ACTION_VIDEO_DOWNLOADED_STATUS":
                    // Progress text from the download service replaces the "Looking For Video"
                    // message.
                    downloading_TextView.setText(intent.getStringExtra("videoDownloadStatus"));
                    break;
            }
        }
    };


    /**
     * Set on touch down and cleared by any move, so a touch counts as a tap only if the finger
     * never moved.
     */
    boolean shouldClick = false;
    SharedPreferences spfUser;
    String weightUnit;
    View floatingView;
    /**
     * Shared by startPining and the drag handler, which moves the overlay by changing x and y in
     * place and reapplying the params.
     */
    WindowManager.LayoutParams params;

    /**
     * Fires on the process lifecycle's ON_STOP, when the whole app goes to the background, not
     * when only this fragment stops.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onAppBackgrounded() {
        if (EnduranceFragment.runTimePermissionForUser(getActivity())) {
            startPining();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onAppForegrounded() {
        if (floatingView != null) {
            WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            // The label references are cleared before the overlay is detached, so later heart-rate
            // and calorie updates skip the overlay.
            hrValue_TextView = null;
            calsValue_TextView = null;
            if (floatingView.getParent() != null) {
                wm.removeView(floatingView);
            }
        }
    }

    /**
     * Builds a small always-on-top window and points the heart-rate and calorie labels at it, so
     * updates keep showing while the app is in the background.
     */
    private void startPining() {
        floatingView = LayoutInflater.from(getActivity()).inflate(R.layout.floating_widget_layout, null);
        int LAYOUT_FLAG;
        // TYPE_PHONE cannot be used for overlays from Android O onward, so newer versions use
        // TYPE_APPLICATION_OVERLAY.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
        }
        int OVERLAY = (LAYOUT_FLAG);

        params = new WindowManager.LayoutParams(
                //Built-in View Param
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                //Picks Higher Layer Priority than Normal App
                OVERLAY,
                //Shows on Top of other Apps
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                //Used For giving Transparent background to View
                PixelFormat.TRANSLUCENT
        );
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // Android only lets an app add windows of these types when it is allowed to draw over
        // other apps.
        windowManager.addView(floatingView, params);
        calsValue_TextView = floatingView.findViewById(R.id.calsValue_TextView);
        hrValue_TextView = floatingView.findViewById(R.id.hrValue_TextView);
        floatingView.findViewById(R.id.root_container).setOnTouchListener(new View.OnTouchListener() {
            private int initialX;
            private int initialY;
            private float initialTouchX;
            private float initialTouchY;


            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.d("AD", "Action E" + event);
                switch (event.getAction()) {
                    // Records where both the window and the finger started, so each move is
                    // measured from the start of the gesture.
                    case MotionEvent.ACTION_DOWN:
                        shouldClick = true;
                        Log.d("AD", "Action Down");
                        initialX = params.x;
                        initialY = params.y;
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();
                        // Returning false leaves the view's own click handling in play, so the
                        // click listener below also sees taps.
                        return false;
                    case MotionEvent.ACTION_UP:
                        // A touch that never moved brings the app forward and detaches the
                        // overlay, clearing the label references.
                        if (shouldClick) {
                            startActivity(new Intent(getActivity(), StartForSecond.class));
                            if (floatingView.getParent() != null) {
                                windowManager.removeView(floatingView);
                                hrValue_TextView = null;
                                calsValue_TextView = null;
                            }
                        }
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        shouldClick = false;
                        Log.d("AD", "Action Move");
                        // A window that started at x 100, touched at raw x 300 and dragged to 350
                        // moves to x 150.
                        params.x = initialX
                                + (int) (event.getRawX() - initialTouchX);
                        params.y = initialY
                                + (int) (event.getRawY() - initialTouchY);
                        windowManager.updateViewLayout(floatingView, params);
                        return false;
                }
                return false;
            }
        });
        // A tap also opens the return screen as a new task, detaches the overlay and clears the
        // label references.
        floatingView.findViewById(R.id.root_container).setOnClickListener(view -> {
            if (getActivity() != null) {
                startActivity(new Intent(getActivity(), StartForSecond.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                windowManager.removeView(floatingView);
                hrValue_TextView = null;
                calsValue_TextView = null;
            }
        });
    }

    private void startActiveTimer(int reps) {}
}
