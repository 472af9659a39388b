package com.dralerio.phone.gym.freestyle_hr.view;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;
import com.dralerio.phone.ui_elements.countdownprogressbar.CircleProgressBar;

/**
 * Holds the header views of the set list, filled in the constructor by ButterKnife.bind from the
 * annotated ids. PreviousSetRecyclerAdapter caches the progress bar and the rest, session,
 * heart-rate and calorie text views for its one-second tick. On each bind it shows the timer area,
 * hides the edit text, and writes the weight and the set count.
 */
public class TimerHeaderVH extends RecyclerView.ViewHolder {
    @BindView(R.id.editSet_TextView)
    TextView editSet_TextView;
    @BindView(R.id.exerciseName_TextView)
    TextView exerciseName_TextView;
    @BindView(R.id.reps_TextView)
    TextView reps_TextView;
    @BindView(R.id.weight_TextView)
    TextView weight_TextView;
    @BindView(R.id.restTimer_TextView)
    TextView restTimer_TextView;
    @BindView(R.id.nextset_TextView)
    TextView nextset_TextView;
    @BindView(R.id.circularProgressBar)
    CircleProgressBar circularProgressBar;
    @BindView(R.id.timer_CL)
    ConstraintLayout timer_CL;
    @BindView(R.id.timer_TextView)
    TextView timer_TextView;
    @BindView(R.id.hr_TextView)
    TextView hr_TextView;
    @BindView(R.id.cal_TextView)
    TextView cal_TextView;

    public TimerHeaderVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
