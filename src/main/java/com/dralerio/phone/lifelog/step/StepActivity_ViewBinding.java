/*
 * Looks up StepActivity's recycler view, empty-state view and app bar logo in a root view and
 * assigns them to the activity's fields. Unbind nulls them again.
 */
package com.dralerio.phone.lifelog.step;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class StepActivity_ViewBinding implements Unbinder {
  private StepActivity target;

  public StepActivity_ViewBinding(StepActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public StepActivity_ViewBinding(StepActivity target, View source) {
    this.target = target;

    target.recyclerViewSteps = Utils.findRequiredViewAsType(source, R.id.rv_daily_calories, "field 'recyclerViewSteps'", RecyclerView.class);
    target.view = Utils.findRequiredView(source, R.id.ll_par, "field 'view'");
    target.appBarLogo_ImageView = Utils.findRequiredViewAsType(source, R.id.appBarLogo_ImageView, "field 'appBarLogo_ImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    StepActivity target = this.target;
    // A second unbind throws, because the target reference was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewSteps = null;
    target.view = null;
    target.appBarLogo_ImageView = null;
  }
}
