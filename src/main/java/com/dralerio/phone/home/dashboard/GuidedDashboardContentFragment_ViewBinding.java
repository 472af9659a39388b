/*
 * Binds the fragment's three text views and its activate button from an inflated layout, and
 * routes button clicks to onActivateClick. The constructor and unbind work as a pair. unbind may
 * run only once, and afterwards the target's view fields are null and the button has no listener.
 */
package com.dralerio.phone.home.dashboard;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class GuidedDashboardContentFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null means the bindings have already been released.
   */
  private GuidedDashboardContentFragment target;

  /**
   * Kept apart from the target's btnActivate field so unbind can still remove the click listener
   * after that field is cleared.
   */
  private View view7f0a01d4;

  @UiThread
  public GuidedDashboardContentFragment_ViewBinding(final GuidedDashboardContentFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvProgramName = Utils.findRequiredViewAsType(source, R.id.tv_program_name, "field 'tvProgramName'", TextView.class);
    target.tvLastPerformOn = Utils.findRequiredViewAsType(source, R.id.tv_last_perform, "field 'tvLastPerformOn'", TextView.class);
    target.tvProgramStatus = Utils.findRequiredViewAsType(source, R.id.tv_program_status, "field 'tvProgramStatus'", TextView.class);
    // The button is found once as a plain View, so the same reference serves both the typed field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_activate, "field 'btnActivate' and method 'onActivateClick'");
    target.btnActivate = Utils.castView(view, R.id.btn_activate, "field 'btnActivate'", Button.class);
    view7f0a01d4 = view;
    // The listener holds a reference to target, which is why unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActivateClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidedDashboardContentFragment target = this.target;
    // A second unbind call fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProgramName = null;
    target.tvLastPerformOn = null;
    target.tvProgramStatus = null;
    target.btnActivate = null;

    view7f0a01d4.setOnClickListener(null);
    view7f0a01d4 = null;
  }
}
