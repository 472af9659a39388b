/*
 * Resolves and clears the six views of a WorkoutSessionViewHolder. The constructor finds each one
 * by id in the row view and writes it into the holder's field. unbind nulls those fields and the
 * stored target, so the holder keeps no view references afterwards.
 */
package com.dralerio.phone.home.summary.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class WorkoutSessionViewHolder_ViewBinding implements Unbinder {
  private WorkoutSessionViewHolder target;

  @UiThread
  public WorkoutSessionViewHolder_ViewBinding(WorkoutSessionViewHolder target, View source) {
    this.target = target;

    // The description string, split across two literals, names the field in the error raised when
    // an id is missing or the view there has another type.
    target.WSTime_TextView = Utils.findRequiredViewAsType(source, R.id.WSTime_TextView, "field "
            + "'WSTime_TextView'", TextView.class);
    target.WS_ID_TextView = Utils.findRequiredViewAsType(source, R.id.WS_ID_TextView, "field " +
            "'WS_ID_TextView'", TextView.class);
    target.WS_duration = Utils.findRequiredViewAsType(source, R.id.WS_duration, "field " +
            "'WS_duration'", TextView.class);
    target.WS_calories = Utils.findRequiredViewAsType(source, R.id.WS_calories, "field " +
            "'WS_calories'", TextView.class);
    target.WS_heartRate = Utils.findRequiredViewAsType(source, R.id.WS_heartRate, "field " +
            "'WS_heartRate'", TextView.class);
    // The delete control is checked as an ImageView, so a different widget under this id fails
    // here.
    target.WS_DeleteImageView = Utils.findRequiredViewAsType(source, R.id.WS_DeleteImageView,
            "field 'WS_DeleteImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutSessionViewHolder target = this.target;
    // target is cleared first, so a second unbind call throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the six fields the constructor assigned.
    target.WSTime_TextView = null;
    target.WS_ID_TextView = null;
    target.WS_duration = null;
    target.WS_calories = null;
    target.WS_heartRate = null;
    target.WS_DeleteImageView = null;
  }
}
