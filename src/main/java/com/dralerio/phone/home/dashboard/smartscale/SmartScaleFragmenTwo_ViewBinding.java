/*
 * Binds SmartScaleFragmenTwo's three text fields to their layout views and throws if an id is
 * missing or of the wrong type; unbind nulls the fields and may be called only once.
 */
package com.dralerio.phone.home.dashboard.smartscale;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class SmartScaleFragmenTwo_ViewBinding implements Unbinder {
    private SmartScaleFragmenTwo target;

    public SmartScaleFragmenTwo_ViewBinding(SmartScaleFragmenTwo target, View source) {
        this.target = target;

        target.tvSubcutaneous = Utils.findRequiredViewAsType(source, R.id.tv_subcutaneous, "field 'tvSubcutaneous'", TextView.class);
        target.tvVisceral = Utils.findRequiredViewAsType(source, R.id.tv_visceral, "field 'tvVisceral'", TextView.class);
        target.tvBmi = Utils.findRequiredViewAsType(source, R.id.tv_bmi, "field 'tvBmi'", TextView.class);
    }

    @Override
    public void unbind() {
        SmartScaleFragmenTwo target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw at the check above instead of
        // nulling the fields twice.
        this.target = null;

        target.tvSubcutaneous = null;
        target.tvVisceral = null;
        target.tvBmi = null;
    }
}
