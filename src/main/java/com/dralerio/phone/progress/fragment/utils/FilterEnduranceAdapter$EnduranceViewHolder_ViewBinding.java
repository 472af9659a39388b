/*
 * Wires one filter row's view to its holder. The constructor finds the radio button by id, assigns
 * it to the holder's filterType_RB field and attaches a debounced click listener that calls
 * onRBClick. unbind reverses this by clearing the field and the listener, and it may run only
 * once: a second call throws IllegalStateException.
 */
package com.dralerio.phone.progress.fragment.utils;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class FilterEnduranceAdapter$EnduranceViewHolder_ViewBinding implements Unbinder {
  private FilterEnduranceAdapter.EnduranceViewHolder target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view7f0a0447;

  @UiThread
  public FilterEnduranceAdapter$EnduranceViewHolder_ViewBinding(
      FilterEnduranceAdapter.EnduranceViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.filterType_RB, "field 'filterType_RB' and method 'onRBClick'");
    target.filterType_RB = Utils.castView(view, R.id.filterType_RB, "field 'filterType_RB'", RadioButton.class);
    view7f0a0447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRBClick();
      }
    });
  }

  @Override
  public void unbind() {
    FilterEnduranceAdapter.EnduranceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterType_RB = null;

    view7f0a0447.setOnClickListener(null);
    view7f0a0447 = null;
  }
}
