/*
 * Attaches BeatResultActivity to its views with ButterKnife. The constructor looks up each
 * required view by id under a root view, stores it in the activity's field and hooks two click
 * listeners to activity methods. unbind undoes all of this, once. The two clickable views are also
 * kept here so that unbind can detach their listeners. The binding must be built only after the
 * activity's layout is set.
 */
package com.dralerio.phone.beat;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Binds the views of BeatResultActivity from fragment_beat_result; the event name opens the rename
 * dialog and the delete icon the delete dialog.
 */
public class BeatResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private BeatResultActivity target;

  /**
   * Kept, like the delete view below, only so unbind can remove the click listener set on it.
   */
  private View viewEventNameTextView;

  private View viewDeleteSessionImageView;

  public BeatResultActivity_ViewBinding(BeatResultActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public BeatResultActivity_ViewBinding(final BeatResultActivity target, View source) {
    this.target = target;

    View view;
    // A lookup throws IllegalStateException when the id is absent or the view has another type,
    // and the quoted description goes into that message to name the field or method.
    target.goBack_ImageView = Utils.findRequiredViewAsType(source, R.id.goBack_ImageView, "field 'goBack_ImageView'", ImageView.class);
    // Looked up as a plain View first because it serves both the field and the click method, then
    // cast once for the field.
    view = Utils.findRequiredView(source, R.id.eventName_TextView, "field 'eventName_TextView' and method 'editeventName'");
    target.eventName_TextView = Utils.castView(view, R.id.eventName_TextView, "field 'eventName_TextView'", TextView.class);
    viewEventNameTextView = view;
    // DebouncingOnClickListener drops a repeat tap that comes before the main thread has
    // re-enabled clicks, so a fast double tap calls editeventName only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editeventName();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteSession_ImageView, "field 'deleteSession_ImageView' and method 'deleteSession'");
    target.deleteSession_ImageView = Utils.castView(view, R.id.deleteSession_ImageView, "field 'deleteSession_ImageView'", ImageView.class);
    viewDeleteSessionImageView = view;
    // Same debounced pattern; deleteSession runs once per accepted tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteSession();
      }
    });
    target.sessionDuration_TextView = Utils.findRequiredViewAsType(source, R.id.sessionDuration_TextView, "field 'sessionDuration_TextView'", TextView.class);
    target.chart_RL = Utils.findRequiredViewAsType(source, R.id.chart_RL, "field 'chart_RL'", ConstraintLayout.class);
    target.resultDateTime_TextView = Utils.findRequiredViewAsType(source, R.id.resultDateTime_TextView, "field 'resultDateTime_TextView'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.hrValue_TextView = Utils.findRequiredViewAsType(source, R.id.hrValue_TextView, "field 'hrValue_TextView'", TextView.class);
    target.maxHR_TextView = Utils.findRequiredViewAsType(source, R.id.maxHR_TextView, "field 'maxHR_TextView'", TextView.class);
    target.calsValue_TextView = Utils.findRequiredViewAsType(source, R.id.calsValue_TextView, "field 'calsValue_TextView'", TextView.class);
    target.peakDuration_TextView = Utils.findRequiredViewAsType(source, R.id.peakDuration_TextView, "field 'peakDuration_TextView'", TextView.class);
    target.cardioDuration_TextView = Utils.findRequiredViewAsType(source, R.id.cardioDuration_TextView, "field 'cardioDuration_TextView'", TextView.class);
    target.fatBurnDuration_TextView = Utils.findRequiredViewAsType(source, R.id.fatBurnDuration_TextView, "field 'fatBurnDuration_TextView'", TextView.class);
    target.lacticDuration_TextView = Utils.findRequiredViewAsType(source, R.id.lacticDuration_TextView, "field 'lacticDuration_TextView'", TextView.class);
    target.relaxDuration_TextView = Utils.findRequiredViewAsType(source, R.id.relaxDuration_TextView, "field 'relaxDuration_TextView'", TextView.class);
    // The id is effortScore_CardView while the field is effortScoreCardView, and the view is bound
    // as a ConstraintLayout.
    target.effortScoreCardView = Utils.findRequiredViewAsType(source, R.id.effortScore_CardView, "field 'effortScoreCardView'", ConstraintLayout.class);
    target.effortScore_TextView = Utils.findRequiredViewAsType(source, R.id.effortScore_TextView, "field 'effortScore_TextView'", TextView.class);
    target.downloading_CL = Utils.findRequiredViewAsType(source, R.id.downloading_CL, "field 'downloading_CL'", ConstraintLayout.class);
    target.downloading_ProgressBar = Utils.findRequiredViewAsType(source, R.id.downloading_ProgressBar, "field 'downloading_ProgressBar'", ProgressBar.class);
    target.downloading_TextView = Utils.findRequiredViewAsType(source, R.id.downloading_TextView, "field 'downloading_TextView'", TextView.class);
    target.reUpload_SwipeRefresh = Utils.findRequiredViewAsType(source, R.id.reUpload_SwipeRefresh, "field 'reUpload_SwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BeatResultActivity target = this.target;
    // A second unbind throws here, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above fails on any later call.
    this.target = null;

    // Nulling the fields lets the activity drop its view references; touching them after unbind
    // gives a NullPointerException.
    target.goBack_ImageView = null;
    target.eventName_TextView = null;
    target.deleteSession_ImageView = null;
    target.sessionDuration_TextView = null;
    target.chart_RL = null;
    target.resultDateTime_TextView = null;
    target.lineChart = null;
    target.hrValue_TextView = null;
    target.maxHR_TextView = null;
    target.calsValue_TextView = null;
    target.peakDuration_TextView = null;
    target.cardioDuration_TextView = null;
    target.fatBurnDuration_TextView = null;
    target.lacticDuration_TextView = null;
    target.relaxDuration_TextView = null;
    target.effortScoreCardView = null;
    target.effortScore_TextView = null;
    target.downloading_CL = null;
    target.downloading_ProgressBar = null;
    target.downloading_TextView = null;
    target.reUpload_SwipeRefresh = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    viewEventNameTextView.setOnClickListener(null);
    viewEventNameTextView = null;
    viewDeleteSessionImageView.setOnClickListener(null);
    viewDeleteSessionImageView = null;
  }
}
