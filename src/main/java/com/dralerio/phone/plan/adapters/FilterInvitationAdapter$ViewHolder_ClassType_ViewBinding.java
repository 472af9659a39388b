/*
 * Connects a class-type row holder to its layout. The constructor finds the required radio button,
 * stores it in the holder, and sends its debounced clicks to the holder's click method. unbind
 * undoes both steps and may run only once.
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

public class FilterInvitationAdapter$ViewHolder_ClassType_ViewBinding implements Unbinder {
  private FilterInvitationAdapter.ViewHolder_ClassType target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was attached to.
   */
  private View view2131363900;

  @UiThread
  public FilterInvitationAdapter$ViewHolder_ClassType_ViewBinding(
      final FilterInvitationAdapter.ViewHolder_ClassType target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the message names the field and
    // method.
    view = Utils.findRequiredView(source, R.id.radio_items_goal, "field 'radioButton' and method 'onitemclick'");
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
    FilterInvitationAdapter.ViewHolder_ClassType target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButton = null;

    view2131363900.setOnClickListener(null);
    view2131363900 = null;
  }
}
