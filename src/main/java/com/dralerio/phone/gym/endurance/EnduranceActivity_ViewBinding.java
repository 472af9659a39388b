/*
 * Fills EnduranceActivity's container1_Fragment field with the FrameLayout found by ID and clears
 * that field on unbind.
 */
package com.dralerio.phone.gym.endurance;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class EnduranceActivity_ViewBinding implements Unbinder {
  private EnduranceActivity target;

  public EnduranceActivity_ViewBinding(EnduranceActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // as onCreate does before it binds.
    this(target, target.getWindow().getDecorView());
  }

  public EnduranceActivity_ViewBinding(EnduranceActivity target, View source) {
    this.target = target;

    target.container1_Fragment = Utils.findRequiredViewAsType(source, R.id.container1_Fragment, "field 'container1_Fragment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    EnduranceActivity target = this.target;
    // A second unbind throws an exception instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container1_Fragment = null;
  }
}
