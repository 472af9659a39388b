/*
 * Connects SmartScaleAnalyticsFragment to its inflated layout. The constructor looks up the list
 * and the week, month and year labels into the fragment's fields. It also sets click listeners
 * that call the fragment's tab and calendar methods. Each clicked view is kept so that unbind can
 * remove its listener and clear the fragment's fields. After unbind the fragment must not use
 * those fields.
 */
package com.dralerio.phone.smartscale;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class SmartScaleAnalyticsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private SmartScaleAnalyticsFragment target;

  private View viewTxtweek;

  private View viewTxtmonth;

  private View viewTxtyear;

  private View viewImgcalender;

  @UiThread
  public SmartScaleAnalyticsFragment_ViewBinding(final SmartScaleAnalyticsFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id or the view has another type; the string names the field
    // in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txtweek, "field 'txtWeek' and method 'WeekClick'");
    target.txtWeek = Utils.castView(view, R.id.txtweek, "field 'txtWeek'", TextView.class);
    viewTxtweek = view;
    // DebouncingOnClickListener ignores clicks posted in the same frame as one it already
    // accepted, so a quick double tap runs WeekClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.WeekClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtmonth, "field 'txtMonth' and method 'monthClick'");
    target.txtMonth = Utils.castView(view, R.id.txtmonth, "field 'txtMonth'", TextView.class);
    viewTxtmonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.monthClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtyear, "field 'txtYear' and method 'yearClick'");
    target.txtYear = Utils.castView(view, R.id.txtyear, "field 'txtYear'", TextView.class);
    viewTxtyear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yearClick();
      }
    });
    // The calendar icon has no field on the fragment. Only its listener is set, and the view is
    // kept here so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.imgcalender, "method 'onClick'");
    viewImgcalender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartScaleAnalyticsFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.txtWeek = null;
    target.txtMonth = null;
    target.txtYear = null;

    viewTxtweek.setOnClickListener(null);
    viewTxtweek = null;
    viewTxtmonth.setOnClickListener(null);
    viewTxtmonth = null;
    viewTxtyear.setOnClickListener(null);
    viewTxtyear = null;
    viewImgcalender.setOnClickListener(null);
    viewImgcalender = null;
  }
}
