/*
 * Connects an exercise-row holder's five view fields to the views with matching ids in its row,
 * and releases them again. The constructor looks up each field with Utils.findRequiredViewAsType,
 * which fails when a required id is absent or the view has another type. unbind must follow the
 * constructor once, because it clears the stored holder before nulling the holder's fields.
 */
package com.dralerio.phone.gym.result;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class ChronologicalRecyclerviewAdapter$ExerciseListViewHolder_ViewBinding implements Unbinder {
  private ChronologicalRecyclerviewAdapter.ExerciseListViewHolder target;

  @UiThread
  public ChronologicalRecyclerviewAdapter$ExerciseListViewHolder_ViewBinding(
      ChronologicalRecyclerviewAdapter.ExerciseListViewHolder target, View source) {
    this.target = target;

    // The quoted text only names the field in the error raised when the view is missing or has the
    // wrong type.
    target.setHeader_LL = Utils.findRequiredViewAsType(source, R.id.setHeader_LL, "field 'setHeader_LL'", LinearLayout.class);
    target.tvOrderExerciseName = Utils.findRequiredViewAsType(source, R.id.order_ExerciseName_TextView, "field 'tvOrderExerciseName'", TextView.class);
    target.tvOrderReps = Utils.findRequiredViewAsType(source, R.id.orderReps_TextView, "field 'tvOrderReps'", TextView.class);
    target.tvOrderCal = Utils.findRequiredViewAsType(source, R.id.orderCal_TextView, "field 'tvOrderCal'", TextView.class);
    target.tvOrderHR = Utils.findRequiredViewAsType(source, R.id.orderHR_TextView, "field 'tvOrderHR'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChronologicalRecyclerviewAdapter.ExerciseListViewHolder target = this.target;
    // Because target was nulled by the first call, a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setHeader_LL = null;
    target.tvOrderExerciseName = null;
    target.tvOrderReps = null;
    target.tvOrderCal = null;
    target.tvOrderHR = null;
  }
}
