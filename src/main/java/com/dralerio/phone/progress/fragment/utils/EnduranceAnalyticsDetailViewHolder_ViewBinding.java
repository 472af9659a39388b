/*
 * Fills the eleven view fields of an EnduranceAnalyticsDetailViewHolder from its item view and
 * clears them again on unbind. There are no click listeners, so the constructor only looks views
 * up and unbind only nulls fields. Unbind succeeds once per binding.
 */
package com.dralerio.phone.progress.fragment.utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;
import com.github.mikephil.charting.charts.BarChart;

public class EnduranceAnalyticsDetailViewHolder_ViewBinding implements Unbinder {
  private EnduranceAnalyticsDetailViewHolder target;

  /**
   * Every lookup is required. A missing id, or for the typed lookups a view of the wrong class,
   * throws IllegalStateException with the quoted field description. Fields assigned before the
   * failure stay set.
   */
  public EnduranceAnalyticsDetailViewHolder_ViewBinding(EnduranceAnalyticsDetailViewHolder target, View source) {
    this.target = target;

    // layout_cardio_graph is stored as a plain View, so its class is not checked; all the other
    // lookups cast to BarChart or TextView.
    target.layout_cardio_graph = Utils.findRequiredView(source, R.id.layout_cardio_graph, "field 'layout_cardio_graph'");
    target.details_BarChart = Utils.findRequiredViewAsType(source, R.id.details_BarChart, "field 'details_BarChart'", BarChart.class);
    target.calorie_TextView = Utils.findRequiredViewAsType(source, R.id.calorie_TextView, "field 'calorie_TextView'", TextView.class);
    target.active_TextView = Utils.findRequiredViewAsType(source, R.id.active_TextView, "field 'active_TextView'", TextView.class);
    target.maxHR_TextView = Utils.findRequiredViewAsType(source, R.id.maxHR_TextView, "field 'maxHR_TextView'", TextView.class);
    target.minHR_TextView = Utils.findRequiredViewAsType(source, R.id.minHR_TextView, "field 'minHR_TextView'", TextView.class);
    target.peakDuration_TextView = Utils.findRequiredViewAsType(source, R.id.peakDuration_TextView, "field 'peakDuration_TextView'", TextView.class);
    target.cardioDuration_TextView = Utils.findRequiredViewAsType(source, R.id.cardioDuration_TextView, "field 'cardioDuration_TextView'", TextView.class);
    target.lacticDuration_TextView = Utils.findRequiredViewAsType(source, R.id.lacticDuration_TextView, "field 'lacticDuration_TextView'", TextView.class);
    target.fatBurnDuration_TextView = Utils.findRequiredViewAsType(source, R.id.fatBurnDuration_TextView, "field 'fatBurnDuration_TextView'", TextView.class);
    target.relaxDuration_TextView = Utils.findRequiredViewAsType(source, R.id.relaxDuration_TextView, "field 'relaxDuration_TextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target nulled first, so a repeated unbind throws
    // instead of running twice.
    EnduranceAnalyticsDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields the constructor set, which releases the holder's references to its
    // views.
    target.layout_cardio_graph = null;
    target.details_BarChart = null;
    target.calorie_TextView = null;
    target.active_TextView = null;
    target.maxHR_TextView = null;
    target.minHR_TextView = null;
    target.peakDuration_TextView = null;
    target.cardioDuration_TextView = null;
    target.lacticDuration_TextView = null;
    target.fatBurnDuration_TextView = null;
    target.relaxDuration_TextView = null;
  }
}
