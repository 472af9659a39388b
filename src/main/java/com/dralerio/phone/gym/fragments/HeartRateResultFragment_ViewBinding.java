/*
 * Looks up the eight heart-rate result views by id under a root view and stores them in the
 * matching fields of a HeartRateResultFragment, then clears those fields again on unbind. The
 * constructor fills every field at once. Each lookup throws if its id is missing or the view has
 * another type. After unbind the fields are null, so the fragment must not touch them until a new
 * binding is made.
 */
package com.dralerio.phone.gym.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;
import com.github.mikephil.charting.charts.LineChart;

public class HeartRateResultFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment; the first unbind sets it to null.
   */
  private HeartRateResultFragment target;

  public HeartRateResultFragment_ViewBinding(HeartRateResultFragment target, View source) {
    this.target = target;

    target.topChart = Utils.findRequiredViewAsType(source, R.id.result_top, "field 'topChart'", LineChart.class);
    target.middleChart = Utils.findRequiredViewAsType(source, R.id.result_middle, "field 'middleChart'", LineChart.class);
    target.bottomChart = Utils.findRequiredViewAsType(source, R.id.result_bottom, "field 'bottomChart'", LineChart.class);
    target.hrGraph_LL = Utils.findRequiredViewAsType(source, R.id.hrGraph_LL, "field 'hrGraph_LL'", LinearLayout.class);
    target.session_avg_hr_again = Utils.findRequiredViewAsType(source, R.id.session_avg_hr_again, "field 'session_avg_hr_again'", TextView.class);
    target.session_peak_hr = Utils.findRequiredViewAsType(source, R.id.session_peak_hr, "field 'session_peak_hr'", TextView.class);
    target.llNoHrData = Utils.findRequiredViewAsType(source, R.id.no_hr_data, "field 'llNoHrData'", LinearLayout.class);
    target.imgBrokenHr = Utils.findRequiredViewAsType(source, R.id.broken_heart, "field 'imgBrokenHr'", ImageView.class);
  }

  @Override
  public void unbind() {
    HeartRateResultFragment target = this.target;
    // A second unbind finds the reference already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topChart = null;
    target.middleChart = null;
    target.bottomChart = null;
    target.hrGraph_LL = null;
    target.session_avg_hr_again = null;
    target.session_peak_hr = null;
    target.llNoHrData = null;
    target.imgBrokenHr = null;
  }
}
