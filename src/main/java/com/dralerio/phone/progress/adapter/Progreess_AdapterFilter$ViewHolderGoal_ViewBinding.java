/*
 * Wires a ViewHolderGoal to its inflated row. The constructor finds the required radio button by
 * id and fails if it is missing or is not a RadioButton. It then assigns the button to the
 * holder's field and sends debounced clicks to onitemclick. unbind clears the field and the
 * listener, and throws if it is called twice.
 */
package com.dralerio.phone.progress.adapter;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class Progreess_AdapterFilter$ViewHolderGoal_ViewBinding implements Unbinder {
  private Progreess_AdapterFilter.ViewHolderGoal target;

  private View radioItemView;

  @UiThread
  public Progreess_AdapterFilter$ViewHolderGoal_ViewBinding(Progreess_AdapterFilter.ViewHolderGoal target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.radio_items_goal, "field 'radioButton' and method 'onitemclick'");
    target.radioButton = Utils.castView(view, R.id.radio_items_goal, "field 'radioButton'", RadioButton.class);
    radioItemView = view;
    // The listener calls the holder captured at construction, so clicks reach the muscle selection
    // logic until unbind removes the listener.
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
    Progreess_AdapterFilter.ViewHolderGoal target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButton = null;

    radioItemView.setOnClickListener(null);
    radioItemView = null;
  }
}
