/*
 * Connects the activity's @BindView fields to views in its layout and releases them again. The
 * one-argument constructor looks them up under the window's decor view; each lookup names the
 * field so a missing or wrongly typed view fails with a readable message. unbind clears the target
 * and every bound field, and may run only once.
 */
package com.dralerio.phone.gym.result;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class ResultGraphsActivity_ViewBinding implements Unbinder {
    private ResultGraphsActivity target;

    /**
     * Uses the window's decor view as the search root, so setContentView must have been called
     * before binding.
     */
    public ResultGraphsActivity_ViewBinding(ResultGraphsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ResultGraphsActivity_ViewBinding(ResultGraphsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or of another type; the field text
        // names which binding failed.
        target.layoutSpeedView = Utils.findRequiredViewAsType(source, R.id.speed_view_layout, "field 'layoutSpeedView'", LinearLayout.class);
        target.tutValue_TextView = Utils.findRequiredViewAsType(source, R.id.tutValue_TextView, "field 'tutValue_TextView'", TextView.class);
        target.formValue_TextView = Utils.findRequiredViewAsType(source, R.id.formValue_TextView, "field 'formValue_TextView'", TextView.class);
        target.repTimeValue_TextView = Utils.findRequiredViewAsType(source, R.id.repTimeValue_TextView, "field 'repTimeValue_TextView'", TextView.class);
        target.romValue_TextView = Utils.findRequiredViewAsType(source, R.id.romValue_TextView, "field 'romValue_TextView'", TextView.class);
        target.tempoValue_TextView = Utils.findRequiredViewAsType(source, R.id.tempoValue_TextView, "field 'tempoValue_TextView'", TextView.class);
        target.tut_CL = Utils.findRequiredViewAsType(source, R.id.tut_CL, "field 'tut_CL'", ConstraintLayout.class);
        target.form_CL = Utils.findRequiredViewAsType(source, R.id.form_CL, "field 'form_CL'", ConstraintLayout.class);
        target.repTime_CL = Utils.findRequiredViewAsType(source, R.id.repTime_CL, "field 'repTime_CL'", ConstraintLayout.class);
        target.rom_CL = Utils.findRequiredViewAsType(source, R.id.rom_CL, "field 'rom_CL'", ConstraintLayout.class);
        target.tempo_CL = Utils.findRequiredViewAsType(source, R.id.tempo_CL, "field 'tempo_CL'", ConstraintLayout.class);
    }

    /**
     * Nulls the stored target before clearing the fields, so a second unbind throws
     * IllegalStateException instead of running again.
     */
    @Override
    public void unbind() {
        ResultGraphsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutSpeedView = null;
        target.tutValue_TextView = null;
        target.formValue_TextView = null;
        target.repTimeValue_TextView = null;
        target.romValue_TextView = null;
        target.tempoValue_TextView = null;
        target.tut_CL = null;
        target.form_CL = null;
        target.repTime_CL = null;
        target.rom_CL = null;
        target.tempo_CL = null;
    }
}
