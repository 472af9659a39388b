/*
 * Connects one chart row's views to its holder. The constructor looks up five views by id and
 * casts them into the holder's fields, and it wires a click on the chart to the holder's
 * detail-graph method. unbind reverses this by nulling the fields and detaching the listener. It
 * may run only once, because the cleared target makes a second call throw.
 */
package com.dralerio.phone.lifelog.hr;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;
import com.github.mikephil.charting.charts.LineChart;

public class HRActivity$ChartViewHolder_ViewBinding implements Unbinder {
  private HRActivity.ChartViewHolder target;

  /**
   * Kept only so unbind can remove the chart's click listener after the holder's own field is
   * cleared.
   */
  private View view187;

  public HRActivity$ChartViewHolder_ViewBinding(final HRActivity.ChartViewHolder target, View source) {
    this.target = target;

    View view;
    target.header_TextView = Utils.findRequiredViewAsType(source, R.id.header_TextView, "field 'header_TextView'", TextView.class);
    // Required lookups fail at bind time when an id is missing from the row layout, instead of
    // leaving a field null.
    view = Utils.findRequiredView(source, R.id.lineChart, "field 'lineChart' and method 'showDetailGraph'");
    target.lineChart = Utils.castView(view, R.id.lineChart, "field 'lineChart'", LineChart.class);
    view187 = view;
    // The debouncing listener filters repeated rapid clicks before it calls showDetailGraph.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDetailGraph();
      }
    });
    target.graphBackground_LL = Utils.findRequiredViewAsType(source, R.id.graphBackground_LL, "field 'graphBackground_LL'", ConstraintLayout.class);
    target.averageHR_TextView = Utils.findRequiredViewAsType(source, R.id.averageHR_TextView, "field 'averageHR_TextView'", TextView.class);
    target.peakHR_TextView = Utils.findRequiredViewAsType(source, R.id.peakHR_TextView, "field 'peakHR_TextView'", TextView.class);
  }

  @Override
  public void unbind() {
    HRActivity.ChartViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_TextView = null;
    target.lineChart = null;
    target.graphBackground_LL = null;
    target.averageHR_TextView = null;
    target.peakHR_TextView = null;

    view187.setOnClickListener(null);
    view187 = null;
  }
}
