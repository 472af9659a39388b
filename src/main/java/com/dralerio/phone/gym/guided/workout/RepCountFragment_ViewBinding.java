/*
 * ButterKnife binder for the guided RepCountFragment. It finds the set, timer, weight, heart-rate
 * and video views by ID (each is required, so a layout missing one fails at bind time) and wires
 * the taps: end set, new set, weight, the beta badge, the heart-rate panel, and the end-session
 * icon, where a tap only hints and a long press ends the session.
 */
package com.dralerio.phone.gym.guided.workout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;
import com.github.mikephil.charting.charts.LineChart;

public class RepCountFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings have been cleared.
   */
  private RepCountFragment target;

  /**
   * The clickable views are kept so unbind can detach their listeners; the anonymous listeners
   * hold the fragment through target.
   */
  private View view_weight;
  private View view_hrHider;
  private View view_endSession;
  private View view_newSet;
  private View view_endSet;
  private View view_beta;

  @UiThread
  public RepCountFragment_ViewBinding(final RepCountFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, or only a listener.
    View view;
    target.repCount_TextView = Utils.findRequiredViewAsType(source, R.id.repCount_TextView, "field 'repCount_TextView'", TextView.class);
    target.setNumber_TextView = Utils.findRequiredViewAsType(source, R.id.setNumber_TextView, "field 'setNumber_TextView'", TextView.class);
    target.timer_TextView = Utils.findRequiredViewAsType(source, R.id.timer_TextView, "field 'timer_TextView'", TextView.class);
    target.exerciseName_TextView = Utils.findRequiredViewAsType(source, R.id.exerciseName_TextView, "field 'exerciseName_TextView'", TextView.class);
    target.countUnit_TextView = Utils.findRequiredViewAsType(source, R.id.countUnit_TextView, "field 'countUnit_TextView'", TextView.class);
    target.cal_TextView = Utils.findRequiredViewAsType(source, R.id.cal_TextView, "field 'cal_TextView'", TextView.class);
    target.weightUnit_TextView = Utils.findRequiredViewAsType(source, R.id.weightUnit_TextView, "field 'weightUnit_TextView'", TextView.class);
    // Looked up as a plain View first because the same view also gets a click listener; castView
    // then checks its type for the field.
    view = Utils.findRequiredView(source, R.id.weight_TextView, "field 'weight_TextView' and method 'editWeight'");
    target.weight_TextView = Utils.castView(view, R.id.weight_TextView, "field 'weight_TextView'", TextView.class);
    view_weight = view;
    // DebouncingOnClickListener drops repeated taps that arrive before the main thread has
    // finished handling the first, so one quick double tap calls editWeight once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editWeight();
      }
    });
    target.avgHR_value_TextView = Utils.findRequiredViewAsType(source, R.id.avgHR_value_TextView, "field 'avgHR_value_TextView'", TextView.class);
    // The field peakHR_value_TextView is bound to the id PeakHR_value_TextView; the spelling
    // differs only in case.
    target.peakHR_value_TextView = Utils.findRequiredViewAsType(source, R.id.PeakHR_value_TextView, "field 'peakHR_value_TextView'", TextView.class);
    target.hrunnit_TextView = Utils.findRequiredViewAsType(source, R.id.hrunnit_TextView, "field 'hrunnit_TextView'", TextView.class);
    target.baseLineValue_TextView = Utils.findRequiredViewAsType(source, R.id.baseLineValue_TextView, "field 'baseLineValue_TextView'", TextView.class);
    target.zone1Value_TextView = Utils.findRequiredViewAsType(source, R.id.zone1Value_TextView, "field 'zone1Value_TextView'", TextView.class);
    target.zone2Value_TextView = Utils.findRequiredViewAsType(source, R.id.zone2Value_TextView, "field 'zone2Value_TextView'", TextView.class);
    target.zone3Value_TextView = Utils.findRequiredViewAsType(source, R.id.zone3Value_TextView, "field 'zone3Value_TextView'", TextView.class);
    target.zone4Value_TextView = Utils.findRequiredViewAsType(source, R.id.zone4Value_TextView, "field 'zone4Value_TextView'", TextView.class);
    target.zone5Value_TextView = Utils.findRequiredViewAsType(source, R.id.zone5Value_TextView, "field 'zone5Value_TextView'", TextView.class);
    target.hr_TextView = Utils.findRequiredViewAsType(source, R.id.hr_TextView, "field 'hr_TextView'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.buttonCenter_LL = Utils.findRequiredViewAsType(source, R.id.buttonCenter_LL, "field 'buttonCenter_LL'", LinearLayout.class);
    target.currentSetHeader_CL = Utils.findRequiredViewAsType(source, R.id.currentSetHeader_CL, "field 'currentSetHeader_CL'", ConstraintLayout.class);
    // Tapping this panel calls pleaseConnectHR; the same view is also kept in a field so the
    // fragment can show or hide it.
    view = Utils.findRequiredView(source, R.id.hr_Include_Hider_Constraint, "field 'hr_Include_Hider_Constraint' and method 'pleaseConnectHR'");
    target.hr_Include_Hider_Constraint = Utils.castView(view, R.id.hr_Include_Hider_Constraint, "field 'hr_Include_Hider_Constraint'", ConstraintLayout.class);
    view_hrHider = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pleaseConnectHR();
      }
    });
    // The field videoView is bound to the id exercise_VideoView; renaming either side breaks the
    // lookup.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.exercise_VideoView, "field 'videoView'", VideoView.class);
    target.videoError_ImageView = Utils.findRequiredViewAsType(source, R.id.videoError_ImageView, "field 'videoError_ImageView'", ImageView.class);
    target.downloading_TextView = Utils.findRequiredViewAsType(source, R.id.downloading_TextView, "field 'downloading_TextView'", TextView.class);
    target.PleaseConnect_HR_Constraint = Utils.findRequiredViewAsType(source, R.id.PleaseConnect_HR_Constraint, "field 'PleaseConnect_HR_Constraint'", ConstraintLayout.class);
    target.HR_ImageView = Utils.findRequiredViewAsType(source, R.id.HR_ImageView, "field 'HR_ImageView'", ImageView.class);
    target.Beta_ImageView = Utils.findRequiredViewAsType(source, R.id.Beta_ImageView, "field 'Beta_ImageView'", ImageView.class);
    // This icon has no field; only its listeners use it, and it is kept in view_endSession for
    // unbind.
    view = Utils.findRequiredView(source, R.id.endSession_ImageView, "method 'endSessionSnackBar' and method 'endSession'");
    view_endSession = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A short tap only calls endSessionSnackBar; ending the session needs the long press
        // below.
        target.endSessionSnackBar();
      }
    });
    // The long press returns endSession's result, which consumes it.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.endSession();
      }
    });
    // The new-set, end-set and beta views have no fields: the binding keeps them only for their
    // listeners.
    view = Utils.findRequiredView(source, R.id.newSet_TextView, "method 'startNewSet'");
    view_newSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startNewSet();
      }
    });
    view = Utils.findRequiredView(source, R.id.endSet_TextView, "method 'endSetClicked'");
    view_endSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endSetClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.Beta_clickable_ConstraintL, "method 'betaClick'");
    view_beta = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.betaClick();
      }
    });
  }

  /**
   * Must run once, after which every bound field is null and the fragment may no longer touch its
   * views.
   */
  @Override
  public void unbind() {
    RepCountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second call throw above instead of clearing twice.
    this.target = null;

    // Clearing the fields means any later use by the fragment fails instead of changing a
    // destroyed view.
    target.repCount_TextView = null;
    target.setNumber_TextView = null;
    target.timer_TextView = null;
    target.exerciseName_TextView = null;
    target.countUnit_TextView = null;
    target.cal_TextView = null;
    target.weightUnit_TextView = null;
    target.weight_TextView = null;
    target.avgHR_value_TextView = null;
    target.peakHR_value_TextView = null;
    target.hrunnit_TextView = null;
    target.baseLineValue_TextView = null;
    target.zone1Value_TextView = null;
    target.zone2Value_TextView = null;
    target.zone3Value_TextView = null;
    target.zone4Value_TextView = null;
    target.zone5Value_TextView = null;
    target.hr_TextView = null;
    target.lineChart = null;
    target.buttonCenter_LL = null;
    target.currentSetHeader_CL = null;
    target.hr_Include_Hider_Constraint = null;
    target.videoView = null;
    target.videoError_ImageView = null;
    target.downloading_TextView = null;
    target.PleaseConnect_HR_Constraint = null;
    target.HR_ImageView = null;
    target.Beta_ImageView = null;

    // Each listener is detached before the reference is dropped, so the views stop holding the
    // fragment through the anonymous listeners.
    view_weight.setOnClickListener(null);
    view_weight = null;
    view_hrHider.setOnClickListener(null);
    view_hrHider = null;
    view_endSession.setOnClickListener(null);
    // The end-session icon has both a click and a long-click listener, and both must be removed.
    view_endSession.setOnLongClickListener(null);
    view_endSession = null;
    view_newSet.setOnClickListener(null);
    view_newSet = null;
    view_endSet.setOnClickListener(null);
    view_endSet = null;
    view_beta.setOnClickListener(null);
    view_beta = null;
  }
}
