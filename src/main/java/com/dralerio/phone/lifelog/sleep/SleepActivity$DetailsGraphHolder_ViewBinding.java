/*
 * Attaches the six views of a sleep details row to a DetailsGraphHolder's fields and detaches them
 * again. ButterKnife.bind(this, itemView) in the holder's constructor finds this class by its
 * name. The constructor looks up each view by id under source with Utils.findRequiredViewAsType,
 * which throws when an id is absent or the view is of another type. unbind nulls every field so
 * the holder stops referring to the row's views.
 */
package com.dralerio.phone.lifelog.sleep;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;
import com.github.mikephil.charting.charts.LineChart;

public class SleepActivity$DetailsGraphHolder_ViewBinding implements Unbinder {
  private SleepActivity.DetailsGraphHolder target;

  public SleepActivity$DetailsGraphHolder_ViewBinding(SleepActivity.DetailsGraphHolder target,
      View source) {
    this.target = target;

    target.header_TextView = Utils.findRequiredViewAsType(source, R.id.header_TextView, "field 'header_TextView'", TextView.class);
    target.sleep_LineChart = Utils.findRequiredViewAsType(source, R.id.sleep_LineChart, "field 'sleep_LineChart'", LineChart.class);
    target.totalSleep_TextView = Utils.findRequiredViewAsType(source, R.id.totalSleep_TextView, "field 'totalSleep_TextView'", TextView.class);
    target.deepSleep_TextView = Utils.findRequiredViewAsType(source, R.id.deepSleep_TextView, "field 'deepSleep_TextView'", TextView.class);
    target.lightSleep_TextView = Utils.findRequiredViewAsType(source, R.id.lightSleep_TextView, "field 'lightSleep_TextView'", TextView.class);
    target.awake_TextView = Utils.findRequiredViewAsType(source, R.id.awake_TextView, "field 'awake_TextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SleepActivity.DetailsGraphHolder target = this.target;
    // The target is cleared before the fields, so calling unbind a second time fails here instead
    // of nulling the same fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_TextView = null;
    target.sleep_LineChart = null;
    target.totalSleep_TextView = null;
    target.deepSleep_TextView = null;
    target.lightSleep_TextView = null;
    target.awake_TextView = null;
  }
}
