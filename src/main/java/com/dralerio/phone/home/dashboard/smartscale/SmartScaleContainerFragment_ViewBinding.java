/*
 * Connects SmartScaleContainerFragment to its inflated layout. The constructor looks up each
 * required view by id and stores it in the fragment's package-visible field. It also wires the two
 * buttons to their click methods, and unbind undoes all of it once.
 */
package com.dralerio.phone.home.dashboard.smartscale;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;
import com.google.android.material.tabs.TabLayout;

public class SmartScaleContainerFragment_ViewBinding implements Unbinder {
    private SmartScaleContainerFragment target;

    /**
     * Kept so that unbind can detach the listeners from the same button views.
     */
    private View knowMoreParameterView;
    private View knowMoreBuyNowView;

    public SmartScaleContainerFragment_ViewBinding(final SmartScaleContainerFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is of another
        // class; the quoted string names the field in that error.
        target.layoutBuyNow = Utils.findRequiredViewAsType(source, R.id.layuout_buy_now, "field 'layoutBuyNow'", ConstraintLayout.class);
        target.layoutViewPager = Utils.findRequiredViewAsType(source, R.id.layout_view_pager, "field 'layoutViewPager'", ConstraintLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id._view_pager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, com.dralerio.phone.R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.tvLastSync = Utils.findRequiredViewAsType(source, R.id.tv_smart_scale_last_sync, "field 'tvLastSync'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_know_more_parameter, "method 'onClickParameter'");
        knowMoreParameterView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a double tap starts the measure activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickParameter();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_know_more_buy_now, "method 'onClickBuyNow'");
        knowMoreBuyNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBuyNow();
            }
        });
    }

    @Override
    public void unbind() {
        SmartScaleContainerFragment target = this.target;
        // Target is cleared right after this check, so only the first unbind succeeds and a second
        // one throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutBuyNow = null;
        target.layoutViewPager = null;
        target.viewPager = null;
        target.tabLayout = null;
        target.tvLastSync = null;

        // Removing the listeners drops the references the button views hold to the fragment.
        knowMoreParameterView.setOnClickListener(null);
        knowMoreParameterView = null;
        knowMoreBuyNowView.setOnClickListener(null);
        knowMoreBuyNowView = null;
    }
}
