/*
 * Finds the banner, the two header texts, the day pager and the sliding tabs by id inside
 * GuidedDayDetailFragment's root view, and stores them in the fragment's fields. unbind nulls
 * those fields exactly once and throws if it is called again.
 */
package com.dralerio.phone.gym.guided.detail_ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;
import com.dralerio.phone.ui_elements.slidingtab.SlidingTabLayout;
import com.dralerio.phone.utils.shared.view.DeactivatedViewPager;

public class GuidedDayDetailFragment_ViewBinding implements Unbinder {
  private GuidedDayDetailFragment target;

  @UiThread
  public GuidedDayDetailFragment_ViewBinding(GuidedDayDetailFragment target, View source) {
    this.target = target;

    target.bannerImageView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'bannerImageView'", ImageView.class);
    target.textViewWorkoutName = Utils.findRequiredViewAsType(source, R.id.tv_workout_day, "field 'textViewWorkoutName'", TextView.class);
    target.tvProgramName = Utils.findRequiredViewAsType(source, R.id.tv_program_name, "field 'tvProgramName'", TextView.class);
    // The pager is looked up as a DeactivatedViewPager, so the layout's view with this id must be
    // of that type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_dayprgm, "field 'viewPager'", DeactivatedViewPager.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidedDayDetailFragment target = this.target;
    // The target has already been nulled by an earlier unbind, so this call stops here rather than
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerImageView = null;
    target.textViewWorkoutName = null;
    target.tvProgramName = null;
    target.viewPager = null;
    target.mSlidingTabLayout = null;
  }
}
