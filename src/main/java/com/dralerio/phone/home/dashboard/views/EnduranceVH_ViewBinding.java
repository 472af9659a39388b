/*
 * ButterKnife-style binding for EnduranceVH. The constructor assigns the holder's background image
 * and title text view from the source view, and unbind nulls both fields. Its lookups and its
 * clearing work the same way as the nested-holder binding above.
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

public class EnduranceVH_ViewBinding implements Unbinder {
  private EnduranceVH target;

  @UiThread
  public EnduranceVH_ViewBinding(EnduranceVH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is absent or has the wrong view class.
    target.background_ImageView = Utils.findRequiredViewAsType(source, R.id.background_ImageView, "field 'background_ImageView'", ImageView.class);
    target.enduranceTitle_TextView = Utils.findRequiredViewAsType(source, R.id.enduranceTitle_TextView, "field 'enduranceTitle_TextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnduranceVH target = this.target;
    // The binding can be cleared only once; any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background_ImageView = null;
    target.enduranceTitle_TextView = null;
  }
}
