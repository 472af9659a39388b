/*
 * Assigns the picker, label, radio group, both radio buttons and the Next button of
 * UserTypeFragment from its inflated view, and sends Next clicks to gotoNext. Each lookup throws
 * if its id is missing or of the wrong type, so the layout must hold all six views. unbind
 * reverses this: it nulls the fields and removes the click listener, and it throws if called
 * twice.
 */
package com.dralerio.phone.login;

import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class UserTypeFragment_ViewBinding implements Unbinder {
  private UserTypeFragment target;

  /**
   * Keeps the Next button so unbind can detach its click listener.
   */
  private View view7f0a077d;

  @UiThread
  public UserTypeFragment_ViewBinding(final UserTypeFragment target, View source) {
    this.target = target;

    View view;
    target.picker = Utils.findRequiredViewAsType(source, R.id.type_NumberPicker, "field 'picker'", NumberPicker.class);
    target.select_TextView = Utils.findRequiredViewAsType(source, R.id.select_TextView, "field 'select_TextView'", TextView.class);
    target.userType_RG = Utils.findRequiredViewAsType(source, R.id.userType_RG, "field 'userType_RG'", RadioGroup.class);
    target.directUser_RB = Utils.findRequiredViewAsType(source, R.id.directUser_RB, "field 'directUser_RB'", RadioButton.class);
    target.corporateEmployee_RB = Utils.findRequiredViewAsType(source, R.id.corporateEmployee_RB, "field 'corporateEmployee_RB'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.next_Button, "field 'next_Button' and method 'gotoNext'");
    target.next_Button = Utils.castView(view, R.id.next_Button, "field 'next_Button'", Button.class);
    view7f0a077d = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // fast double tap calls gotoNext once and does not open ProfileActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picker = null;
    target.select_TextView = null;
    target.userType_RG = null;
    target.directUser_RB = null;
    target.corporateEmployee_RB = null;
    target.next_Button = null;

    view7f0a077d.setOnClickListener(null);
    view7f0a077d = null;
  }
}
