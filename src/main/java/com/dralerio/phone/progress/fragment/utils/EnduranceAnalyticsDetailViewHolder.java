/*
 * Holds the views of one endurance analytics detail item in a RecyclerView: a bar chart, its
 * container view and nine text views. The constructor binds them through ButterKnife, so every
 * field is set before adapter code reads it.
 */
package com.dralerio.phone.progress.fragment.utils;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;
import com.github.mikephil.charting.charts.BarChart;

public class EnduranceAnalyticsDetailViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.layout_cardio_graph)
  View layout_cardio_graph;

  @BindView(R.id.details_BarChart)
  BarChart details_BarChart;

  @BindView(R.id.calorie_TextView)
  TextView calorie_TextView;

  @BindView(R.id.active_TextView)
  TextView active_TextView;

  @BindView(R.id.maxHR_TextView)
  TextView maxHR_TextView;

  @BindView(R.id.minHR_TextView)
  TextView minHR_TextView;


  @BindView(R.id.peakDuration_TextView)
  TextView peakDuration_TextView;

  @BindView(R.id.cardioDuration_TextView)
  TextView cardioDuration_TextView;

  @BindView(R.id.lacticDuration_TextView)
  TextView lacticDuration_TextView;

  @BindView(R.id.fatBurnDuration_TextView)
  TextView fatBurnDuration_TextView;

  @BindView(R.id.relaxDuration_TextView)
  TextView relaxDuration_TextView;

  public EnduranceAnalyticsDetailViewHolder(View itemView) {
    super(itemView);
    // ButterKnife.bind finds the matching _ViewBinding class for this type and fills every
    // @BindView field from itemView, so a missing id throws here when the holder is created.
    ButterKnife.bind(this, itemView);

  }
}
