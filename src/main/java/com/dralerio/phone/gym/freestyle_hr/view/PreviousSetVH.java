/*
 * Holds the views of one finished-set row, filled in the constructor by ButterKnife.bind from the
 * annotated ids. PreviousSetRecyclerAdapter writes the exercise name, set number, reps and
 * calories into it, with calories going into the view named for rest time. It also hides the
 * status image.
 */
package com.dralerio.phone.gym.freestyle_hr.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;

class PreviousSetVH extends RecyclerView.ViewHolder {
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

    public PreviousSetVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
