/*
 * Hosts a guided workout session. It reads the program id and program-day id from the launching
 * intent and asks GuidedWorkoutViewModel to load that workout; on success it places
 * BeginCountdownFragment in the container frame. Load failures and errors posted by the view model
 * show a non-cancelable dialog whose OK button closes the activity. When the activity is destroyed
 * after the view model reports the workout as finished, Rating_Activity is started.
 */
package com.dralerio.phone.gym.guided.workout;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;
import com.dralerio.phone.gym.result.Rating_Activity;
import com.dralerio.phone.utils.shared.BaseActivity;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

public class GuidedWorkoutActivity extends BaseActivity {

    GuidedWorkoutViewModel viewModel;

    @BindView(R.id.container_FrameLayout)
    FrameLayout container_FrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guided_workout);
        ButterKnife.bind(this);

        viewModel = new ViewModelProvider(this).get(GuidedWorkoutViewModel.class);

        // Either extra is null when the intent lacks it, and both are handed to the view model
        // unchanged.
        String id = getIntent().getStringExtra("sib_program_id");
        String programDayId = getIntent().getStringExtra("program_day_id");

        Timber.d("Received: workoutID: %s and programDayId: %s", id, programDayId);

        // Success shows the countdown fragment. Failure shows a dialog whose OK button finishes
        // the activity.
        viewModel.getGuidedWorkoutDetails(id, programDayId)
                .subscribe(new CompletableObserver() {

                    Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onComplete() {
                        replaceFragment(container_FrameLayout.getId(), new BeginCountdownFragment(),
                                BeginCountdownFragment.class.getSimpleName(), null);
                        disposable.dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        dialog(true, "Error", "Sorry, could not load the program.");
                        disposable.dispose();
                    }
                });

        // Observed with this activity as the lifecycle owner, so messages arrive only while it is
        // at least started, and the observer is removed on destroy.
        viewModel.getErrorInUILiveData().observe(this, s -> dialog(true, "Error", s));

    }

    @Override
    protected void onDestroy() {
        // Checked before super.onDestroy on every destroy, including one caused by finish(), so
        // the rating screen opens whenever the view model reports the workout finished.
        if (viewModel.isWorkoutFinished())
            startActivity(new Intent(this, Rating_Activity.class));
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        dialog("End Session", "Click end session to finish the workout");
    }

    private void dialog(String title, String msg) {
        dialog(false, title, msg);
    }

    /**
     * setCancelable(false) lets the dialog close only through OK. The flag decides whether OK also
     * finishes the activity.
     */
    private void dialog(boolean shouldFinishOnOkCLick, String title, String msg) {
        new AlertDialog.Builder(this, R.style.MyAlertDialog)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(R.string.okay, (dialog, which) -> {
                    dialog.dismiss();
                    if (shouldFinishOnOkCLick)
                        finish();
                })
                .setCancelable(false)
                .show();
    }

}
