/*
 * Connects Fragment_DietHome's view fields to views found by id in source and attaches debounced
 * click listeners that call fragment methods. Several views share one handler: day and day_card
 * call selectDay, week and week_card call selectWeek, four water views call
 * onWaterValueEditSelect, three views call showCalander, and add_cup and remove_cup both call
 * addRemoveWater. Every view that gets a listener is kept in a field so that unbind can detach it.
 * unbind clears the fragment's fields and then the listeners, and it may run only once.
 */
package com.dralerio.phone.diet;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;
import com.dralerio.phone.utils.NonScrollExpandableListView;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;

public class Fragment_DietHome_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private Fragment_DietHome target;

  /**
   * Fields of this kind hold each view that received a click listener and are used only to remove
   * that listener in unbind.
   */
  private View view7f0a035a;

  private View view7f0a0ce5;

  private View view7f0a0cdd;

  private View view7f0a04a1;

  private View view7f0a0358;

  private View view7f0a035c;

  private View view7f0a0ce6;

  private View view7f0a0cdf;

  private View view7f0a0ce3;

  private View view7f0a0ce0;

  private View view7f0a0acc;

  private View view7f0a0acd;

  private View view7f0a0a04;

  private View view7f0a00fd;

  private View view7f0a088b;

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws, and the message
   * names the field or method that needed it.
   */
  public Fragment_DietHome_ViewBinding(final Fragment_DietHome target, View source) {
    this.target = target;

    View view;
    target.days_radio_group = Utils.findRequiredViewAsType(source, R.id.days_radio_group, "field 'days_radio_group'", RadioGroup.class);
    target.enoughCal_TextView = Utils.findRequiredViewAsType(source, R.id.enoughCal_TextView, "field 'enoughCal_TextView'", TextView.class);
    // One view lookup serves both the dayTextView field and the selectDay listener, and that same
    // view is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.day, "field 'dayTextView' and method 'selectDay'");
    target.dayTextView = Utils.castView(view, R.id.day, "field 'dayTextView'", TextView.class);
    view7f0a035a = view;
    // DebouncingOnClickListener drops a second tap that arrives too quickly, so rapid taps do not
    // run selectDay twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDay();
      }
    });
    view = Utils.findRequiredView(source, R.id.week, "field 'weekTextView' and method 'selectWeek'");
    target.weekTextView = Utils.castView(view, R.id.week, "field 'weekTextView'", TextView.class);
    view7f0a0ce5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectWeek();
      }
    });
    target.selectDayTitle = Utils.findRequiredViewAsType(source, R.id.select_day_title, "field 'selectDayTitle'", TextView.class);
    target.waterEditContaner = Utils.findRequiredViewAsType(source, R.id.water_edit_contaner, "field 'waterEditContaner'", FrameLayout.class);
    target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", LinearLayout.class);
    target.CaloriesprogressBar = Utils.findRequiredViewAsType(source, R.id.CaloriesprogressBar, "field 'CaloriesprogressBar'", ProgressBar.class);
    target.txtDisCal_desk = Utils.findRequiredViewAsType(source, R.id.txtdiscal_desk, "field 'txtDisCal_desk'", TextView.class);
    target.TotalCalories = Utils.findRequiredViewAsType(source, R.id.TotalCalories, "field 'TotalCalories'", TextView.class);
    target.consMain = Utils.findRequiredViewAsType(source, R.id.cons_main, "field 'consMain'", ConstraintLayout.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandablelist_diet, "field 'expandableListView'", NonScrollExpandableListView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.v11, "field 'bottomView'", ScrollView.class);
    // The value text, water_container, water_title and water_edit all open the same water edit
    // through onWaterValueEditSelect.
    view = Utils.findRequiredView(source, R.id.waterValue, "field 'waterValueTextView' and method 'onWaterValueEditSelect'");
    target.waterValueTextView = Utils.castView(view, R.id.waterValue, "field 'waterValueTextView'", TextView.class);
    view7f0a0cdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWaterValueEditSelect();
      }
    });
    target.waterInput = Utils.findRequiredViewAsType(source, R.id.water_, "field 'waterInput'", EditText.class);
    // hideShowView receives the tapped view, unlike the handlers that take no arguments.
    view = Utils.findRequiredView(source, R.id.go_down, "field 'goDown' and method 'hideShowView'");
    target.goDown = Utils.castView(view, R.id.go_down, "field 'goDown'", TextView.class);
    view7f0a04a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideShowView(p0);
      }
    });
    // Bound as fields only, with no click listener.
    target.trainor_program_list_dite_list = Utils.findRequiredViewAsType(source, R.id.trainor_program_list_dite_list, "field 'trainor_program_list_dite_list'", NonScrollExpandableListView.class);
    target.trainorProgramList = Utils.findRequiredViewAsType(source, R.id.trainor_program_list, "field 'trainorProgramList'", RecyclerView.class);
    // dateView, trackText and trackText_conytanor all open the calendar through showCalander.
    view = Utils.findRequiredView(source, R.id.date_view, "field 'dateView' and method 'showCalander'");
    target.dateView = Utils.castView(view, R.id.date_view, "field 'dateView'", TextView.class);
    view7f0a0358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCalander();
      }
    });
    target.selectDate = Utils.findRequiredViewAsType(source, R.id.selectDate, "field 'selectDate'", CompactCalendarView.class);
    // Bound for its click only; the fragment keeps no field for day_card, and it duplicates the
    // day text's selectDay action.
    view = Utils.findRequiredView(source, R.id.day_card, "method 'selectDay'");
    view7f0a035c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDay();
      }
    });
    // Same as day_card, but for the week action.
    view = Utils.findRequiredView(source, R.id.week_card, "method 'selectWeek'");
    view7f0a0ce6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectWeek();
      }
    });
    view = Utils.findRequiredView(source, R.id.water_container, "method 'onWaterValueEditSelect'");
    view7f0a0cdf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWaterValueEditSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.water_title, "method 'onWaterValueEditSelect'");
    view7f0a0ce3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWaterValueEditSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.water_edit, "method 'onWaterValueEditSelect'");
    view7f0a0ce0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWaterValueEditSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.trackText, "method 'showCalander'");
    view7f0a0acc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCalander();
      }
    });
    view = Utils.findRequiredView(source, R.id.trackText_conytanor, "method 'showCalander'");
    view7f0a0acd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCalander();
      }
    });
    // Water entry is saved only through submitWaterValue; the field views above only open the
    // editor.
    view = Utils.findRequiredView(source, R.id.submit_water, "method 'submitWaterValue'");
    view7f0a0a04 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitWaterValue();
      }
    });
    // add_cup and remove_cup share addRemoveWater, which gets the clicked view so it can tell the
    // two apart.
    view = Utils.findRequiredView(source, R.id.add_cup, "method 'addRemoveWater'");
    view7f0a00fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addRemoveWater(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remove_cup, "method 'addRemoveWater'");
    view7f0a088b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addRemoveWater(p0);
      }
    });
  }

  /**
   * Detaches everything bound in the constructor so the fragment and these views no longer
   * reference each other.
   */
  @Override
  public void unbind() {
    Fragment_DietHome target = this.target;
    // A second call throws instead of passing silently, because target was already set to null by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to views from a layout that is being
    // destroyed.
    target.days_radio_group = null;
    target.enoughCal_TextView = null;
    target.dayTextView = null;
    target.weekTextView = null;
    target.selectDayTitle = null;
    target.waterEditContaner = null;
    target.filter = null;
    target.CaloriesprogressBar = null;
    target.txtDisCal_desk = null;
    target.TotalCalories = null;
    target.consMain = null;
    target.expandableListView = null;
    target.bottomView = null;
    target.waterValueTextView = null;
    target.waterInput = null;
    target.goDown = null;
    target.trainor_program_list_dite_list = null;
    target.trainorProgramList = null;
    target.dateView = null;
    target.selectDate = null;

    // Removing each listener matters because the anonymous listeners capture target, which would
    // otherwise keep the fragment reachable from the views.
    view7f0a035a.setOnClickListener(null);
    view7f0a035a = null;
    view7f0a0ce5.setOnClickListener(null);
    view7f0a0ce5 = null;
    view7f0a0cdd.setOnClickListener(null);
    view7f0a0cdd = null;
    view7f0a04a1.setOnClickListener(null);
    view7f0a04a1 = null;
    view7f0a0358.setOnClickListener(null);
    view7f0a0358 = null;
    view7f0a035c.setOnClickListener(null);
    view7f0a035c = null;
    view7f0a0ce6.setOnClickListener(null);
    view7f0a0ce6 = null;
    view7f0a0cdf.setOnClickListener(null);
    view7f0a0cdf = null;
    view7f0a0ce3.setOnClickListener(null);
    view7f0a0ce3 = null;
    view7f0a0ce0.setOnClickListener(null);
    view7f0a0ce0 = null;
    view7f0a0acc.setOnClickListener(null);
    view7f0a0acc = null;
    view7f0a0acd.setOnClickListener(null);
    view7f0a0acd = null;
    view7f0a0a04.setOnClickListener(null);
    view7f0a0a04 = null;
    view7f0a00fd.setOnClickListener(null);
    view7f0a00fd = null;
    view7f0a088b.setOnClickListener(null);
    view7f0a088b = null;
  }
}
