/*
 * Connects ComparisionFragment's view fields to the inflated layout and later releases them. The
 * constructor looks up each view by id through ButterKnife's internal Utils, not the app's Utils
 * class, and assigns it to the fragment's package-private field; unbind clears the same fields.
 * ButterKnife.bind in the fragment's onViewCreated creates this object.
 */
package com.dralerio.phone.progress.fragment;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;
import com.github.mikephil.charting.charts.LineChart;

public class ComparisionFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private ComparisionFragment target;

  public ComparisionFragment_ViewBinding(ComparisionFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or wrong view type makes ButterKnife throw, naming the
    // field from the description string.
    target.rcParameter = Utils.findRequiredViewAsType(source, R.id.rc_parameter, "field 'rcParameter'", RecyclerView.class);
    target.muscleSpinner1 = Utils.findRequiredViewAsType(source, R.id.muscle1_Spinner, "field 'muscleSpinner1'", Spinner.class);
    target.muscleSpinner2 = Utils.findRequiredViewAsType(source, R.id.muscle2_Spinner, "field 'muscleSpinner2'", Spinner.class);
    target.period_Spinner = Utils.findRequiredViewAsType(source, R.id.period_Spinner, "field 'period_Spinner'", Spinner.class);
    target.period_TextView = Utils.findRequiredViewAsType(source, R.id.tv_session_date, "field 'period_TextView'", TextView.class);
    target.tv_muscle_one = Utils.findRequiredViewAsType(source, R.id.tv_muscle_one, "field 'tv_muscle_one'", TextView.class);
    target.tv_muscle_two = Utils.findRequiredViewAsType(source, R.id.tv_muscle_two, "field 'tv_muscle_two'", TextView.class);
    target.m1Sessions_TextView = Utils.findRequiredViewAsType(source, R.id.m1Sessions_TextView, "field 'm1Sessions_TextView'", TextView.class);
    target.m2Sessions_TextView = Utils.findRequiredViewAsType(source, R.id.m2Sessions_TextView, "field 'm2Sessions_TextView'", TextView.class);
    target.m1Sets_TextView = Utils.findRequiredViewAsType(source, R.id.m1Sets_TextView, "field 'm1Sets_TextView'", TextView.class);
    target.m2Sets_TextView = Utils.findRequiredViewAsType(source, R.id.m2Sets_TextView, "field 'm2Sets_TextView'", TextView.class);
    target.m1Reps_TextView = Utils.findRequiredViewAsType(source, R.id.m1Reps_TextView, "field 'm1Reps_TextView'", TextView.class);
    target.m2Reps_TextView = Utils.findRequiredViewAsType(source, R.id.m2Reps_TextView, "field 'm2Reps_TextView'", TextView.class);
    target.graphHeader_TExtView = Utils.findRequiredViewAsType(source, R.id.tv_max_lifted_weight, "field 'graphHeader_TExtView'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.noData_TextView = Utils.findRequiredViewAsType(source, R.id.noData_TextView, "field 'noData_TextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ComparisionFragment target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means this binding no longer keeps the fragment reachable.
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree, so any later use of
    // these fields sees null.
    target.rcParameter = null;
    target.muscleSpinner1 = null;
    target.muscleSpinner2 = null;
    target.period_Spinner = null;
    target.period_TextView = null;
    target.tv_muscle_one = null;
    target.tv_muscle_two = null;
    target.m1Sessions_TextView = null;
    target.m2Sessions_TextView = null;
    target.m1Sets_TextView = null;
    target.m2Sets_TextView = null;
    target.m1Reps_TextView = null;
    target.m2Reps_TextView = null;
    target.graphHeader_TExtView = null;
    target.lineChart = null;
    target.noData_TextView = null;
  }
}
