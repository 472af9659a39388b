/*
 * Connects the DayDetailVH fields to the views of a row and later clears them. The constructor
 * resolves each id inside the given view and fails with an exception if a view is missing or has
 * the wrong type. unbind sets the same fields back to null, so the holder stops referring to those
 * views.
 */
package com.dralerio.phone.gym.guided.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class DayDetailVH_ViewBinding implements Unbinder {
  private DayDetailVH target;

  public DayDetailVH_ViewBinding(DayDetailVH target, View source) {
    this.target = target;

    target.status_ImageView = Utils.findRequiredViewAsType(source, R.id.status_ImageView, "field 'status_ImageView'", ImageView.class);
    target.setNumber_TextView = Utils.findRequiredViewAsType(source, R.id.txt_set, "field 'setNumber_TextView'", TextView.class);
    target.exerciseName_TextView = Utils.findRequiredViewAsType(source, R.id.txt_ex_name, "field 'exerciseName_TextView'", TextView.class);
    target.reps_TextView = Utils.findRequiredViewAsType(source, R.id.tv_Reps, "field 'reps_TextView'", TextView.class);
    target.restTime_TextView = Utils.findRequiredViewAsType(source, R.id.session_resting_time, "field 'restTime_TextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DayDetailVH target = this.target;
    // A second call to unbind throws because the first call cleared target, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_ImageView = null;
    target.setNumber_TextView = null;
    target.exerciseName_TextView = null;
    target.reps_TextView = null;
    target.restTime_TextView = null;
  }
}
