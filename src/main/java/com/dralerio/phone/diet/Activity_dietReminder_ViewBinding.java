/*
 * Binds Activity_dietReminder's five meal check boxes and reminder radio button from the given
 * view tree and routes taps on the back arrow to onClick; unbind clears the fields and detaches
 * that listener.
 */
package com.dralerio.phone.diet;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class Activity_dietReminder_ViewBinding implements Unbinder {
  private Activity_dietReminder target;

  private View view7f0a0144;

  public Activity_dietReminder_ViewBinding(Activity_dietReminder target) {
    // Uses the decor view as the root, so the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public Activity_dietReminder_ViewBinding(final Activity_dietReminder target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if its id is missing or the view has
    // another type, so a layout change surfaces at bind time.
    target.chkBrackfast = Utils.findRequiredViewAsType(source, R.id.chkbrackfast, "field 'chkBrackfast'", CheckBox.class);
    target.chkMorningsnack = Utils.findRequiredViewAsType(source, R.id.chkmornigsnack, "field 'chkMorningsnack'", CheckBox.class);
    target.chkLunch = Utils.findRequiredViewAsType(source, R.id.chklunch, "field 'chkLunch'", CheckBox.class);
    target.chkEvenningsnack = Utils.findRequiredViewAsType(source, R.id.chkevenningsnack, "field 'chkEvenningsnack'", CheckBox.class);
    target.chkDinner = Utils.findRequiredViewAsType(source, R.id.chkdinnerDinner, "field 'chkDinner'", CheckBox.class);
    target.radioReinderme = Utils.findRequiredViewAsType(source, R.id.radioreminder, "field 'radioReinderme'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.backarrow_reminder, "method 'onClick'");
    // Stored so unbind can later remove the listener from this same view.
    view7f0a0144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    Activity_dietReminder target = this.target;
    // Calling unbind a second time throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chkBrackfast = null;
    target.chkMorningsnack = null;
    target.chkLunch = null;
    target.chkEvenningsnack = null;
    target.chkDinner = null;
    target.radioReinderme = null;

    view7f0a0144.setOnClickListener(null);
    view7f0a0144 = null;
  }
}
