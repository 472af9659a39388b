/*
 * Finds the fragment's required RecyclerView when the binding is created and clears it on unbind;
 * a second unbind throws.
 */
package com.dralerio.phone.gym.freestyle_hr;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

/**
 * ButterKnife binding for RestFragment: the list of the sets finished so far.
 */
public class RestFragment_ViewBinding implements Unbinder {
  private RestFragment target;

  public RestFragment_ViewBinding(RestFragment target, View source) {
    this.target = target;

    // This throws IllegalStateException naming 'recyclerView' if the layout has no RecyclerView
    // with this id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
