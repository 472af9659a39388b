/*
 * Links the fields of a LastSetStatistics holder to the views in its layout, and later releases
 * them. The constructor looks up each view by id in the source view, checks that it exists and has
 * the expected type, and stores it in the matching field. unbind nulls the same fields so the
 * holder no longer keeps the views. It may run once per binding.
 */
package com.dralerio.phone.gym.freestyle_hr.view;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class PreviousSetRecyclerAdapter$LastSetStatistics_ViewBinding implements Unbinder {
  private PreviousSetRecyclerAdapter.LastSetStatistics target;

  public PreviousSetRecyclerAdapter$LastSetStatistics_ViewBinding(PreviousSetRecyclerAdapter.LastSetStatistics target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type. The quoted text names
    // the field in that error.
    target.lastSetStats_CL = Utils.findRequiredViewAsType(source, R.id.lastSetStats_CL, "field 'lastSetStats_CL'", ConstraintLayout.class);
    target.OneRepMax_TextView = Utils.findRequiredViewAsType(source, R.id.OneRepMax_TextView, "field 'OneRepMax_TextView'", TextView.class);
    target.peak_force_value_TextView = Utils.findRequiredViewAsType(source, R.id.peak_force_value_TextView, "field 'peak_force_value_TextView'", TextView.class);
    target.tut_value_TextView = Utils.findRequiredViewAsType(source, R.id.tut_value_TextView, "field 'tut_value_TextView'", TextView.class);
    target.activetime_value_TextView = Utils.findRequiredViewAsType(source, R.id.activetime_value_TextView, "field 'activetime_value_TextView'", TextView.class);
    target.peak_power_value_TextView = Utils.findRequiredViewAsType(source, R.id.peak_power_value_TextView, "field 'peak_power_value_TextView'", TextView.class);
    target.velocity_value_TextView = Utils.findRequiredViewAsType(source, R.id.velocity_value_TextView, "field 'velocity_value_TextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PreviousSetRecyclerAdapter.LastSetStatistics target = this.target;
    // A second unbind finds the target already cleared and fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lastSetStats_CL = null;
    target.OneRepMax_TextView = null;
    target.peak_force_value_TextView = null;
    target.tut_value_TextView = null;
    target.activetime_value_TextView = null;
    target.peak_power_value_TextView = null;
    target.velocity_value_TextView = null;
  }
}
