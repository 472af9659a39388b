/*
 * Holds the views of one set row, which ButterKnife looks up when the holder is built;
 * DayDetailAdapter writes their text on each bind.
 */
package com.dralerio.phone.gym.guided.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;

public class DayDetailVH extends RecyclerView.ViewHolder {
    @BindView(R.id.status_ImageView) ImageView status_ImageView;
    @BindView(R.id.txt_set) TextView setNumber_TextView;
    @BindView(R.id.txt_ex_name) TextView exerciseName_TextView;
    @BindView(R.id.tv_Reps) TextView reps_TextView;
    @BindView(R.id.session_resting_time) TextView restTime_TextView;

    public DayDetailVH(@NonNull View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        // The status icon is hidden once per holder. The adapter's bind never shows it, so it
        // stays hidden when the holder is recycled.
        status_ImageView.setVisibility(View.GONE);
    }
}
