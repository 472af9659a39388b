/*
 * ButterKnife binding for the nested EnduranceRecyclerAdapter.EnduranceVH holder. The constructor
 * looks up its background image and title text views in the item view, and unbind sets both fields
 * back to null.
 */
package com.dralerio.phone.home.dashboard.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class EnduranceRecyclerAdapter$EnduranceVH_ViewBinding implements Unbinder {
  private EnduranceRecyclerAdapter.EnduranceVH target;

  @UiThread
  public EnduranceRecyclerAdapter$EnduranceVH_ViewBinding(EnduranceRecyclerAdapter.EnduranceVH target,
      View source) {
    this.target = target;

    // Both lookups throw if the id is missing from the inflated item layout, so the small and
    // large layouts must each contain both ids.
    target.background_ImageView = Utils.findRequiredViewAsType(source, R.id.background_ImageView, "field 'background_ImageView'", ImageView.class);
    target.enduranceTitle_TextView = Utils.findRequiredViewAsType(source, R.id.enduranceTitle_TextView, "field 'enduranceTitle_TextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnduranceRecyclerAdapter.EnduranceVH target = this.target;
    // Clearing target first means a repeated unbind fails here rather than nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background_ImageView = null;
    target.enduranceTitle_TextView = null;
  }
}
