/*
 * Resolves and clears the four text views of a SmartScaleViewHolder. The constructor looks each id
 * up in the row view and stores the view in the holder's field. unbind nulls those fields so the
 * holder keeps no references to the views.
 */
package com.dralerio.phone.home.summary.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class SmartScaleViewHolder_ViewBinding implements Unbinder {
  private SmartScaleViewHolder target;

  @UiThread
  public SmartScaleViewHolder_ViewBinding(SmartScaleViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is missing or the view there
    // is not a TextView.
    target.title_TextView = Utils.findRequiredViewAsType(source, R.id.title_TextView,
            "field 'title_TextView'", TextView.class);
    target.weight_TextView = Utils.findRequiredViewAsType(source, R.id.weight_TextView,
            "field 'weight_TextView'", TextView.class);
    target.bodyFat_TextView = Utils.findRequiredViewAsType(source, R.id.bodyFat_TextView,
            "field 'bodyFat_TextView'", TextView.class);
    target.bmr_TextView = Utils.findRequiredViewAsType(source, R.id.bmr_TextView,
            "field 'bmr_TextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartScaleViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_TextView = null;
    target.weight_TextView = null;
    target.bodyFat_TextView = null;
    target.bmr_TextView = null;
  }
}
