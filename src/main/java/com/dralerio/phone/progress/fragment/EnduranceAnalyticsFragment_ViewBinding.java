/*
 * Fills the view fields of an EnduranceAnalyticsFragment from an inflated layout and routes taps
 * on six views to fragment methods, then undoes all of it on unbind. The constructor looks up each
 * view in the source view and casts it where a typed field needs it. For clickable views it also
 * keeps the view in its own field and attaches a debouncing click listener. unbind clears the
 * fragment's fields, detaches those listeners and drops the kept views. It must follow the
 * constructor, and only one call succeeds, because a second call throws.
 */
package com.dralerio.phone.progress.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class EnduranceAnalyticsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private EnduranceAnalyticsFragment target;

  /**
   * These six fields hold the views that got click listeners so unbind can remove them: the
   * all-activities image, the goal text, the level text, the filter image, the close image and the
   * apply button.
   */
  private View view7f0a006a;

  private View view7f0a0270;

  private View view7f0a0084;

  private View view7f0a00e3;

  private View view7f0a00e4;

  private View view7f0a00e5;

  public EnduranceAnalyticsFragment_ViewBinding(final EnduranceAnalyticsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method that need the view, for the error message.
    view = Utils.findRequiredView(source, R.id.allActivities_ImageView, "field 'allActivities_ImageView' and method 'allActivitiesClicked'");
    target.allActivities_ImageView = Utils.castView(view, R.id.allActivities_ImageView, "field 'allActivities_ImageView'", ImageView.class);
    view7f0a006a = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled, so a burst of taps calls allActivitiesClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allActivitiesClicked();
      }
    });
    target.title_TextView = Utils.findRequiredViewAsType(source, R.id.title_TextView, "field 'title_TextView'", TextView.class);
    target.timeDuration_TextView = Utils.findRequiredViewAsType(source, R.id.timeDuration_TextView, "field 'timeDuration_TextView'", TextView.class);
    target.endurance_RecyclerView = Utils.findRequiredViewAsType(source, R.id.endurance_RecyclerView, "field 'endurance_RecyclerView'", RecyclerView.class);
    target.filtersLayout = Utils.findRequiredView(source, R.id.filters_layout, "field 'filtersLayout'");
    view = Utils.findRequiredView(source, R.id.goal_TextView, "field 'goal_TextView' and method 'showMetricsList'");
    target.goal_TextView = Utils.castView(view, R.id.goal_TextView, "field 'goal_TextView'", TextView.class);
    view7f0a0270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMetricsList();
      }
    });
    target.goalSelected_TextView = Utils.findRequiredViewAsType(source, R.id.goalSelected_TextView, "field 'goalSelected_TextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.level_TextView, "field 'level_TextView' and method 'levelTextView'");
    target.level_TextView = Utils.castView(view, R.id.level_TextView, "field 'level_TextView'", TextView.class);
    view7f0a0084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.levelTextView();
      }
    });
    target.levelSelected_TextView = Utils.findRequiredViewAsType(source, R.id.levelSelected_TextView, "field 'levelSelected_TextView'", TextView.class);
    target.duration_TextView = Utils.findRequiredViewAsType(source, R.id.duration_TextView, "field 'duration_TextView'", TextView.class);
    target.filter_Recycler = Utils.findRequiredViewAsType(source, R.id.recycler_view_filter, "field 'filter_Recycler'", RecyclerView.class);
    // The filter image has no fragment field, only a listener, so this stored reference is the
    // only one kept for it.
    view = Utils.findRequiredView(source, R.id.filter_ImageView, "method 'filterClicked'");
    view7f0a00e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'close'");
    view7f0a00e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    // The apply button and the close image both call close, so applying filters and dismissing run
    // the same fragment method.
    view = Utils.findRequiredView(source, R.id.btnapply, "method 'close'");
    view7f0a00e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    EnduranceAnalyticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call hits the exception above.
    this.target = null;

    target.allActivities_ImageView = null;
    target.title_TextView = null;
    target.timeDuration_TextView = null;
    target.endurance_RecyclerView = null;
    target.filtersLayout = null;
    target.goal_TextView = null;
    target.goalSelected_TextView = null;
    target.level_TextView = null;
    target.levelSelected_TextView = null;
    target.duration_TextView = null;
    target.filter_Recycler = null;

    // The anonymous listeners capture target, so removing them drops the views' references to the
    // fragment.
    view7f0a006a.setOnClickListener(null);
    view7f0a006a = null;
    view7f0a0270.setOnClickListener(null);
    view7f0a0270 = null;
    view7f0a0084.setOnClickListener(null);
    view7f0a0084 = null;
    view7f0a00e5.setOnClickListener(null);
    view7f0a00e5 = null;
    view7f0a00e3.setOnClickListener(null);
    view7f0a00e3 = null;
    view7f0a00e4.setOnClickListener(null);
    view7f0a00e4 = null;
  }
}
