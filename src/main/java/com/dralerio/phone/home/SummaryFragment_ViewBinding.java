/*
 * Binds SummaryFragment's views from a given root: seven views go by type into fields, the refresh
 * button goes into a field and to onRefreshClick, and the calendar image goes only to
 * toggleCalendarView. Both click handlers are ButterKnife DebouncingOnClickListener instances,
 * which ignore further clicks until the main thread has handled the first. unbind nulls every
 * field, detaches both listeners and drops the fragment, and calling it twice throws
 * IllegalStateException.
 */
package com.dralerio.phone.home;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.melnykov.fab.FloatingActionButton;

public class SummaryFragment_ViewBinding implements Unbinder {
  private SummaryFragment target;

  /**
   * Kept only so unbind can remove the click listener; unlike the refresh button, the calendar
   * image has no field in the fragment.
   */
  private View viewRefreshButton;

  private View viewCalenderImage;

  /**
   * target is final because the anonymous click listeners call its methods.
   */
  public SummaryFragment_ViewBinding(final SummaryFragment target, View source) {
    this.target = target;

    View view;
    target.rootCL = Utils.findRequiredViewAsType(source, R.id.root_CL, "field 'rootCL'", ConstraintLayout.class);
    target.compactCalendarView = Utils.findRequiredViewAsType(source, R.id.compactcalendar_view, "field 'compactCalendarView'", CompactCalendarView.class);
    target.txtdisdate = Utils.findRequiredViewAsType(source, R.id.txtdisdate, "field 'txtdisdate'", TextView.class);
    target.downloading_CL = Utils.findRequiredViewAsType(source, R.id.downloading_CL, "field 'downloading_CL'", ConstraintLayout.class);
    target.downloading_ProgressBar = Utils.findRequiredViewAsType(source, R.id.downloading_ProgressBar, "field 'downloading_ProgressBar'", ProgressBar.class);
    target.downloading_TextView = Utils.findRequiredViewAsType(source, R.id.downloading_TextView, "field 'downloading_TextView'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // findRequiredView throws when the id is absent, and its message names both the field and the
    // method that need the view.
    view = Utils.findRequiredView(source, R.id.refresh_button, "field 'refreshButton' and method 'onRefreshClick'");
    target.refreshButton = Utils.castView(view, R.id.refresh_button, "field 'refreshButton'", FloatingActionButton.class);
    viewRefreshButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.calender_image, "method 'toggleCalendarView'");
    viewCalenderImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleCalendarView();
      }
    });
  }

  @Override
  public void unbind() {
    SummaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootCL = null;
    target.compactCalendarView = null;
    target.txtdisdate = null;
    target.downloading_CL = null;
    target.downloading_ProgressBar = null;
    target.downloading_TextView = null;
    target.swipeRefreshLayout = null;
    target.refreshButton = null;

    // Removing the listeners stops the views from calling into the unbound fragment.
    viewRefreshButton.setOnClickListener(null);
    viewRefreshButton = null;
    viewCalenderImage.setOnClickListener(null);
    viewCalenderImage = null;
  }
}
