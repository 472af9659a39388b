/*
 * Holds the views of the rest header row: timer text, progress ring, next-set label, heart rate,
 * weight and calories. RestRecyclerAdapter caches several of these views so it can update them
 * live after binding.
 */
package com.dralerio.phone.gym.guided.workout.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;
import com.dralerio.phone.ui_elements.countdownprogressbar.CircleProgressBar;

public class RestHeaderViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.exerciseName_TextView)
    TextView exerciseName_TextView;
    @BindView(R.id.timer_CL)
    ConstraintLayout timer_CL;
    @BindView(R.id.reps_TextView)
    TextView reps_TextView;
    @BindView(R.id.timer_TextView)
    TextView timer_TextView;
    @BindView(R.id.restTimer_TextView)
    TextView restTimer_TextView;
    @BindView(R.id.nextset_TextView)
    TextView nextSet_TextView;
    @BindView(R.id.editSet_TextView)
    TextView editSet_TextView;
    @BindView(R.id.circularProgressBar)
    CircleProgressBar circularProgressBar;
    @BindView(R.id.hr_TextView)
    TextView hr_TextView;
    @BindView(R.id.weight_TextView)
    TextView weight_TextView;
    @BindView(R.id.cal_TextView)
    TextView calorieTextView;

    public RestHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // This runs after binding, so the field is already set. Every header starts with the
        // edit-set label hidden, and the shown adapter never makes it visible.
        editSet_TextView.setVisibility(View.GONE);
    }
}
