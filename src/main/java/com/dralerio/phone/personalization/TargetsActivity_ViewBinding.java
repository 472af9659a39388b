/*
 * Wires TargetsActivity's views to its fields and its submit button to setTargets, and undoes that
 * wiring on unbind. The constructor looks up six required views under source and stores them on
 * the target. It then attaches a debounced click listener to submit_Button and keeps that button
 * in view7f090345 so unbind can detach it. unbind may run only once, and afterwards the activity
 * holds no view references.
 */
package com.dralerio.phone.personalization;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class TargetsActivity_ViewBinding implements Unbinder {
  private TargetsActivity target;

  private View view7f090345;

  @UiThread
  public TargetsActivity_ViewBinding(TargetsActivity target) {
    // With only the activity given, lookup starts at the window's decor view, so the content view
    // must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TargetsActivity_ViewBinding(final TargetsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the string
    // names the field in that error message.
    target.stepsTarget_EditText = Utils.findRequiredViewAsType(source, R.id.stepsTarget_EditText, "field 'stepsTarget_EditText'", EditText.class);
    target.calories_EditText = Utils.findRequiredViewAsType(source, R.id.calories_EditText, "field 'calories_EditText'", EditText.class);
    target.sleep_EditText = Utils.findRequiredViewAsType(source, R.id.sleep_EditText, "field 'sleep_EditText'", EditText.class);
    target.distance_TextView = Utils.findRequiredViewAsType(source, R.id.distance_TextView, "field 'distance_TextView'", TextView.class);
    target.distanceUnit_Spinner = Utils.findRequiredViewAsType(source, R.id.distanceUnit_Spinner, "field 'distanceUnit_Spinner'", Spinner.class);
    target.goal_Spinner = Utils.findRequiredViewAsType(source, R.id.goal_Spinner, "field 'goal_Spinner'", Spinner.class);
    // Here the string names the bound method, because the button is used only as a click source
    // and is stored in no activity field.
    view = Utils.findRequiredView(source, R.id.submit_Button, "method 'setTargets'");
    view7f090345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTargets();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TargetsActivity target = this.target;
    // A second unbind throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stepsTarget_EditText = null;
    target.calories_EditText = null;
    target.sleep_EditText = null;
    target.distance_TextView = null;
    target.distanceUnit_Spinner = null;
    target.goal_Spinner = null;

    view7f090345.setOnClickListener(null);
    view7f090345 = null;
  }
}
