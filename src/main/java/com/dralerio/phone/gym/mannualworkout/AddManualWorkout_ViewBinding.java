/*
 * Attaches AddManualWorkout's five input fields to views under a root and sends clicks on the date
 * field, the time field and the create button to the activity. The date and time fields are both
 * stored and made clickable, so tapping them opens pickers. unbind nulls the fields, detaches the
 * three listeners and may run only once.
 */
package com.dralerio.phone.gym.mannualworkout;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;
import com.google.android.material.textfield.TextInputEditText;

public class AddManualWorkout_ViewBinding implements Unbinder {
  private AddManualWorkout target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View view7f0a03cb;

  private View view7f0a03e2;

  private View view7f0a01dc;

  public AddManualWorkout_ViewBinding(AddManualWorkout target) {
    // Roots the lookups at the decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public AddManualWorkout_ViewBinding(final AddManualWorkout target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. castView then checks that the view
    // is a TextInputEditText.
    view = Utils.findRequiredView(source, R.id.ed_date, "field 'edDate' and method 'dateClick'");
    target.edDate = Utils.castView(view, R.id.ed_date, "field 'edDate'", TextInputEditText.class);
    view7f0a03cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.dateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_time, "field 'edTime' and method 'onTimeClick'");
    target.edTime = Utils.castView(view, R.id.ed_time, "field 'edTime'", TextInputEditText.class);
    view7f0a03e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTimeClick();
      }
    });
    target.edAvgHr = Utils.findRequiredViewAsType(source, R.id.ed_avg_hr, "field 'edAvgHr'", TextInputEditText.class);
    target.edCalBurned = Utils.findRequiredViewAsType(source, R.id.ed_cal, "field 'edCalBurned'", TextInputEditText.class);
    target.edWorkoutName = Utils.findRequiredViewAsType(source, R.id.ed_workout_name, "field 'edWorkoutName'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_create, "method 'onCreateSession'");
    view7f0a01dc = view;
    // Debounced, so repeat clicks that arrive before the main thread next runs are dropped and do
    // not start onCreateSession again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCreateSession();
      }
    });
  }

  @Override
  public void unbind() {
    AddManualWorkout target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes a second unbind throw.
    this.target = null;

    target.edDate = null;
    target.edTime = null;
    target.edAvgHr = null;
    target.edCalBurned = null;
    target.edWorkoutName = null;

    view7f0a03cb.setOnClickListener(null);
    view7f0a03cb = null;
    view7f0a03e2.setOnClickListener(null);
    view7f0a03e2 = null;
    view7f0a01dc.setOnClickListener(null);
    view7f0a01dc = null;
  }
}
