/*
 * Connects the fragment's layout views and click handlers. Each required view is looked up by id,
 * cast to its field type and stored in the fragment. The three rings and the sync button get
 * listeners that call the matching fragment methods. unbind undoes all of this exactly once.
 */
package com.dralerio.phone.lifelog;

import android.view.View;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class GoogleFitFragment_ViewBinding implements Unbinder {
  private GoogleFitFragment target;

  private View calView;
  private View stepView;
  private View distView;
  private View syncView;

  public GoogleFitFragment_ViewBinding(final GoogleFitFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.circle_view_cal, "field 'circleProgressViewCal' and method 'calProgressClick'");
    target.circleProgressViewCal = Utils.castView(view, R.id.circle_view_cal, "field 'circleProgressViewCal'", CircleProgressView.class);
    // The view is kept so that unbind can remove the listener later.
    calView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens CaloriesActivity
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.calProgressClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_view_step, "field 'circleProgressViewStep' and method 'stepProgressClick'");
    target.circleProgressViewStep = Utils.castView(view, R.id.circle_view_step, "field 'circleProgressViewStep'", CircleProgressView.class);
    stepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stepProgressClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_view_dist, "field 'circleProgressViewDis' and method 'ProgressClick'");
    target.circleProgressViewDis = Utils.castView(view, R.id.circle_view_dist, "field 'circleProgressViewDis'", CircleProgressView.class);
    distView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ProgressClick();
      }
    });
    // These views have no click handler, so they are only looked up, cast and assigned.
    target.lastSync_TextView = Utils.findRequiredViewAsType(source, R.id.tv_last_sync, "field 'lastSync_TextView'", TextView.class);
    target.tvStepValue = Utils.findRequiredViewAsType(source, R.id.steps_TextView, "field 'tvStepValue'", TextView.class);
    target.tvDistanceValue = Utils.findRequiredViewAsType(source, R.id.distance_TextView, "field 'tvDistanceValue'", TextView.class);
    target.tvCalValue = Utils.findRequiredViewAsType(source, R.id.calories_TextView, "field 'tvCalValue'", TextView.class);
    // The sync button has no field in the fragment. It is kept only here, for unbind.
    view = Utils.findRequiredView(source, R.id.tv_sync_now, "method 'onSyncClick'");
    syncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSyncClick();
      }
    });
  }

  @Override
  public void unbind() {
    GoogleFitFragment target = this.target;
    // A second unbind call throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleProgressViewCal = null;
    target.circleProgressViewStep = null;
    target.circleProgressViewDis = null;
    target.lastSync_TextView = null;
    target.tvStepValue = null;
    target.tvDistanceValue = null;
    target.tvCalValue = null;

    // Clearing the listeners stops clicks from reaching the fragment after unbind.
    calView.setOnClickListener(null);
    calView = null;
    stepView.setOnClickListener(null);
    stepView = null;
    distView.setOnClickListener(null);
    distView = null;
    syncView.setOnClickListener(null);
    syncView = null;
  }
}
