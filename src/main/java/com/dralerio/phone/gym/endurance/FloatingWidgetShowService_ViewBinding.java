/*
 * Fills FloatingWidgetShowService's heart-rate and calorie TextViews with views found by ID in the
 * overlay, and clears both on unbind, which may run only once.
 */
package com.dralerio.phone.gym.endurance;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class FloatingWidgetShowService_ViewBinding implements Unbinder {
  private FloatingWidgetShowService target;

  /**
   * source is the inflated overlay that the service's onCreate passes to ButterKnife.bind; both
   * views must exist in it, or the lookup throws an exception that names the missing field.
   */
  public FloatingWidgetShowService_ViewBinding(FloatingWidgetShowService target, View source) {
    this.target = target;

    target.hrValue_TextView = Utils.findRequiredViewAsType(source, R.id.hrValue_TextView, "field 'hrValue_TextView'", TextView.class);
    target.calsValue_TextView = Utils.findRequiredViewAsType(source, R.id.calsValue_TextView, "field 'calsValue_TextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FloatingWidgetShowService target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hrValue_TextView = null;
    target.calsValue_TextView = null;
  }
}
