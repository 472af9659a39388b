/*
 * Resolves and clears the six views of a WorkoutsViewHolder. The constructor looks each id up in
 * the card view and assigns the view to the holder. unbind nulls those fields so a detached holder
 * keeps no view references.
 */
package com.dralerio.phone.home.summary.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class WorkoutsViewHolder_ViewBinding implements Unbinder {
  private WorkoutsViewHolder target;

  @UiThread
  public WorkoutsViewHolder_ViewBinding(WorkoutsViewHolder target, View source) {
    this.target = target;

    // Looked up first and checked as a LinearLayout; a missing id or another widget type throws,
    // with the field named in the message.
    target.CardClick_LinearLayout = Utils.findRequiredViewAsType(source,
            R.id.CardClick_LinearLayout, "field 'CardClick_LinearLayout'", LinearLayout
                    .class);
    target.summaryTime_TextView = Utils.findRequiredViewAsType(source, R.id.summaryTime_TextView,
            "field 'summaryTime_TextView'", TextView.class);
    target.ResultID_TextView = Utils.findRequiredViewAsType(source, R.id.ResultID_TextView,
            "field 'ResultID_TextView'", TextView.class);
    // Duration, calories and heart rate are found by the summary_* ids, which differ from the
    // field names.
    target.summaryDuration_TextView = Utils.findRequiredViewAsType(source, R.id.summary_duration,
            "field 'summaryDuration_TextView'", TextView.class);
    target.summaryCalories_TextView = Utils.findRequiredViewAsType(source, R.id.summary_calories,
            "field 'summaryCalories_TextView'", TextView.class);
    target.summaryHeartRate_TextView = Utils.findRequiredViewAsType(source, R.id.summary_heartRate,
            "field 'summaryHeartRate_TextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutsViewHolder target = this.target;
    // Clearing target before the fields makes a repeat unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same six fields the constructor set.
    target.CardClick_LinearLayout = null;
    target.summaryTime_TextView = null;
    target.ResultID_TextView = null;
    target.summaryDuration_TextView = null;
    target.summaryCalories_TextView = null;
    target.summaryHeartRate_TextView = null;
  }
}
