/*
 * Connects an EnduranceFragment to its layout. The constructor looks up 23 views by ID from the
 * given root and stores them in the fragment's fields. It then attaches handlers to two more
 * views: a tap on the rankings text calls gotoRankings, and the start/stop area calls
 * startStopClicked on a tap and endSessionClicked on a long press. unbind reverses this by nulling
 * each field and detaching the listeners, and it may be called only once.
 */
package com.dralerio.phone.gym.endurance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;
import com.github.mikephil.charting.charts.LineChart;

public class EnduranceFragment_ViewBinding implements Unbinder {
  private EnduranceFragment target;

  /**
   * Kept so that unbind can detach the rankings click listener.
   */
  private View view1a1;

  /**
   * Kept so that unbind can detach both listeners on the start/stop area.
   */
  private View view1afa;

  /**
   * target is final because the anonymous listeners below capture it and call into the fragment.
   */
  public EnduranceFragment_ViewBinding(final EnduranceFragment target, View source) {
    this.target = target;

    View view;
    // If an ID is missing from source or its view is of another type, the lookup fails with an
    // exception that names the field, so the layout must contain every one of these views.
    target.header_TextView = Utils.findRequiredViewAsType(source, R.id.header_TextView, "field 'header_TextView'", TextView.class);
    target.play_ImageView = Utils.findRequiredViewAsType(source, R.id.play_ImageView, "field 'play_ImageView'", ImageView.class);
    target.startSession_TextView = Utils.findRequiredViewAsType(source, R.id.startSession_TextView, "field 'startSession_TextView'", TextView.class);
    target.settings_ImageView = Utils.findRequiredViewAsType(source, R.id.settings_ImageView, "field 'settings_ImageView'", ImageView.class);
    target.logs_ImageView = Utils.findRequiredViewAsType(source, R.id.logs_ImageView, "field 'logs_ImageView'", ImageView.class);
    target.deviceState_TextView = Utils.findRequiredViewAsType(source, R.id.deviceState_TextView, "field 'deviceState_TextView'", TextView.class);
    target.heartRate_ImageView = Utils.findRequiredViewAsType(source, R.id.heartRate_ImageView, "field 'heartRate_ImageView'", ImageView.class);
    target.hrTitle_TextView = Utils.findRequiredViewAsType(source, R.id.hrTitle_TextView, "field 'hrTitle_TextView'", TextView.class);
    target.hrValue_TextView = Utils.findRequiredViewAsType(source, R.id.hrValue_TextView, "field 'hrValue_TextView'", TextView.class);
    target.calories_ImageView = Utils.findRequiredViewAsType(source, R.id.calories_ImageView, "field 'calories_ImageView'", ImageView.class);
    target.calTitle_TextView = Utils.findRequiredViewAsType(source, R.id.calTitle_TextView, "field 'calTitle_TextView'", TextView.class);
    target.calsValue_TextView = Utils.findRequiredViewAsType(source, R.id.calsValue_TextView, "field 'calsValue_TextView'", TextView.class);
    target.timer_TextView = Utils.findRequiredViewAsType(source, R.id.timer_TextView, "field 'timer_TextView'", TextView.class);
    target.dashboardGraph_Layout = Utils.findRequiredViewAsType(source, R.id.dashboardGraph_Layout, "field 'dashboardGraph_Layout'", ConstraintLayout.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.graphBackground_LL = Utils.findRequiredViewAsType(source, R.id.graphBackground_LL, "field 'graphBackground_LL'", ConstraintLayout.class);
    target.zone5Value_TextView = Utils.findRequiredViewAsType(source, R.id.zone5Value_TextView, "field 'zone5Value_TextView'", TextView.class);
    target.zone4Value_TextView = Utils.findRequiredViewAsType(source, R.id.zone4Value_TextView, "field 'zone4Value_TextView'", TextView.class);
    target.zone3Value_TextView = Utils.findRequiredViewAsType(source, R.id.zone3Value_TextView, "field 'zone3Value_TextView'", TextView.class);
    target.zone2Value_TextView = Utils.findRequiredViewAsType(source, R.id.zone2Value_TextView, "field 'zone2Value_TextView'", TextView.class);
    target.zone1Value_TextView = Utils.findRequiredViewAsType(source, R.id.zone1Value_TextView, "field 'zone1Value_TextView'", TextView.class);
    target.baseLineValue_TextView = Utils.findRequiredViewAsType(source, R.id.baseLineValue_TextView, "field 'baseLineValue_TextView'", TextView.class);
    target.dashboardMessage_TextView = Utils.findRequiredViewAsType(source, R.id.dashboardMessage_TextView, "field 'dashboardMessage_TextView'", TextView.class);
    // Only a plain View is looked up here because the fragment keeps no field for it, just the
    // click handler; the description string names the method for the error message.
    view = Utils.findRequiredView(source, R.id.rankings_TextView, "method 'gotoRankings'");
    view1a1 = view;
    // The debouncing listener ignores further clicks on debounced views until the main thread runs
    // its re-enable step, so a quick double tap calls gotoRankings once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoRankings();
      }
    });
    // One view carries two handlers, and its description names both methods in case the lookup
    // fails.
    view = Utils.findRequiredView(source, R.id.startStop_CL, "method 'startStopClicked' and method 'endSessionClicked'");
    view1afa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startStopClicked();
      }
    });
    // Not debounced. The boolean from endSessionClicked goes back to Android: true consumes the
    // long press, so no tap click follows on release, while false lets startStopClicked run too.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.endSessionClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first and a repeated call detected.
    EnduranceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_TextView = null;
    target.play_ImageView = null;
    target.startSession_TextView = null;
    target.settings_ImageView = null;
    target.logs_ImageView = null;
    target.deviceState_TextView = null;
    target.heartRate_ImageView = null;
    target.hrTitle_TextView = null;
    target.hrValue_TextView = null;
    target.calories_ImageView = null;
    target.calTitle_TextView = null;
    target.calsValue_TextView = null;
    target.timer_TextView = null;
    target.dashboardGraph_Layout = null;
    target.lineChart = null;
    target.graphBackground_LL = null;
    target.zone5Value_TextView = null;
    target.zone4Value_TextView = null;
    target.zone3Value_TextView = null;
    target.zone2Value_TextView = null;
    target.zone1Value_TextView = null;
    target.baseLineValue_TextView = null;
    target.dashboardMessage_TextView = null;

    // Detaching the listeners means the views no longer hold the anonymous classes that capture
    // the fragment.
    view1a1.setOnClickListener(null);
    view1a1 = null;
    view1afa.setOnClickListener(null);
    view1afa.setOnLongClickListener(null);
    view1afa = null;
  }
}
