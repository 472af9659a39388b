/*
 * Binds SmartScaleFragmentThree's fat-free weight, muscle mass and bone mass text fields to their
 * layout ids; each lookup throws if the view is missing or of the wrong type.
 */
package com.dralerio.phone.home.dashboard.smartscale;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class SmartScaleFragmentThree_ViewBinding implements Unbinder {
    private SmartScaleFragmentThree target;

    public SmartScaleFragmentThree_ViewBinding(SmartScaleFragmentThree target, View source) {
        this.target = target;

        target.tvFFWeight = Utils.findRequiredViewAsType(source, R.id.tv_ff_weight, "field 'tvFFWeight'", TextView.class);
        target.tvMuscleMass = Utils.findRequiredViewAsType(source, R.id.tv_muscle_mass, "field 'tvMuscleMass'", TextView.class);
        target.tvBoneMass = Utils.findRequiredViewAsType(source, R.id.tv_bone_mass, "field 'tvBoneMass'", TextView.class);
    }

    @Override
    public void unbind() {
        SmartScaleFragmentThree target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes unbind one-shot, so a second call throws at the
        // check above.
        this.target = null;

        target.tvFFWeight = null;
        target.tvMuscleMass = null;
        target.tvBoneMass = null;
    }
}
