/*
 * Holds the views of one day row in the week list. ButterKnife fills the fields when the holder is
 * built and attaches tap and long-press handlers to day_CV. On each bind,
 * WeekDetailRecyclerAdapter sets the row's text, the visibility of the week label and the side bar
 * color.
 */
package com.dralerio.phone.gym.guided.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.dralerio.phone.R;

public class WeekDetailViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.txt_week)
    TextView weekName;
    @BindView(R.id.btn_daylist)
    TextView dayName_TextView;
    @BindView(R.id.tv_exercise_name)
    TextView exerciseName_TextView;
    @BindView(R.id.tv_perform_date)
    TextView performedOn_TextView;
    @BindView(R.id.day_CV)
    CardView day_CV;
    @BindView(R.id.week_layout)
    RelativeLayout week_layout;
    @BindView(R.id.blue_view)
    View blue_view;

    WeekDetailViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.day_CV)
    public void dayViewClicked() {

    }

    @OnLongClick(R.id.day_CV)
    void deleteDay() {

    }
}
