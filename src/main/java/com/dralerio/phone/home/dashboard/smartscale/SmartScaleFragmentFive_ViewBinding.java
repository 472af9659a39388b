/*
 * Binds SmartScaleFragmentFive's physique and skeletal-muscle text fields and throws if a view is
 * missing or of the wrong type; unbind clears them.
 */
package com.dralerio.phone.home.dashboard.smartscale;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class SmartScaleFragmentFive_ViewBinding implements Unbinder {
    private SmartScaleFragmentFive target;

    public SmartScaleFragmentFive_ViewBinding(SmartScaleFragmentFive target, View source) {
        this.target = target;

        target.tvPhysique = Utils.findRequiredViewAsType(source, R.id.tv_physique, "field 'tvPhysique'", TextView.class);
        target.tvSkeletalMuscle = Utils.findRequiredViewAsType(source, R.id.tv_skeletal_mass, "field 'tvSkeletalMuscle'", TextView.class);
    }

    @Override
    public void unbind() {
        SmartScaleFragmentFive target = this.target;
        // Target is nulled right after this check, so only the first unbind succeeds and a second
        // one throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhysique = null;
        target.tvSkeletalMuscle = null;
    }
}
