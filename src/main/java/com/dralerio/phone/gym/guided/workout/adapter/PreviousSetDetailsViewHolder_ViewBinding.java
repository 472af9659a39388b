/*
 * Connects a PreviousSetDetailsViewHolder to its row. The constructor looks up seven views by id
 * in the source view and stores them in the holder's fields, and unbind later sets those fields
 * back to null. Unbind can succeed only once for each binding.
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

public class PreviousSetDetailsViewHolder_ViewBinding implements Unbinder {
    private PreviousSetDetailsViewHolder target;

    @UiThread
    public PreviousSetDetailsViewHolder_ViewBinding(PreviousSetDetailsViewHolder target, View source) {
        // Kept so unbind knows which holder to clear; setting it to null afterwards marks the
        // binding as spent.
        this.target = target;

        // Each lookup requires the view to exist with the given type; otherwise the quoted field
        // name goes into the error.
        target.lastSet_CL = Utils.findRequiredViewAsType(source, R.id.lastSetStats_CL, "field 'lastSet_CL'", ConstraintLayout.class);
        target.oneRepMax_TextView = Utils.findRequiredViewAsType(source, R.id.OneRepMax_TextView, "field 'oneRepMax_TextView'", TextView.class);
        target.peakForce_TextView = Utils.findRequiredViewAsType(source, R.id.peak_force_value_TextView, "field 'peakForce_TextView'", TextView.class);
        target.tut_TextView = Utils.findRequiredViewAsType(source, R.id.tut_value_TextView, "field 'tut_TextView'", TextView.class);
        target.activeTime_TextView = Utils.findRequiredViewAsType(source, R.id.activetime_value_TextView, "field 'activeTime_TextView'", TextView.class);
        target.peakPower_TextView = Utils.findRequiredViewAsType(source, R.id.peak_power_value_TextView, "field 'peakPower_TextView'", TextView.class);
        target.velocity_TextView = Utils.findRequiredViewAsType(source, R.id.velocity_value_TextView, "field 'velocity_TextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PreviousSetDetailsViewHolder target = this.target;
        // A second unbind throws here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lastSet_CL = null;
        target.oneRepMax_TextView = null;
        target.peakForce_TextView = null;
        target.tut_TextView = null;
        target.activeTime_TextView = null;
        target.peakPower_TextView = null;
        target.velocity_TextView = null;
    }
}
