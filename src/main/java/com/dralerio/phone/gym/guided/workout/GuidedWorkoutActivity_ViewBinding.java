/*
 * ButterKnife binder for GuidedWorkoutActivity. It resolves the required container FrameLayout and
 * assigns it to the activity. unbind sets the field to null and refuses a second call.
 */
package com.dralerio.phone.gym.guided.workout;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class GuidedWorkoutActivity_ViewBinding implements Unbinder {
  private GuidedWorkoutActivity target;

  /**
   * Searches the window's decor view, which holds the content from setContentView, so the layout
   * must be set before binding.
   */
  public GuidedWorkoutActivity_ViewBinding(GuidedWorkoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuidedWorkoutActivity_ViewBinding(GuidedWorkoutActivity target, View source) {
    this.target = target;

    target.container_FrameLayout = Utils.findRequiredViewAsType(source, R.id.container_FrameLayout, "field 'container_FrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    GuidedWorkoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container_FrameLayout = null;
  }
}
