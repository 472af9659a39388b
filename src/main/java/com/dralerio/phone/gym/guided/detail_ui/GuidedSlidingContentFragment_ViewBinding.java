/*
 * ButterKnife binder for GuidedSlidingContentFragment. Its constructor looks up the title TextView
 * and the RecyclerView in the inflated view and assigns them to the fragment's package-visible
 * fields. unbind sets those fields back to null.
 */
package com.dralerio.phone.gym.guided.detail_ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class GuidedSlidingContentFragment_ViewBinding implements Unbinder {
  private GuidedSlidingContentFragment target;

  public GuidedSlidingContentFragment_ViewBinding(GuidedSlidingContentFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is of another
    // type.
    target.title_TextView = Utils.findRequiredViewAsType(source, R.id.title_TextView, "field 'title_TextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.dralerio.phone.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GuidedSlidingContentFragment target = this.target;
    // Fails fast on a second unbind instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_TextView = null;
    target.recyclerView = null;
  }
}
