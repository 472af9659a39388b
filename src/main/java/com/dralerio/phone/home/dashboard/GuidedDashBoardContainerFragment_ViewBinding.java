/*
 * Fills the pager and tab layout fields of GuidedDashBoardContainerFragment by looking up their
 * ids in the inflated layout, and sets them back to null on unbind.
 */
package com.dralerio.phone.home.dashboard;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;
import com.google.android.material.tabs.TabLayout;

public class GuidedDashBoardContainerFragment_ViewBinding implements Unbinder {
  private GuidedDashBoardContainerFragment target;

  @UiThread
  public GuidedDashBoardContainerFragment_ViewBinding(GuidedDashBoardContainerFragment target,
      View source) {
    this.target = target;

    // A missing id or a view of another type fails with an exception naming the field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.dash_view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, com.dralerio.phone.R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidedDashBoardContainerFragment target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
