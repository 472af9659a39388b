/*
 * ButterKnife binding for EnduranceContainerFragment: the constructor fills the RecyclerView field
 * from the inflated view, and unbind clears it again.
 */
package com.dralerio.phone.home.dashboard.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class EnduranceContainerFragment_ViewBinding implements Unbinder {
  private EnduranceContainerFragment target;

  @UiThread
  public EnduranceContainerFragment_ViewBinding(EnduranceContainerFragment target, View source) {
    this.target = target;

    // If the id is not found or the view is not a RecyclerView, this throws instead of leaving the
    // field null.
    target.enduranceWorkouts_RecyclerView = Utils.findRequiredViewAsType(source, R.id.enduranceWorkouts_RecyclerView, "field 'enduranceWorkouts_RecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnduranceContainerFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enduranceWorkouts_RecyclerView = null;
  }
}
