/*
 * Holds one workout summary card: a clickable LinearLayout plus text views for time, result id,
 * duration, calories and heart rate, bound by ButterKnife.bind in the constructor. The adapter
 * fills the texts and replaces the click listener on every bind.
 */
package com.dralerio.phone.home.summary.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;

public class WorkoutsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.summaryTime_TextView)
    TextView summaryTime_TextView;
    @BindView(R.id.CardClick_LinearLayout)
    LinearLayout CardClick_LinearLayout;
    @BindView(R.id.ResultID_TextView)
    TextView ResultID_TextView;
    /**
     * These three field names differ from their ids (summary_calories, summary_heartRate,
     * summary_duration); the ids decide which views are bound.
     */
    @BindView(R.id.summary_calories)
    TextView summaryCalories_TextView;
    @BindView(R.id.summary_heartRate)
    TextView summaryHeartRate_TextView;
    @BindView(R.id.summary_duration)
    TextView summaryDuration_TextView;


    public WorkoutsViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
