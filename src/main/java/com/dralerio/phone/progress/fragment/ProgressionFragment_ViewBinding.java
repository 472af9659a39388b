/*
 * Wires ProgressionFragment's annotated view fields to the views in its inflated layout, and later
 * clears them. The constructor looks up each view by id, casts it to the field's type and assigns
 * it to the fragment. The field-name strings label the error thrown when a required view is
 * missing or has the wrong type. unbind nulls every field so the fragment does not keep destroyed
 * views. It also drops target, so a second unbind throws instead of silently passing.
 */
package com.dralerio.phone.progress.fragment;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;
import com.github.mikephil.charting.charts.LineChart;

public class ProgressionFragment_ViewBinding implements Unbinder {
  private ProgressionFragment target;

  @UiThread
  public ProgressionFragment_ViewBinding(ProgressionFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time rather than later if the layout lacks the id or holds a view
    // of another type.
    target.progression_ScrollView = Utils.findRequiredViewAsType(source, R.id.progression_ScrollView, "field 'progression_ScrollView'", ScrollView.class);
    target.graphHeader_TExtView = Utils.findRequiredViewAsType(source, R.id.tv_max_lifted_weight, "field 'graphHeader_TExtView'", TextView.class);
    target.rcParameter = Utils.findRequiredViewAsType(source, R.id.rc_parameter, "field 'rcParameter'", RecyclerView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.progression_LineChart, "field 'lineChart'", LineChart.class);
    target.cv_session_detail = Utils.findRequiredViewAsType(source, R.id.cv_session_detail, "field 'cv_session_detail'", CardView.class);
    target.noData_TextView = Utils.findRequiredViewAsType(source, R.id.noData_TextView, "field 'noData_TextView'", TextView.class);
    target.period_TextView = Utils.findRequiredViewAsType(source, R.id.tv_session_date, "field 'period_TextView'", TextView.class);
    target.totalSession_TextView = Utils.findRequiredViewAsType(source, R.id.tv_session_value, "field 'totalSession_TextView'", TextView.class);
    target.totalSets_TextView = Utils.findRequiredViewAsType(source, R.id.tv_sets_value, "field 'totalSets_TextView'", TextView.class);
    target.totalReps_TextView = Utils.findRequiredViewAsType(source, R.id.tv_reps_value, "field 'totalReps_TextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressionFragment target = this.target;
    // Reading target into a local and then clearing the field lets the nulling below proceed while
    // making any later unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progression_ScrollView = null;
    target.graphHeader_TExtView = null;
    target.rcParameter = null;
    target.lineChart = null;
    target.cv_session_detail = null;
    target.noData_TextView = null;
    target.period_TextView = null;
    target.totalSession_TextView = null;
    target.totalSets_TextView = null;
    target.totalReps_TextView = null;
  }
}
