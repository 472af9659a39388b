/*
 * Looks up the four nutrient labels by ID in the diet dashboard's root view and stores them in the
 * fragment's fields; unbind clears them again. A missing ID, or a view that is not a TextView,
 * makes the constructor throw. A second unbind throws IllegalStateException because target is
 * already null.
 */
package com.dralerio.phone.home.dashboard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class DietDashBoard_ViewBinding implements Unbinder {
  private DietDashBoard target;

  public DietDashBoard_ViewBinding(DietDashBoard target, View source) {
    this.target = target;

    target.txtProtine = Utils.findRequiredViewAsType(source, R.id.txtdis_protine, "field 'txtProtine'", TextView.class);
    target.txtFat = Utils.findRequiredViewAsType(source, R.id.txtdisfat, "field 'txtFat'", TextView.class);
    target.txtDisCarbs = Utils.findRequiredViewAsType(source, R.id.txtdiscarbs, "field 'txtDisCarbs'", TextView.class);
    target.txtDisCalories = Utils.findRequiredViewAsType(source, R.id.txtdiscaloies, "field 'txtDisCalories'", TextView.class);
  }

  @Override
  public void unbind() {
    DietDashBoard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtProtine = null;
    target.txtFat = null;
    target.txtDisCarbs = null;
    target.txtDisCalories = null;
  }
}
