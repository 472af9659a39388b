/*
 * Links each field of a PreviousSetVH to its view in the row layout, and later releases them. The
 * constructor looks up every id in the source view, checking presence and type, and stores the
 * view in its field. unbind nulls those fields and may run once per binding.
 */
package com.dralerio.phone.gym.freestyle_hr.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class PreviousSetVH_ViewBinding implements Unbinder {
  private PreviousSetVH target;

  public PreviousSetVH_ViewBinding(PreviousSetVH target, View source) {
    this.target = target;

    target.parent_LL = Utils.findRequiredViewAsType(source, R.id.parent_LL, "field 'parent_LL'", ConstraintLayout.class);
    target.childCard_CL = Utils.findRequiredViewAsType(source, R.id.childCard_CL, "field 'childCard_CL'", CardView.class);
    target.status_ImageView = Utils.findRequiredViewAsType(source, R.id.status_ImageView, "field 'status_ImageView'", ImageView.class);
    // Field names differ from ids here: txt_set goes to setNumber_TextView. The quoted text names
    // the field in any lookup error.
    target.setNumber_TextView = Utils.findRequiredViewAsType(source, R.id.txt_set, "field 'setNumber_TextView'", TextView.class);
    target.exerciseName_TextView = Utils.findRequiredViewAsType(source, R.id.txt_ex_name, "field 'exerciseName_TextView'", TextView.class);
    target.reps_TextView = Utils.findRequiredViewAsType(source, R.id.tv_Reps, "field 'reps_TextView'", TextView.class);
    target.restTime_TextView = Utils.findRequiredViewAsType(source, R.id.session_resting_time, "field 'restTime_TextView'", TextView.class);
    target.playVideo_ImageView = Utils.findRequiredViewAsType(source, R.id.youtube_ImageView, "field 'playVideo_ImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    PreviousSetVH target = this.target;
    // Throws on a second unbind, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
