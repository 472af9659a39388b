/*
 * Binds the holder's one text view by looking it up in the row view when constructed, and clears
 * it on unbind. Construction must come first, and unbind may run only once: a second call finds
 * the target already null and throws.
 */
package com.dralerio.phone.diet.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class FreqSearchedFoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FreqSearchedFoodAdapter.ViewHolder target;

  @UiThread
  public FreqSearchedFoodAdapter$ViewHolder_ViewBinding(FreqSearchedFoodAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Butter Knife throws if the layout has no view with this id or that view is not a TextView,
    // and the message names the field.
    target.txtitemsname = Utils.findRequiredViewAsType(source, R.id.txtitemsname, "field 'txtitemsname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreqSearchedFoodAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtitemsname = null;
  }
}
