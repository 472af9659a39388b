/*
 * Holds the header row of the week list: program title, level, description, equipment and the
 * action buttons. ButterKnife binds the views, and the two click handlers pass taps straight to
 * the adapter's listener, which must not be null when a button is tapped.
 */
package com.dralerio.phone.gym.guided.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;

public class WeekHeaderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.workoutTitle_TextView)
    TextView workoutTitle_TextView;
    @BindView(R.id.workoutLevel_TextView)
    TextView workoutLevel_TextView;
    @BindView(R.id.workoutDescription_TextView)
    TextView workoutDescription_TextView;
    @BindView(R.id.startOnWatch_Button)
    TextView startOnWatch_TextView;
    @BindView(R.id.downloadVideo_Button)
    TextView downloadVideo_Button;
    @BindView(R.id.equipments_TextView)
    TextView equipments_TextView;

    private  WeekDetailRecyclerAdapter.OnClickListener listener;

    WeekHeaderViewHolder(View itemview, WeekDetailRecyclerAdapter.OnClickListener listener) {
        super(itemview);
        ButterKnife.bind(this, itemview);
        this.listener = listener;
        // The start on watch button is hidden, only start on phone is offered
        startOnWatch_TextView.setVisibility(View.GONE);
    }

    /**
     * startOnPhone_Button has no field; ButterKnife finds it by id only to attach this handler.
     */
    @OnClick(R.id.startOnPhone_Button)
    public void startOnPhoneClicked() { listener.startGuidedWorkout(); }

    /**
     * A tap reaches this handler only while the adapter leaves the button enabled, and
     * disableDownloadButton turns it off.
     */
    @OnClick(R.id.downloadVideo_Button)
    public void downloadVideo() { listener.downloadVideos(); }
}
