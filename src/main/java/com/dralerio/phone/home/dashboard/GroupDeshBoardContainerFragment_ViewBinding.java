/*
 * Fills the three view fields of GroupDeshBoardContainerFragment by looking up their ids in the
 * inflated layout, and clears them again on unbind.
 */
package com.dralerio.phone.home.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class GroupDeshBoardContainerFragment_ViewBinding implements Unbinder {
  private GroupDeshBoardContainerFragment target;

  @UiThread
  public GroupDeshBoardContainerFragment_ViewBinding(GroupDeshBoardContainerFragment target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_groplist, "field 'recyclerView'", RecyclerView.class);
    target.txtDisText = Utils.findRequiredViewAsType(source, R.id.txtdistext, "field 'txtDisText'", TextView.class);
    target.studioBackground_ImageView = Utils.findRequiredViewAsType(source, R.id.studioBackground_ImageView, "field 'studioBackground_ImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupDeshBoardContainerFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.txtDisText = null;
    target.studioBackground_ImageView = null;
  }
}
