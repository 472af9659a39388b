/*
 * Connects a LiveWorkoutsActivity to the views of its layout and sends taps on two controls back
 * into the activity. The constructor looks up each required view under a root, stores it in the
 * activity's matching field, and attaches listeners, and unbind later reverses all of it. Binding
 * has to happen after the activity's content view is set, because every lookup is mandatory and a
 * missing view stops binding with an exception. After unbind the activity's view fields are null,
 * so the activity must not touch them from then on.
 */
package com.dralerio.phone.gym.live_workout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;
import com.github.mikephil.charting.charts.LineChart;

public class LiveWorkoutsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it and uses that null to reject a second call.
   */
  private LiveWorkoutsActivity target;

  /**
   * Kept so unbind can detach the click listener from this view.
   */
  private View view7f0a0943;

  private View view7f0a09d3;

  /**
   * Uses the window's decor view as the root, so any view in the activity's content can be found.
   */
  public LiveWorkoutsActivity_ViewBinding(LiveWorkoutsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveWorkoutsActivity_ViewBinding(final LiveWorkoutsActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the field in the error raised when the view is absent or has
    // another type.
    target.mRemoteContainer = Utils.findRequiredViewAsType(source, R.id.video_view_container, "field 'mRemoteContainer'", FrameLayout.class);
    target.videoStatus_TextView = Utils.findRequiredViewAsType(source, R.id.videoStatus_TextView, "field 'videoStatus_TextView'", TextView.class);
    target.play_ImageView = Utils.findRequiredViewAsType(source, R.id.play_ImageView, "field 'play_ImageView'", ImageView.class);
    target.startSession_TextView = Utils.findRequiredViewAsType(source, R.id.startSession_TextView, "field 'startSession_TextView'", TextView.class);
    target.hrValue_TextView = Utils.findRequiredViewAsType(source, R.id.hrValue_TextView, "field 'hrValue_TextView'", TextView.class);
    target.calsValue_TextView = Utils.findRequiredViewAsType(source, R.id.calsValue_TextView, "field 'calsValue_TextView'", TextView.class);
    target.timer_TextView = Utils.findRequiredViewAsType(source, R.id.timer_TextView, "field 'timer_TextView'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.zone5Value_TextView = Utils.findRequiredViewAsType(source, R.id.zone5Value_TextView, "field 'zone5Value_TextView'", TextView.class);
    target.zone4Value_TextView = Utils.findRequiredViewAsType(source, R.id.zone4Value_TextView, "field 'zone4Value_TextView'", TextView.class);
    target.zone3Value_TextView = Utils.findRequiredViewAsType(source, R.id.zone3Value_TextView, "field 'zone3Value_TextView'", TextView.class);
    target.zone2Value_TextView = Utils.findRequiredViewAsType(source, R.id.zone2Value_TextView, "field 'zone2Value_TextView'", TextView.class);
    target.zone1Value_TextView = Utils.findRequiredViewAsType(source, R.id.zone1Value_TextView, "field 'zone1Value_TextView'", TextView.class);
    target.baseLineValue_TextView = Utils.findRequiredViewAsType(source, R.id.baseLineValue_TextView, "field 'baseLineValue_TextView'", TextView.class);
    target.ranking_container = Utils.findRequiredViewAsType(source, R.id.ranking_container, "field 'ranking_container'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.showRankings_ImageView, "method 'showRankingFragment'");
    view7f0a0943 = view;
    // Debounced, so repeat clicks that arrive before the main thread next runs are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showRankingFragment();
      }
    });
    // One view serves two actions: a short tap toggles start and stop, and a long press ends the
    // session.
    view = Utils.findRequiredView(source, R.id.startStop_CL, "method 'startStopClicked' and method 'endSessionClicked'");
    view7f0a09d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.startStopClicked();
      }
    });
    // If endSessionClicked returns true, the press is consumed and lifting the finger does not
    // also fire startStopClicked. If it returns false, that tap follows the long press.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View clicked) {
        return target.endSessionClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target before the fields means a repeated unbind fails at the null check instead of
    // running again.
    LiveWorkoutsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRemoteContainer = null;
    target.videoStatus_TextView = null;
    target.play_ImageView = null;
    target.startSession_TextView = null;
    target.hrValue_TextView = null;
    target.calsValue_TextView = null;
    target.timer_TextView = null;
    target.lineChart = null;
    target.zone5Value_TextView = null;
    target.zone4Value_TextView = null;
    target.zone3Value_TextView = null;
    target.zone2Value_TextView = null;
    target.zone1Value_TextView = null;
    target.baseLineValue_TextView = null;
    target.ranking_container = null;

    // Detaching the listeners drops the anonymous classes that capture the activity, so these
    // views stop holding it.
    view7f0a0943.setOnClickListener(null);
    view7f0a0943 = null;
    view7f0a09d3.setOnClickListener(null);
    view7f0a09d3.setOnLongClickListener(null);
    view7f0a09d3 = null;
  }
}
