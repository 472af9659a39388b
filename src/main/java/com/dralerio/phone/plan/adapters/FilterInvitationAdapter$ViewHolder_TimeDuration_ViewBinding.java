/*
 * Links a duration row holder to its inflated row. The holder's radioButton field gets the
 * required radio button, and each debounced tap on it calls the holder's onitemclick. unbind
 * clears the field and the listener, and it throws if the binding was already cleared.
 */
package com.dralerio.phone.plan.adapters;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class FilterInvitationAdapter$ViewHolder_TimeDuration_ViewBinding implements Unbinder {
  private FilterInvitationAdapter.ViewHolder_TimeDuration target;

  /**
   * Holds the clicked view so that unbind can remove its listener later.
   */
  private View view2131363900;

  @UiThread
  public FilterInvitationAdapter$ViewHolder_TimeDuration_ViewBinding(
      final FilterInvitationAdapter.ViewHolder_TimeDuration target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.radio_items_goal, "field 'radioButton' and method 'onitemclick'");
    // castView fails with an exception if the view under this id is not a RadioButton.
    target.radioButton = Utils.castView(view, R.id.radio_items_goal, "field 'radioButton'", RadioButton.class);
    view2131363900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onitemclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterInvitationAdapter.ViewHolder_TimeDuration target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the holder's field, so any later call hits the check above.
    this.target = null;

    target.radioButton = null;

    view2131363900.setOnClickListener(null);
    view2131363900 = null;
  }
}
