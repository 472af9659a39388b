/*
 * Attaches the views of a timer header layout to the fields of a TimerHeaderVH and later detaches
 * them. The constructor looks up each view by id inside the given source view and casts it to the
 * field's type. unbind drops the held target and sets each of those fields back to null, and it
 * may succeed only once for each binding.
 */
package com.dralerio.phone.gym.freestyle_hr.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;
import com.dralerio.phone.ui_elements.countdownprogressbar.CircleProgressBar;

public class TimerHeaderVH_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the same holder; unbind sets it to null, and a null value marks
   * the binding as already cleared.
   */
  private TimerHeaderVH target;

  @UiThread
  public TimerHeaderVH_ViewBinding(TimerHeaderVH target, View source) {
    this.target = target;

    // Each lookup is required: Utils.findRequiredViewAsType throws if the id is absent under
    // source or the view is not of the given class, and the quoted field name goes into the error
    // message.
    target.exerciseName_TextView = Utils.findRequiredViewAsType(source, R.id.exerciseName_TextView, "field 'exerciseName_TextView'", TextView.class);
    target.timer_CL = Utils.findRequiredViewAsType(source, R.id.timer_CL, "field 'timer_CL'", ConstraintLayout.class);
    target.reps_TextView = Utils.findRequiredViewAsType(source, R.id.reps_TextView, "field 'reps_TextView'", TextView.class);
    target.timer_TextView = Utils.findRequiredViewAsType(source, R.id.timer_TextView, "field 'timer_TextView'", TextView.class);
    target.restTimer_TextView = Utils.findRequiredViewAsType(source, R.id.restTimer_TextView, "field 'restTimer_TextView'", TextView.class);
    target.editSet_TextView = Utils.findRequiredViewAsType(source, R.id.editSet_TextView, "field 'editSet_TextView'", TextView.class);
    target.circularProgressBar = Utils.findRequiredViewAsType(source, R.id.circularProgressBar, "field 'circularProgressBar'", CircleProgressBar.class);
    target.hr_TextView = Utils.findRequiredViewAsType(source, R.id.hr_TextView, "field 'hr_TextView'", TextView.class);
    target.weight_TextView = Utils.findRequiredViewAsType(source, R.id.weight_TextView, "field 'weight_TextView'", TextView.class);
    target.cal_TextView = Utils.findRequiredViewAsType(source, R.id.cal_TextView, "field 'cal_TextView'", TextView.class);
    target.nextset_TextView = Utils.findRequiredViewAsType(source, R.id.nextset_TextView, "field 'nextset_TextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimerHeaderVH target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once for each
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding lets go of the holder before its fields are cleared, so a failure while clearing
    // still leaves this binding marked as unbound.
    this.target = null;

    target.exerciseName_TextView = null;
    target.timer_CL = null;
    target.reps_TextView = null;
    target.timer_TextView = null;
    target.restTimer_TextView = null;
    target.editSet_TextView = null;
    target.circularProgressBar = null;
    target.hr_TextView = null;
    target.weight_TextView = null;
    target.cal_TextView = null;
    target.nextset_TextView = null;
  }
}
