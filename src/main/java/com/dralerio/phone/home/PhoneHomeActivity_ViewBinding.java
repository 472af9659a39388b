/*
 * Binds the three views PhoneHomeActivity marks with @BindView by finding them in a root view and
 * assigning them to the activity's fields. unbind nulls those fields and drops the activity; a
 * second unbind throws IllegalStateException.
 */
package com.dralerio.phone.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class PhoneHomeActivity_ViewBinding implements Unbinder {
  private PhoneHomeActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  public PhoneHomeActivity_ViewBinding(PhoneHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhoneHomeActivity_ViewBinding(PhoneHomeActivity target, View source) {
    this.target = target;

    target.main_container1 = Utils.findRequiredViewAsType(source, R.id.main_container1, "field 'main_container1'", FrameLayout.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BottomNavigationView.class);
    target.workouts_ImageView = Utils.findRequiredViewAsType(source, R.id.workouts_ImageView, "field 'workouts_ImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    PhoneHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_container1 = null;
    target.navigation = null;
    target.workouts_ImageView = null;
  }
}
