/*
 * Binds SmartScaleFragmentFour's protein, BMR and metabolic-age text fields to their layout ids
 * and throws if any is missing or of the wrong type; unbind nulls them again.
 */
package com.dralerio.phone.home.dashboard.smartscale;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class SmartScaleFragmentFour_ViewBinding implements Unbinder {
    private SmartScaleFragmentFour target;

    public SmartScaleFragmentFour_ViewBinding(SmartScaleFragmentFour target, View source) {
        this.target = target;

        target.tvProtein = Utils.findRequiredViewAsType(source, R.id.tv_protein, "field 'tvProtein'", TextView.class);
        target.tvBMR = Utils.findRequiredViewAsType(source, R.id.tv_bmr, "field 'tvBMR'", TextView.class);
        target.tvMetabolic = Utils.findRequiredViewAsType(source, R.id.tv_metabolic, "field 'tvMetabolic'", TextView.class);
    }

    @Override
    public void unbind() {
        SmartScaleFragmentFour target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target here makes any later unbind throw at the check above, so the binding can
        // be released exactly once.
        this.target = null;

        target.tvProtein = null;
        target.tvBMR = null;
        target.tvMetabolic = null;
    }
}
