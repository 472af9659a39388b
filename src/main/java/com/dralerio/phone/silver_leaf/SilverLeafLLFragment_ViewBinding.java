/*
 * Connects the fragment's annotated fields and click handlers to views in the inflated layout,
 * following ButterKnife's Unbinder contract. The constructor looks up each required view in source
 * and assigns the three view fields on the target. It also attaches a debouncing click listener to
 * seven views, each forwarding to the matching fragment method, and keeps each of those views in a
 * field. unbind reverses this once: it nulls the target's view fields, removes all seven listeners
 * and drops each stored view.
 */
package com.dralerio.phone.silver_leaf;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class SilverLeafLLFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the bindings as already released.
     */
    private SilverLeafLLFragment target;

    /**
     * Each view field below holds a clicked view only so that unbind can remove its listener
     * later.
     */
    private View view7f0a0383;

    private View view7f0a08a9;

    private View view7f0a09e1;

    private View view7f0a039c;

    private View view7f0a0225;

    private View view7f0a0316;

    private View view7f0a097b;

    @UiThread
    public SilverLeafLLFragment_ViewBinding(final SilverLeafLLFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted text names the field in that error.
        target.syncing_ProgressBar = Utils.findRequiredViewAsType(source, R.id.syncing_ProgressBar, "field 'syncing_ProgressBar'", ProgressBar.class);
        target.totalCalories_TextView = Utils.findRequiredViewAsType(source, R.id.txtdisburn, "field 'totalCalories_TextView'", TextView.class);
        target.deviceStatus_TextView = Utils.findRequiredViewAsType(source, R.id.deviceStatus_TextView, "field 'deviceStatus_TextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.deviceConnection_ImageView, "method 'connection'");
        view7f0a0383 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls the handler
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.connection();
            }
        });
        // The remaining six views follow the same pattern: look the view up, store it, and attach
        // a listener that calls one fragment method.
        view = Utils.findRequiredView(source, R.id.right_arrows, "method 'gotoAllDayActivity'");
        view7f0a08a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoAllDayActivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.steps_CircleProgressView, "method 'steps'");
        view7f0a09e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.steps();
            }
        });
        view = Utils.findRequiredView(source, R.id.dist_CL, "method 'distance'");
        view7f0a039c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.distance();
            }
        });
        view = Utils.findRequiredView(source, R.id.cal_CL, "method 'calories'");
        view7f0a0225 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.calories();
            }
        });
        view = Utils.findRequiredView(source, R.id.controlled_medication, "method 'getLiveData'");
        view7f0a0316 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getLiveData();
            }
        });
        view = Utils.findRequiredView(source, R.id.sleep_LL, "method 'getGreenDB'");
        view7f0a097b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getGreenDB();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SilverLeafLLFragment target = this.target;
        // A second call throws, so unbind must run exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so any later call fails at the check above.
        this.target = null;


        // Nulling the fragment's view fields lets the old view hierarchy be collected, and the
        // fragment must not touch them after this.
        target.syncing_ProgressBar = null;
        target.totalCalories_TextView = null;
        target.deviceStatus_TextView = null;

        // Each listener is removed before its reference is dropped, so the views stop calling into
        // the fragment.
        view7f0a0383.setOnClickListener(null);
        view7f0a0383 = null;
        view7f0a08a9.setOnClickListener(null);
        view7f0a08a9 = null;
        view7f0a09e1.setOnClickListener(null);
        view7f0a09e1 = null;
        view7f0a039c.setOnClickListener(null);
        view7f0a039c = null;
        view7f0a0225.setOnClickListener(null);
        view7f0a0225 = null;
        view7f0a0316.setOnClickListener(null);
        view7f0a0316 = null;
        view7f0a097b.setOnClickListener(null);
        view7f0a097b = null;
    }
}
