/*
 * ButterKnife binder for GuidedWeekDetailFragment: finds the required day list in the fragment's
 * view and clears it on unbind.
 */
package com.dralerio.phone.gym.guided;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

/**
 * Created with the fragment and its inflated view; unbind must be called once when that view goes
 * away.
 */
public class GuidedWeekDetailFragment_ViewBinding implements Unbinder {
  private GuidedWeekDetailFragment target;

  /**
   * Annotated for the main thread, where views may be looked up.
   */
  @UiThread
  public GuidedWeekDetailFragment_ViewBinding(GuidedWeekDetailFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming 'recyclerView' if the layout has no RecyclerView with
    // this id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GuidedWeekDetailFragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of working on a cleared
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
