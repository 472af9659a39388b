/*
 * Looks up the slider fragment's ViewPager and TabLayout by id and assigns them to its fields, and
 * unbind clears both. A missing view or a wrong type fails in the constructor. Calling unbind
 * twice throws IllegalStateException.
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

public class SliderContainerFragment_ViewBinding implements Unbinder {
  private SliderContainerFragment target;

  @UiThread
  public SliderContainerFragment_ViewBinding(SliderContainerFragment target, View source) {
    // Remembered so unbind can clear the fields and detect a repeated call.
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.slider_view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, com.dralerio.phone.R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SliderContainerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
