/*
 * Binds the ResultContainerFragment pager, tab bar, parent layout and header text by id from a
 * root view, and nulls them again on unbind. Each lookup throws if its view is missing or of
 * another type. ResultContainerFragment keeps the returned Unbinder and calls unbind in
 * onDestroyView.
 */
package com.dralerio.phone.gym.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;
import com.google.android.material.tabs.TabLayout;

public class ResultContainerFragment_ViewBinding implements Unbinder {
  private ResultContainerFragment target;

  public ResultContainerFragment_ViewBinding(ResultContainerFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.result_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, com.dralerio.phone.R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.parent_result, "field 'layoutParent'", ConstraintLayout.class);
    target.tvHeaderLastResult = Utils.findRequiredViewAsType(source, R.id.tv_header_result, "field 'tvHeaderLastResult'", TextView.class);
  }

  @Override
  public void unbind() {
    ResultContainerFragment target = this.target;
    // A repeated unbind throws here, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.layoutParent = null;
    target.tvHeaderLastResult = null;
  }
}
