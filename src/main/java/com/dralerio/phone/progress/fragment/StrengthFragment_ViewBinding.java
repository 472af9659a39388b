/*
 * Binds a StrengthFragment's layout views to the fragment's fields and sends clicks on sixteen
 * views to fixed fragment methods. The constructor looks up each required id under the source view
 * and writes thirteen of the views into fields on the fragment. It also keeps a private reference
 * to every view it gives a listener, so that unbind can later detach that listener. The spinner
 * and the three filter panels only get field assignments, while the apply, filter and close views
 * only get listeners. The constructor must run before any bound field or handler is used, and
 * unbind can succeed only once afterwards.
 */
package com.dralerio.phone.progress.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

/**
 * As an Unbinder, the caller releases every binding made here with a single unbind() call.
 */
public class StrengthFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a second call and throws.
   */
  private StrengthFragment target;

  /**
   * Each *ClickView field holds a view that received a listener and exists only so unbind can
   * clear it. The apply, filter and close views have no field on the fragment, so these fields are
   * the only references to them.
   */
  private View lineroneClickView;

  private View linertwoClickView;

  private View linerthreeClickView;

  private View lineroneProgressClickView;

  private View linertwoProgressClickView;

  private View linerthreeProgressClickView;

  private View lineroneCompClickView;

  private View linertwoCompClickView;

  private View linerthreeCompClickView;

  private View btnApplyOverviewView;

  private View btnApplyCompView;

  private View btnApplyProgressView;

  private View imgFilterView;

  private View imgCloseView;

  private View imgCloseComparsionView;

  private View imgCloseProgressView;

  /**
   * source is the root view to search. Every lookup is required, so a missing id or a view of the
   * wrong class throws IllegalStateException carrying the quoted description. Bindings made before
   * the failure are left in place.
   */
  public StrengthFragment_ViewBinding(final StrengthFragment target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: it is found once, cast into the fragment field
    // where there is one, stored in its *ClickView field and then given a listener.
    View view;
    // These are plain field bindings with no click handler; findRequiredViewAsType checks both
    // that the view is present and that it has the given class.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.liner_filer_overview = Utils.findRequiredViewAsType(source, R.id.liner_filer_overview, "field 'liner_filer_overview'", LinearLayout.class);
    target.liner_filter_progrations = Utils.findRequiredViewAsType(source, R.id.liner_filter_progrations, "field 'liner_filter_progrations'", LinearLayout.class);
    target.liner_comparision = Utils.findRequiredViewAsType(source, R.id.liner_comparision, "field 'liner_comparision'", LinearLayout.class);
    // The description names both the field and the handler, so a failure message points at both
    // bindings that depend on this id.
    view = Utils.findRequiredView(source, R.id.linerone, "field 'linerone' and method 'menu1_click'");
    target.linerone = Utils.castView(view, R.id.linerone, "field 'linerone'", LinearLayout.class);
    lineroneClickView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on a later
    // main-thread frame, and that gate is shared by all of these listeners. Two taps on linerone
    // in the same frame therefore call menu1_click once. Each listener ignores the clicked view p0
    // and calls one fixed method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menu1_click();
      }
    });
    view = Utils.findRequiredView(source, R.id.linertwo, "field 'linertwo' and method 'menu2_click'");
    target.linertwo = Utils.castView(view, R.id.linertwo, "field 'linertwo'", LinearLayout.class);
    linertwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menu2_click();
      }
    });
    view = Utils.findRequiredView(source, R.id.linerthree, "field 'linerthree' and method 'menu3_click'");
    target.linerthree = Utils.castView(view, R.id.linerthree, "field 'linerthree'", LinearLayout.class);
    linerthreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menu3_click();
      }
    });
    // The progress-panel rows follow the same find, cast, store and listen sequence as the rows
    // above, wired to their own three handlers.
    view = Utils.findRequiredView(source, R.id.linerone_progress, "field 'linerone_progress' and method 'liner_oneprogresss'");
    target.linerone_progress = Utils.castView(view, R.id.linerone_progress, "field 'linerone_progress'", LinearLayout.class);
    lineroneProgressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.liner_oneprogresss();
      }
    });
    view = Utils.findRequiredView(source, R.id.linertwo_progress, "field 'linertwo_progress' and method 'liner_twoprogree'");
    target.linertwo_progress = Utils.castView(view, R.id.linertwo_progress, "field 'linertwo_progress'", LinearLayout.class);
    linertwoProgressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.liner_twoprogree();
      }
    });
    view = Utils.findRequiredView(source, R.id.linerthree_progress, "field 'linerthree_progress' and method 'linerthree_filter'");
    target.linerthree_progress = Utils.castView(view, R.id.linerthree_progress, "field 'linerthree_progress'", LinearLayout.class);
    linerthreeProgressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linerthree_filter();
      }
    });
    // The comparison-panel rows use the same sequence, wired to the *_comp handlers.
    view = Utils.findRequiredView(source, R.id.linerone_comp, "field 'linerone_comp' and method 'menu1_click_comp'");
    target.linerone_comp = Utils.castView(view, R.id.linerone_comp, "field 'linerone_comp'", LinearLayout.class);
    lineroneCompClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menu1_click_comp();
      }
    });
    view = Utils.findRequiredView(source, R.id.linertwo_comp, "field 'linertwo_comp' and method 'menu2_click_comp'");
    target.linertwo_comp = Utils.castView(view, R.id.linertwo_comp, "field 'linertwo_comp'", LinearLayout.class);
    linertwoCompClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menu2_click_comp();
      }
    });
    view = Utils.findRequiredView(source, R.id.linerthree_comp, "field 'linerthree_comp' and method 'menu3_click_comp'");
    target.linerthree_comp = Utils.castView(view, R.id.linerthree_comp, "field 'linerthree_comp'", LinearLayout.class);
    linerthreeCompClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menu3_click_comp();
      }
    });
    // From here on, views are looked up only for their click handlers. There is no cast and no
    // fragment field, so the class of these views is never checked.
    view = Utils.findRequiredView(source, R.id.btnapply_overview, "method 'apply_OverView_Click'");
    btnApplyOverviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.apply_OverView_Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnapply_comp, "method 'apply_Comparision_Click'");
    btnApplyCompView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.apply_Comparision_Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnapply_progress, "method 'apply_Progress_Click'");
    btnApplyProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.apply_Progress_Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgfilter, "method 'onlick'");
    imgFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'click_close_overview'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_close_overview();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close_comparsion, "method 'click_close_comparsion'");
    imgCloseComparsionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_close_comparsion();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close_progress, "method 'click_close_progress'");
    imgCloseProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_close_progress();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind fail at once
    // with IllegalStateException instead of running again.
    StrengthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the thirteen fields the constructor assigned are nulled, which drops the fragment's
    // references to its bound views.
    target.spinner = null;
    target.liner_filer_overview = null;
    target.liner_filter_progrations = null;
    target.liner_comparision = null;
    target.linerone = null;
    target.linertwo = null;
    target.linerthree = null;
    target.linerone_progress = null;
    target.linertwo_progress = null;
    target.linerthree_progress = null;
    target.linerone_comp = null;
    target.linertwo_comp = null;
    target.linerthree_comp = null;

    // Each listener has to be removed before its field is nulled, because the field is the only
    // handle to that view here. Once cleared, the views no longer hold the listeners, which
    // capture the fragment.
    lineroneClickView.setOnClickListener(null);
    lineroneClickView = null;
    linertwoClickView.setOnClickListener(null);
    linertwoClickView = null;
    linerthreeClickView.setOnClickListener(null);
    linerthreeClickView = null;
    lineroneProgressClickView.setOnClickListener(null);
    lineroneProgressClickView = null;
    linertwoProgressClickView.setOnClickListener(null);
    linertwoProgressClickView = null;
    linerthreeProgressClickView.setOnClickListener(null);
    linerthreeProgressClickView = null;
    lineroneCompClickView.setOnClickListener(null);
    lineroneCompClickView = null;
    linertwoCompClickView.setOnClickListener(null);
    linertwoCompClickView = null;
    linerthreeCompClickView.setOnClickListener(null);
    linerthreeCompClickView = null;
    btnApplyOverviewView.setOnClickListener(null);
    btnApplyOverviewView = null;
    btnApplyCompView.setOnClickListener(null);
    btnApplyCompView = null;
    btnApplyProgressView.setOnClickListener(null);
    btnApplyProgressView = null;
    imgFilterView.setOnClickListener(null);
    imgFilterView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    imgCloseComparsionView.setOnClickListener(null);
    imgCloseComparsionView = null;
    imgCloseProgressView.setOnClickListener(null);
    imgCloseProgressView = null;
  }
}
