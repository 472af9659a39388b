/*
 * Binds one guided program card. ButterKnife fills the view fields and routes taps on card_CL to
 * onCardClicked, which reports the card's position to the adapter's listener. setDataInView copies
 * the program's name, level, goal, day count and exercise count into the text views. It also tints
 * the logo and asks Glide to load the banner with the shared RequestOptions.
 */
package com.dralerio.phone.gym.guided.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.app.room.guided.GuidedProgramEntity;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ProgramViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.header_CL) public ConstraintLayout header_CL;
    @BindView(R.id.programName_TextView) public TextView programName_TextView;
    @BindView(R.id.logo_ImageView) public ImageView logo_ImageView;
    @BindView(R.id.level_TextView) public TextView level_TextView;
    @BindView(R.id.goal_TextView) public TextView goal_TextView;
    @BindView(R.id.duration_TextView) public TextView duration_TextView;
    @BindView(R.id.noOfExercise_TextView) public TextView exerciseCount_TextView;
    @BindView(R.id.activateWorkout_ImageView) public ImageView activateWorkout_ImageView;
    @BindView(R.id.workoutBackground_ImageView) public ImageView workoutBackground_ImageView;

    private GuidedMainRecyclerAdapter.OnClickListener listener;
    /**
     * Shared with every other card; GuidedMainRecyclerAdapter creates it once.
     */
    private RequestOptions requestOptions;

    public ProgramViewHolder(View itemView, GuidedMainRecyclerAdapter.OnClickListener listener, RequestOptions requestOptions) {
        super(itemView);

        ButterKnife.bind(this,itemView);

        this.listener = listener;
        this.requestOptions = requestOptions;
    }

    /**
     * getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the adapter's data is
     * being updated, and that value is passed on unchanged.
     */
    @OnClick(R.id.card_CL)
    void onCardClicked() {
        // A holder built with a null listener ignores taps instead of throwing.
        if(listener == null) return;

        listener.onProgramCardClicked(getAdapterPosition());
    }


    /**
     * Runs on every bind, so each view is overwritten for the new program. The exercise count goes
     * through String.valueOf so the TextView shows the number instead of treating an int as a
     * string resource id. Glide's into call replaces any banner request still pending from an
     * earlier program on the same view.
     */
    public void setDataInView( GuidedProgramEntity won_program) {

        // The tint is read from the static PhoneHomeActivity.vectorColor at each bind, so cards
        // bound after that value changes show the new color.
        logo_ImageView.setColorFilter(PhoneHomeActivity.vectorColor);

        // Adding Program's Title
        programName_TextView.setText(won_program.getName());

        // Adding Program's Level
        level_TextView.setText(won_program.getLevel());

        // Adding Program's Primary Goal
        goal_TextView.setText(won_program.getGoal());

        // Adding Program's No of Days
        duration_TextView.setText(won_program.getDays());

        // Adding Program's No of Exercise
        exerciseCount_TextView.setText(String.valueOf(won_program.getExerciseCount()));

        // Adding Program's Banner
        Glide.with(workoutBackground_ImageView)
                .load(won_program.getBanner())
                .apply(requestOptions)
                .into(workoutBackground_ImageView);

    }
}
