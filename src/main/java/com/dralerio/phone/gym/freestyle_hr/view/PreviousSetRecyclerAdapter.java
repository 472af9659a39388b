/*
 * Shows a rest-timer header at position 0 followed by one row per finished set, and drives a
 * one-second tick that writes rest seconds, session time, heart rate and running calories into the
 * header. addSet stops the tick, makes the set current and rebinds the list. The header's first
 * bind then captures its views, starts the rest countdown animation and restarts the tick.
 * updateTimeAndHR supplies the heart rate the tick reads, and an attach listener pauses and
 * resumes the tick with the window.
 */
package com.dralerio.phone.gym.freestyle_hr.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;
import com.dralerio.phone.beat.model.UserEntity;
import com.dralerio.phone.beat.util.CalcParams;
import com.dralerio.phone.login.SplashScreenActivity;
import com.dralerio.phone.ui_elements.countdownprogressbar.CircleProgressBar;
import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.dralerio.phone.utils.shared.vo.VOSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import timber.log.Timber;

public class PreviousSetRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types for getItemViewType: the header is only at position 0, and set rows are
     * everywhere else.
     */
    private static final int VIEW_HEADER = 0;
    private static final int VIEW_DETAILS = 1;
    /**
     * Wall-clock start of the current rest, set on the first header bind after addSet.
     */
    private long restStartMillis;
    private Context context;
    private ArrayList<VOSet> voSetArrayList;
    /**
     * Built with no looper argument, so the tick runs on the looper of the thread that created the
     * adapter.
     */
    private Handler handler = new Handler();
    /**
     * Last value given to updateTimeAndHR. While it is 0 (its start value) or below, the tick uses
     * the calorie estimate without heart rate.
     */
    private int liveHR;

    /**
     * Rest length in seconds for the countdown animation; the constructor sets it to 30.
     */
    private int recommendedRest;
    private CircleProgressBar circularProgressBar;
    /**
     * Header views cached at bind so the tick can write to them; they stay null until the header
     * is first bound.
     */
    private TextView restTimer_TextView;
    private TextView cal_TextView;
    private TextView hr_TextView;
    private TextView timer_TextView;
    private VOSet currentSet;
    /**
     * Set true by the header's first bind for the current set, and reset by addSet. It stops
     * rebinding from resetting the rest start or animation, and tells the attach listener whether
     * to resume the tick.
     */
    private boolean timerStarted;
    /**
     * Calories for the current set, seeded from the set in addSet and increased on every tick.
     */
    private float currentSetCalories;

    private SharedPreferences spfUser;
    private UserEntity userEntity;

    // Ticks once per second: updates rest/session timers and accumulates calories
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Whole seconds since SplashScreenActivity.START_TIME, e.g. 125400 ms elapsed gives
            // 125, shown as session time.
            int time = (int) (System.currentTimeMillis() - SplashScreenActivity.START_TIME)/1000;

            // Whole seconds of rest so far, truncated: 45900 ms gives 45.
            int sec = (int) (System.currentTimeMillis() - restStartMillis)/1000;
            // Skips the display until the header has been bound and its views cached.
            if(restTimer_TextView!=null) {
                restTimer_TextView.setText(String.valueOf(sec));
                timer_TextView.setText(TimeToString.secondsToTime(time));
                if (liveHR > 0) {
                    hr_TextView.setText(String.valueOf(liveHR));
                    // With a heart rate, adds the CalcParams value for it (passing 1 as the last
                    // argument) and keeps the total rounded to two decimals.
                    currentSetCalories += CalcParams.getCalories(userEntity, liveHR, 1);
                    currentSetCalories = CalcParams.getDecimal(currentSetCalories, 2);
                    cal_TextView.setText(String.valueOf(currentSetCalories));
                } else {
                    // Without a heart rate, uses the other CalcParams overload. The total is only
                    // formatted to two places, not rounded in storage.
                    currentSetCalories += CalcParams.getCalories(userEntity, 1,false);
                    cal_TextView.setText(String.format(Locale.ENGLISH, "%.2f", currentSetCalories));
                }
            }
            // Reschedules itself, so the loop runs until removeCallbacks is called in addSet or
            // the list leaves the window.
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * The tick loop holds this adapter and its views, so it stops when the list leaves the window
     * (its screen closes) and goes on if the list comes back.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // A delay of 0 queues the tick at once. Nothing is queued before the header has
                // started the tick for the current set.
                if (timerStarted) handler.postDelayed(runnable, 0);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(runnable);
            }
        });
    }

    public PreviousSetRecyclerAdapter(Context context) {
        this.context = context;
        // Builds the user profile from the "spf_user" preferences, falling back to gender M,
        // height 170, weight 75 and an empty dob when a key is absent.
        spfUser = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        userEntity = new UserEntity();
        userEntity.setGender(spfUser.getString("gender", "M"));
        userEntity.setDob(spfUser.getString("dob", ""));
        userEntity.setHeight_cm(spfUser.getString("height", "170"));
        userEntity.setWeight_kg(spfUser.getString("weight", "75"));
        voSetArrayList = new ArrayList<>();
        recommendedRest = 30;
        timerStarted = false;
    }

    /**
     * Order matters: clearing the flag and the queued tick first lets the rebind from
     * notifyDataSetChanged recapture the header and restart the rest timer for the new set. The
     * set is appended to the end of the list.
     */
    public void addSet(VOSet voSet) {
        timerStarted = false;
        try {
        handler.removeCallbacks(runnable);
        } catch (Exception e) {
            Timber.e(e);
        }
        currentSet = voSet;
        // Starts the running total from the calories already on the set.
        currentSetCalories = voSet.getCaloriesBurnt();
        voSetArrayList.add(voSet);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder viewHolder;
        // Position 0 gets the rest-timer layout, and every other position gets the set row layout.
        if (viewType == VIEW_HEADER) {
            View view = inflater.inflate(R.layout
                    .layout_freestyle_rest_timer, parent, false);
            viewHolder = new TimerHeaderVH(view);
        } else {
            View view = inflater.inflate(R.layout.day_list_program_child_view, parent, false);
            viewHolder = new PreviousSetVH(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TimerHeaderVH) {
            // Only the first header bind per set restarts the rest clock, animation and tick. The
            // visibility and text updates after this block run on every bind.
            if(!timerStarted) {
                timerStarted = true;
                restStartMillis = System.currentTimeMillis();
                circularProgressBar = ((TimerHeaderVH) holder).circularProgressBar;
                restTimer_TextView = ((TimerHeaderVH) holder).restTimer_TextView;
                timer_TextView = ((TimerHeaderVH) holder).timer_TextView;
                hr_TextView = ((TimerHeaderVH) holder).hr_TextView;
                cal_TextView = ((TimerHeaderVH) holder).cal_TextView;
                startAnimation();
                handler.postDelayed(runnable, 0);
                TextView exName = ((TimerHeaderVH) holder).exerciseName_TextView;
                exName.setText(currentSet.getExerciseName());
            }
            ((TimerHeaderVH)holder).timer_CL.setVisibility(View.VISIBLE);
            ((TimerHeaderVH)holder).editSet_TextView.setVisibility(View.GONE);
            ((TimerHeaderVH)holder).weight_TextView.setText(String.valueOf(currentSet.getWeightLifted()));
            ((TimerHeaderVH)holder).nextset_TextView.setText("Set Done : "+currentSet.getSetNumber());
        } else if (holder instanceof PreviousSetVH) {
            ((PreviousSetVH) holder).status_ImageView.setVisibility(View.GONE);
            // Shifts by one for the header: position 1 shows the first set added.
            VOSet voSet = voSetArrayList.get(position - 1);
            Timber.d("Value_VOSET_Array : %s", Arrays.toString(new VOSet[]{voSet}));
            ((PreviousSetVH) holder).exerciseName_TextView.setText(voSet.getExerciseName());
            ((PreviousSetVH) holder).setNumber_TextView.setText("Set " + voSet.getSetNumber());
            ((PreviousSetVH) holder).reps_TextView.setText("Reps : " + voSet.getSetReps());
            // The English locale keeps a dot as the decimal mark, e.g. 3.5 becomes "Calories :
            // 3.50".
            String calories = "Calories : " + String.format(Locale.ENGLISH, "%.2f", voSet.getCaloriesBurnt());
            ((PreviousSetVH) holder).restTime_TextView.setText(calories);
        }
    }

    private void startAnimation() {
        // Animates 0..100 over recommendedRest seconds; the countdown shown scales i to seconds,
        // so it runs from recommendedRest down to 0.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 100);
        // Each call creates and starts a new animator; it runs from the header's first bind after
        // each addSet.
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int i = (int) valueAnimator.getAnimatedValue();
                // Integer math: with recommendedRest 30 and i 51, 51*30/100 is 15, so the
                // countdown shows 15.
                circularProgressBar.setCountDown(recommendedRest - i * recommendedRest / 100);
                circularProgressBar.setProgress(i);
            }
        });

        // Converts seconds to the milliseconds the animator expects: 30 gives 30000.
        valueAnimator.setDuration(recommendedRest * 1000);
        valueAnimator.start();
    }

    @Override
    public int getItemCount() {
        // One header plus one row per set.
        return voSetArrayList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return VIEW_HEADER;
        else return VIEW_DETAILS;
    }

    public void updateTimeAndHR(int heartRate) {
        // Only stores the value; the next tick displays it and uses it for calories.
        liveHR = heartRate;
    }

    /**
     * Holder for a statistics layout whose fields are filled by ButterKnife.bind from the
     * annotated ids.
     */
    static class LastSetStatistics extends RecyclerView.ViewHolder {
        @BindView(R.id.lastSetStats_CL)
        ConstraintLayout lastSetStats_CL;
        @BindView(R.id.OneRepMax_TextView)
        TextView OneRepMax_TextView;
        @BindView(R.id.peak_force_value_TextView)
        TextView peak_force_value_TextView;
        @BindView(R.id.tut_value_TextView)
        TextView tut_value_TextView;
        @BindView(R.id.activetime_value_TextView)
        TextView activetime_value_TextView;
        @BindView(R.id.peak_power_value_TextView)
        TextView peak_power_value_TextView;
        @BindView(R.id.velocity_value_TextView)
        TextView velocity_value_TextView;

        LastSetStatistics(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
