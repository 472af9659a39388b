/*
 * Connects the header holder's single FrameLayout field to the container view by id, and releases
 * it on unbind. After the first unbind the stored holder is null, so any later call throws
 * IllegalStateException.
 */
package com.dralerio.phone.gym.result;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class ChronologicalRecyclerviewAdapter$ProfileHeaderView_ViewBinding implements Unbinder {
  private ChronologicalRecyclerviewAdapter.ProfileHeaderView target;

  @UiThread
  public ChronologicalRecyclerviewAdapter$ProfileHeaderView_ViewBinding(
      ChronologicalRecyclerviewAdapter.ProfileHeaderView target, View source) {
    this.target = target;

    // Binding fails right away if the header layout has no container view of FrameLayout type.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container_1, "field 'mContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChronologicalRecyclerviewAdapter.ProfileHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
  }
}
