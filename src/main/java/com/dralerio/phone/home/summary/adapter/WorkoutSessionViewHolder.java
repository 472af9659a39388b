/*
 * Holds a workout session row: text views for time, id, duration, calories and heart rate, plus a
 * delete image. ButterKnife.bind in the constructor resolves all of them from the inflated view.
 */
package com.dralerio.phone.home.summary.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;

public class WorkoutSessionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.WSTime_TextView)
    TextView WSTime_TextView;
    @BindView(R.id.WS_ID_TextView)
    TextView WS_ID_TextView;
    @BindView(R.id.WS_duration)
    TextView WS_duration;
    @BindView(R.id.WS_calories)
    TextView WS_calories;
    @BindView(R.id.WS_heartRate)
    TextView WS_heartRate;
    @BindView(R.id.WS_DeleteImageView)
    ImageView WS_DeleteImageView;

    /**
     * Every annotated field must exist in the inflated layout with a matching type, or binding
     * fails when the holder is built.
     */
    public WorkoutSessionViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
