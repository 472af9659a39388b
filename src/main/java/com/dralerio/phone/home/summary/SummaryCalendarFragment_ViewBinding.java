/*
 * ButterKnife binding for SummaryCalendarFragment. The constructor assigns the month header
 * TextView, the CompactCalendarView and the sessions RecyclerView from the fragment's root view.
 * unbind nulls all three fields and then refuses a second call. The fragment stores the returned
 * Unbinder and calls unbind in onDestroyView.
 */
package com.dralerio.phone.home.summary;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;

public class SummaryCalendarFragment_ViewBinding implements Unbinder {
  private SummaryCalendarFragment target;

  @UiThread
  public SummaryCalendarFragment_ViewBinding(SummaryCalendarFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has a different view class, so the layout must
    // hold all three views.
    target.monthName_TextView = Utils.findRequiredViewAsType(source, R.id.monthName_TextView, "field 'monthName_TextView'", TextView.class);
    target.compactCalendarView = Utils.findRequiredViewAsType(source, R.id.compactCalendarView, "field 'compactCalendarView'", CompactCalendarView.class);
    target.sessions_RecyclerView = Utils.findRequiredViewAsType(source, R.id.sessions_RecyclerView, "field 'sessions_RecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SummaryCalendarFragment target = this.target;
    // Throwing here stops a second onDestroyView pass from clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monthName_TextView = null;
    target.compactCalendarView = null;
    target.sessions_RecyclerView = null;
  }
}
