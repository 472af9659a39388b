/*
 * ButterKnife binder for BeginCountdownFragment. It finds the required timer TextView in the
 * fragment's view, assigns it to the field, and clears that field on unbind.
 */
package com.dralerio.phone.gym.guided.workout;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class BeginCountdownFragment_ViewBinding implements Unbinder {
  private BeginCountdownFragment target;

  public BeginCountdownFragment_ViewBinding(BeginCountdownFragment target, View source) {
    this.target = target;

    target.timer_TextView = Utils.findRequiredViewAsType(source, R.id.timer_TextView, "field 'timer_TextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BeginCountdownFragment target = this.target;
    // A second unbind throws, so each binder instance can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timer_TextView = null;
  }
}
