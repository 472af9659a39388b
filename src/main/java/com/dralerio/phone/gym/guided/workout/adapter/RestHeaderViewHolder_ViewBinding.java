/*
 * Connects a RestHeaderViewHolder to its header row. The constructor finds eleven views by id in
 * the source view, including the CircleProgressBar, and assigns them to the holder's fields.
 * Unbind clears those fields so the holder no longer keeps references to the row's views, and it
 * works only once per binding.
 */
package com.dralerio.phone.gym.guided.workout.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;
import com.dralerio.phone.ui_elements.countdownprogressbar.CircleProgressBar;

public class RestHeaderViewHolder_ViewBinding implements Unbinder {
    private RestHeaderViewHolder target;

    @UiThread
    public RestHeaderViewHolder_ViewBinding(RestHeaderViewHolder target, View source) {
        // Remembered for unbind, which sets it to null and so makes the binding single-use.
        this.target = target;

        // Each call needs the id to be present in source with a compatible type, or it fails using
        // the quoted field name. A layout change that drops any of these ids breaks header
        // creation.
        target.exerciseName_TextView = Utils.findRequiredViewAsType(source, R.id.exerciseName_TextView, "field 'exerciseName_TextView'", TextView.class);
        target.timer_CL = Utils.findRequiredViewAsType(source, R.id.timer_CL, "field 'timer_CL'", ConstraintLayout.class);
        target.reps_TextView = Utils.findRequiredViewAsType(source, R.id.reps_TextView, "field 'reps_TextView'", TextView.class);
        target.timer_TextView = Utils.findRequiredViewAsType(source, R.id.timer_TextView, "field 'timer_TextView'", TextView.class);
        target.restTimer_TextView = Utils.findRequiredViewAsType(source, R.id.restTimer_TextView, "field 'restTimer_TextView'", TextView.class);
        target.nextSet_TextView = Utils.findRequiredViewAsType(source, R.id.nextset_TextView, "field 'nextSet_TextView'", TextView.class);
        target.editSet_TextView = Utils.findRequiredViewAsType(source, R.id.editSet_TextView, "field 'editSet_TextView'", TextView.class);
        target.circularProgressBar = Utils.findRequiredViewAsType(source, R.id.circularProgressBar, "field 'circularProgressBar'", CircleProgressBar.class);
        target.hr_TextView = Utils.findRequiredViewAsType(source, R.id.hr_TextView, "field 'hr_TextView'", TextView.class);
        target.weight_TextView = Utils.findRequiredViewAsType(source, R.id.weight_TextView, "field 'weight_TextView'", TextView.class);
        target.calorieTextView = Utils.findRequiredViewAsType(source, R.id.cal_TextView, "field 'calorieTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RestHeaderViewHolder target = this.target;
        // A repeated unbind throws here, since the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field means the holder no longer references the row's views, even if the
        // holder itself is kept; any later read of these fields returns null.
        target.exerciseName_TextView = null;
        target.timer_CL = null;
        target.reps_TextView = null;
        target.timer_TextView = null;
        target.restTimer_TextView = null;
        target.nextSet_TextView = null;
        target.editSet_TextView = null;
        target.circularProgressBar = null;
        target.hr_TextView = null;
        target.weight_TextView = null;
        target.calorieTextView = null;
    }
}
