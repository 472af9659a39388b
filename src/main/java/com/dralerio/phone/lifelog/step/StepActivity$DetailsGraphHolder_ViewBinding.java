/*
 * Looks up a DetailsGraphHolder's header text view and bar chart in the item view by id, and fails
 * at once if either is missing or of the wrong type. On unbind it clears both fields again.
 */
package com.dralerio.phone.lifelog.step;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;
import com.github.mikephil.charting.charts.BarChart;

public class StepActivity$DetailsGraphHolder_ViewBinding implements Unbinder {
  private StepActivity.DetailsGraphHolder target;

  public StepActivity$DetailsGraphHolder_ViewBinding(StepActivity.DetailsGraphHolder target, View source) {
    this.target = target;

    target.header_TextView = Utils.findRequiredViewAsType(source, R.id.header_TextView, "field 'header_TextView'", TextView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.sleep_BarChart, "field 'barChart'", BarChart.class);
  }

  @Override
  public void unbind() {
    StepActivity.DetailsGraphHolder target = this.target;
    // Unbind may run only once: the target reference is nulled first, so a second call throws
    // instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_TextView = null;
    target.barChart = null;
  }
}
