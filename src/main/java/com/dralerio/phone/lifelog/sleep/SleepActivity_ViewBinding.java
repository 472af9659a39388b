/*
 * Attaches the activity's list and progress container views. The one-argument constructor searches
 * from the window's decor view, so ButterKnife.bind(this) in onCreate must follow setContentView.
 * Each lookup throws if its id is missing or the view has the wrong type.
 */
package com.dralerio.phone.lifelog.sleep;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class SleepActivity_ViewBinding implements Unbinder {
  private SleepActivity target;

  public SleepActivity_ViewBinding(SleepActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SleepActivity_ViewBinding(SleepActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ProgressBar_Constraint = Utils.findRequiredViewAsType(source, com.dralerio.phone.R.id.ProgressBar_Constraint, "field 'ProgressBar_Constraint'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SleepActivity target = this.target;
    // A second unbind fails here, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ProgressBar_Constraint = null;
  }
}
