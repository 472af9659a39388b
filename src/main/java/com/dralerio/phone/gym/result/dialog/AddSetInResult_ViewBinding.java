/*
 * Looks up each of AddSetInResult's views by id in the dialog window and stores them in the
 * dialog's package-visible fields. It also wires the close, add and cancel buttons to onCancel,
 * btnAdd and onDismiss through debouncing click listeners. unbind undoes all of this once, and a
 * second call throws.
 */
package com.dralerio.phone.gym.result.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class AddSetInResult_ViewBinding implements Unbinder {
  private AddSetInResult target;

  private View imgCloseView;

  private View btnAddView;

  private View btnCancelView;

  /**
   * Uses the window's decor view, so it must run after setContentView, as onCreate does.
   */
  public AddSetInResult_ViewBinding(AddSetInResult target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddSetInResult_ViewBinding(final AddSetInResult target, View source) {
    this.target = target;

    View view;
    // The description text is used in the exception thrown when the id is not found in the layout.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onCancel'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // The debouncing listener ignores extra clicks that arrive while one click is being handled,
    // which keeps a double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    target.spinnerMuscle = Utils.findRequiredViewAsType(source, R.id.spinner_muscle, "field 'spinnerMuscle'", Spinner.class);
    target.spinnerExercise = Utils.findRequiredViewAsType(source, R.id.spinner_exercise, "field 'spinnerExercise'", Spinner.class);
    target.edReps = Utils.findRequiredViewAsType(source, R.id.ed_reps_per_set, "field 'edReps'", EditText.class);
    target.edWeight = Utils.findRequiredViewAsType(source, R.id.ed_weight, "field 'edWeight'", EditText.class);
    target.radioGroupExerciseType = Utils.findRequiredViewAsType(source, R.id.radio_group_exercise_type, "field 'radioGroupExerciseType'", RadioGroup.class);
    target.rbReps = Utils.findRequiredViewAsType(source, R.id.radio_reps, "field 'rbReps'", RadioButton.class);
    target.rbTime = Utils.findRequiredViewAsType(source, R.id.radio_time, "field 'rbTime'", RadioButton.class);
    target.edSetDuration = Utils.findRequiredViewAsType(source, R.id.ed_set_duration, "field 'edSetDuration'", EditText.class);
    target.edRestTimeInSet = Utils.findRequiredViewAsType(source, R.id.ed_rest_time_set, "field 'edRestTimeInSet'", EditText.class);
    // The add and cancel buttons have no field on the dialog; only their views are kept here so
    // unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'btnAdd'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onDismiss'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDismiss();
      }
    });
  }

  @Override
  public void unbind() {
    AddSetInResult target = this.target;
    // target is cleared before the fields are released, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.spinnerMuscle = null;
    target.spinnerExercise = null;
    target.edReps = null;
    target.edWeight = null;
    target.radioGroupExerciseType = null;
    target.rbReps = null;
    target.rbTime = null;
    target.edSetDuration = null;
    target.edRestTimeInSet = null;

    // Removing the listeners drops their references to the dialog.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
