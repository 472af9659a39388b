/*
 * Fills eleven OverViewFragment view fields from the inflated overview layout and sets them back
 * to null on unbind. It attaches no listeners. The constructor throws if any id is missing or has
 * the wrong view type, and unbind succeeds only once.
 */
package com.dralerio.phone.progress.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;
import com.github.mikephil.charting.charts.PieChart;

public class OverViewFragment_ViewBinding implements Unbinder {
  private OverViewFragment target;

  public OverViewFragment_ViewBinding(OverViewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts the view, and the field name in the string
    // appears in any error.
    target.tvTotalSession = Utils.findRequiredViewAsType(source, R.id.tv_total_session, "field 'tvTotalSession'", TextView.class);
    target.tvTotalReps = Utils.findRequiredViewAsType(source, R.id.tv_total_reps, "field 'tvTotalReps'", TextView.class);
    target.tvTotalVariation = Utils.findRequiredViewAsType(source, R.id.tv_total_variation, "field 'tvTotalVariation'", TextView.class);
    target.tvTotalSets = Utils.findRequiredViewAsType(source, R.id.tv_total_sets, "field 'tvTotalSets'", TextView.class);
    target.tvTotalActiveTime = Utils.findRequiredViewAsType(source, R.id.tv_total_active_time, "field 'tvTotalActiveTime'", TextView.class);
    target.tvAvgActiveTime = Utils.findRequiredViewAsType(source, R.id.tv_avg_active_time, "field 'tvAvgActiveTime'", TextView.class);
    target.tvTotalRestTime = Utils.findRequiredViewAsType(source, R.id.tv_total_rest_time, "field 'tvTotalRestTime'", TextView.class);
    target.tvAvgRestTime = Utils.findRequiredViewAsType(source, R.id.tv_avg_rest_time, "field 'tvAvgRestTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChart.class);
    target.tvMuscleExercise = Utils.findRequiredViewAsType(source, R.id.tv_muscle_exercie, "field 'tvMuscleExercise'", TextView.class);
  }

  @Override
  public void unbind() {
    OverViewFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalSession = null;
    target.tvTotalReps = null;
    target.tvTotalVariation = null;
    target.tvTotalSets = null;
    target.tvTotalActiveTime = null;
    target.tvAvgActiveTime = null;
    target.tvTotalRestTime = null;
    target.tvAvgRestTime = null;
    target.tvDate = null;
    target.pieChart = null;
    target.tvMuscleExercise = null;
  }
}
