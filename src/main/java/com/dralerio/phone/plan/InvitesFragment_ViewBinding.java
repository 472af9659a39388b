/*
 * Binds InvitesFragment's lists, filter controls, labels and date timeline to its fields. It also
 * connects four controls to fragment methods: gotoHome_Button to gotoHome, hider_date to
 * ondateclickfilter, category to menu2_click and clear_filter_TextView to clearFilter. Every
 * lookup is required, so a layout missing any of these ids fails during construction with an
 * exception naming the field or method. The four clickable views are also stored here so unbind
 * can remove their listeners after it clears all seventeen fragment fields.
 */
package com.dralerio.phone.plan;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;
import com.github.badoualy.datepicker.DatePickerTimeline;

public class InvitesFragment_ViewBinding implements Unbinder {
  private InvitesFragment target;

  /**
   * Held only so unbind can detach the gotoHome listener.
   */
  private View view7f0900d7;

  private View view7f0900be;

  private View view7f0900b3;

  private View view7f0900dc;

  @UiThread
  public InvitesFragment_ViewBinding(final InvitesFragment target, View source) {
    this.target = target;

    View view;
    // Field and id names differ here: filterRecyclerView comes from recyview_invitaion and
    // recyclerView from recycler_view, so renaming an id means changing the matching line.
    target.filterRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyview_invitaion, "field 'filterRecyclerView'", RecyclerView.class);
    target.txtdis = Utils.findRequiredViewAsType(source, R.id.txtdis, "field 'txtdis'", TextView.class);
    target.no_slots_ImageView = Utils.findRequiredViewAsType(source, R.id.no_slots_ImageView, "field 'no_slots_ImageView'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // mSwipeRefreshLayout is looked up by the id swipe.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // One lookup serves both the field and the click handler, and castView then checks that the
    // view is a Button.
    view = Utils.findRequiredView(source, R.id.gotoHome_Button, "field 'gotoHome_Button' and method 'gotoHome'");
    target.gotoHome_Button = Utils.castView(view, R.id.gotoHome_Button, "field 'gotoHome_Button'", Button.class);
    view7f0900d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoHome();
      }
    });
    target.filter_hider_constraint = Utils.findRequiredViewAsType(source, R.id.filter_hider_constraint, "field 'filter_hider_constraint'", ConstraintLayout.class);
    target.show_filter = Utils.findRequiredViewAsType(source, R.id.show_filter, "field 'show_filter'", ImageView.class);
    target.category_TextView = Utils.findRequiredViewAsType(source, R.id.category_TextView, "field 'category_TextView'", TextView.class);
    target.year_TextView = Utils.findRequiredViewAsType(source, R.id.year_TextView, "field 'year_TextView'", TextView.class);
    target.year_constraint = Utils.findRequiredViewAsType(source, R.id.year_constraint, "field 'year_constraint'", ConstraintLayout.class);
    // This ConstraintLayout and category below act as tap targets that call ondateclickfilter and
    // menu2_click.
    view = Utils.findRequiredView(source, R.id.hider_date, "field 'hider_date' and method 'ondateclickfilter'");
    target.hider_date = Utils.castView(view, R.id.hider_date, "field 'hider_date'", ConstraintLayout.class);
    view7f0900be = view;
    // Debounced like the other listeners, so rapid repeated taps are filtered before
    // ondateclickfilter runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ondateclickfilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.category, "field 'category' and method 'menu2_click'");
    target.category = Utils.castView(view, R.id.category, "field 'category'", ConstraintLayout.class);
    view7f0900b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menu2_click();
      }
    });
    target.show_date_ImageView = Utils.findRequiredViewAsType(source, R.id.show_date_ImageView, "field 'show_date_ImageView'", ImageView.class);
    target.fulldate_TextView = Utils.findRequiredViewAsType(source, R.id.fulldate_TextView, "field 'fulldate_TextView'", TextView.class);
    // Here the tappable view is a TextView, so the cast checks TextView rather than a layout type.
    view = Utils.findRequiredView(source, R.id.clear_filter_TextView, "field 'clear_filter_TextView' and method 'clearFilter'");
    target.clear_filter_TextView = Utils.castView(view, R.id.clear_filter_TextView, "field 'clear_filter_TextView'", TextView.class);
    view7f0900dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearFilter();
      }
    });
    // timeline is looked up by the id calendarView and must be a DatePickerTimeline, or the cast
    // fails.
    target.timeline = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'timeline'", DatePickerTimeline.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitesFragment target = this.target;
    // A repeat unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so adding a bound field means adding its line
    // here too.
    target.filterRecyclerView = null;
    target.txtdis = null;
    target.no_slots_ImageView = null;
    target.recyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.gotoHome_Button = null;
    target.filter_hider_constraint = null;
    target.show_filter = null;
    target.category_TextView = null;
    target.year_TextView = null;
    target.year_constraint = null;
    target.hider_date = null;
    target.category = null;
    target.show_date_ImageView = null;
    target.fulldate_TextView = null;
    target.clear_filter_TextView = null;
    target.timeline = null;

    // Listeners are removed so the four views stop calling into the fragment, and the stored
    // references are dropped.
    view7f0900d7.setOnClickListener(null);
    view7f0900d7 = null;
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f0900b3.setOnClickListener(null);
    view7f0900b3 = null;
    view7f0900dc.setOnClickListener(null);
    view7f0900dc = null;
  }
}
