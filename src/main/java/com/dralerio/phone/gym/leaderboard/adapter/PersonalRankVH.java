/*
 * Holds the views of one personal-rank row (icon, title, value, gym rank and global rank), looked
 * up once when the holder is created.
 */
package com.dralerio.phone.gym.leaderboard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;

public class PersonalRankVH extends RecyclerView.ViewHolder {

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.title_TextView)
    TextView title_TextView;
    @BindView(R.id.value_TextView)
    TextView value_TextView;
    @BindView(R.id.gym_TextView)
    TextView gym_TextView;
    @BindView(R.id.global_TextView)
    TextView global_TextView;

    public PersonalRankVH(@NonNull View itemView) {
        super(itemView);
        // Fills the fields before PersonalRankingAdapter's onBindViewHolder uses them.
        ButterKnife.bind(this, itemView);
    }
}
