/*
 * Holds the views of one ranking row, looked up once when the holder is created and reused on
 * every bind by ClanRankingsRecyclerAdapter and LeaderboardAdapter. Both row layouts must contain
 * all seven ids, because every lookup is required.
 */
package com.dralerio.phone.gym.leaderboard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;

public class ClanRankingsVH extends RecyclerView.ViewHolder {

    @BindView(R.id.parent_CL)
    ConstraintLayout parent_CL;
    @BindView(R.id.rank_TextView)
    TextView rank_TextView;
    @BindView(R.id.profilePic_ImageView)
    ImageView profilePic_ImageView;
    @BindView(R.id.name_TextView)
    TextView name_TextView;
    @BindView(R.id.timer_TextView)
    TextView timer_TextView;
    @BindView(R.id.valueIcon)
    ImageView valueIcon;
    @BindView(R.id.value_TextView)
    TextView value_TextView;

    public ClanRankingsVH(@NonNull View itemView) {
        super(itemView);
        // Fills the annotated fields from itemView, so they are ready before any onBindViewHolder
        // call.
        ButterKnife.bind(this, itemView);
    }
}
