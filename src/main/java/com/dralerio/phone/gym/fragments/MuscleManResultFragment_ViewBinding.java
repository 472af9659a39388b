/*
 * Binds nine MuscleManResultFragment views by id from a root view: the two outline images, the two
 * overlay frames and five text views. It nulls them all again on unbind. Every lookup is required,
 * so a missing id or a view of the wrong type throws during construction, and the layout must
 * contain all nine. unbind may run once; after it the fragment's fields are null and must not be
 * used until bound again.
 */
package com.dralerio.phone.gym.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class MuscleManResultFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on the first unbind, which is how a repeated call is detected.
   */
  private MuscleManResultFragment target;

  public MuscleManResultFragment_ViewBinding(MuscleManResultFragment target, View source) {
    this.target = target;

    target.front_canvas_image = Utils.findRequiredViewAsType(source, R.id.front_canvas_image, "field 'front_canvas_image'", ImageView.class);
    target.back_canvas_image = Utils.findRequiredViewAsType(source, R.id.back_canvas_image, "field 'back_canvas_image'", ImageView.class);
    target.front_canvas = Utils.findRequiredViewAsType(source, R.id.front_canvas, "field 'front_canvas'", FrameLayout.class);
    target.back_canvas = Utils.findRequiredViewAsType(source, R.id.back_canvas, "field 'back_canvas'", FrameLayout.class);
    target.tvWorkDone = Utils.findRequiredViewAsType(source, R.id.tv_work_done, "field 'tvWorkDone'", TextView.class);
    target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
    target.tvExercise = Utils.findRequiredViewAsType(source, R.id.tv_exercise, "field 'tvExercise'", TextView.class);
    target.tvReps = Utils.findRequiredViewAsType(source, R.id.tv_reps, "field 'tvReps'", TextView.class);
    target.tvSets = Utils.findRequiredViewAsType(source, R.id.tv_sets, "field 'tvSets'", TextView.class);
  }

  @Override
  public void unbind() {
    MuscleManResultFragment target = this.target;
    // Throws on a second call instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.front_canvas_image = null;
    target.back_canvas_image = null;
    target.front_canvas = null;
    target.back_canvas = null;
    target.tvWorkDone = null;
    target.tvVolume = null;
    target.tvExercise = null;
    target.tvReps = null;
    target.tvSets = null;
  }
}
