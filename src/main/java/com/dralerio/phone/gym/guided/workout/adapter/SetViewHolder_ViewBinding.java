/*
 * Connects a SetViewHolder to its card row. The constructor finds eight views by id in the source
 * view and assigns them to the holder's fields, and unbind sets them back to null. The holder is
 * kept in target between those two calls.
 */
package com.dralerio.phone.gym.guided.workout.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class SetViewHolder_ViewBinding implements Unbinder {
    private SetViewHolder target;

    @UiThread
    public SetViewHolder_ViewBinding(SetViewHolder target, View source) {
        this.target = target;

        // Each lookup needs the id to be in source with a compatible type, or it fails using the
        // quoted field name. parent_LL and childCard_CL are typed as ConstraintLayout and
        // CardView.
        target.parent_LL = Utils.findRequiredViewAsType(source, R.id.parent_LL, "field 'parent_LL'", ConstraintLayout.class);
        target.childCard_CL = Utils.findRequiredViewAsType(source, R.id.childCard_CL, "field 'childCard_CL'", CardView.class);
        target.status_ImageView = Utils.findRequiredViewAsType(source, R.id.status_ImageView, "field 'status_ImageView'", ImageView.class);
        target.setNumber_TextView = Utils.findRequiredViewAsType(source, R.id.txt_set, "field 'setNumber_TextView'", TextView.class);
        target.exerciseName_TextView = Utils.findRequiredViewAsType(source, R.id.txt_ex_name, "field 'exerciseName_TextView'", TextView.class);
        target.reps_TextView = Utils.findRequiredViewAsType(source, R.id.tv_Reps, "field 'reps_TextView'", TextView.class);
        target.restTime_TextView = Utils.findRequiredViewAsType(source, R.id.session_resting_time, "field 'restTime_TextView'", TextView.class);
        target.playVideo_ImageView = Utils.findRequiredViewAsType(source, R.id.youtube_ImageView, "field 'playVideo_ImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local before clearing the field, so the views can still be cleared;
        // a second unbind finds null and throws.
        SetViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the holder keeps no view references, and reading any of its fields returns
        // null.
        target.parent_LL = null;
        target.childCard_CL = null;
        target.status_ImageView = null;
        target.setNumber_TextView = null;
        target.exerciseName_TextView = null;
        target.reps_TextView = null;
        target.restTime_TextView = null;
        target.playVideo_ImageView = null;
    }
}
