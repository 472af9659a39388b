/*
 * Holds the views of one set card. The constructor binds eight views, including the card, a status
 * icon and a video icon, into package-private fields that RestRecyclerAdapter fills on each bind.
 */
package com.dralerio.phone.gym.guided.workout.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;

public class SetViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.parent_LL)
    ConstraintLayout parent_LL;
    @BindView(R.id.childCard_CL)
    CardView childCard_CL;
    @BindView(R.id.status_ImageView)
    ImageView status_ImageView;
    @BindView(R.id.txt_set)
    TextView setNumber_TextView;
    @BindView(R.id.txt_ex_name)
    TextView exerciseName_TextView;
    @BindView(R.id.tv_Reps)
    TextView reps_TextView;
    @BindView(R.id.session_resting_time)
    TextView restTime_TextView;
    @BindView(R.id.youtube_ImageView)
    ImageView playVideo_ImageView;


    public SetViewHolder(View itemView) {
        super(itemView);
        // The fields stay null until this call, and a layout that lacks any bound id fails here
        // when the row is created.
        ButterKnife.bind(this, itemView);
    }
}
