/*
 * Connects a ProgramViewHolder to its card layout. Each field is looked up by id and cast to its
 * declared type, and the card_CL view gets a click listener that calls onCardClicked. unbind
 * undoes both steps by nulling the fields and detaching the listener, and it may run only once per
 * binding.
 */
package com.dralerio.phone.gym.guided.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class ProgramViewHolder_ViewBinding implements Unbinder {
  private ProgramViewHolder target;

  /**
   * The holder has no field for card_CL, so this is the only reference unbind can use to remove
   * the click listener.
   */
  private View cardCLView;

  public ProgramViewHolder_ViewBinding(ProgramViewHolder target, View source) {
    this.target = target;

    target.header_CL = Utils.findRequiredViewAsType(source, R.id.header_CL, "field 'header_CL'", ConstraintLayout.class);
    target.programName_TextView = Utils.findRequiredViewAsType(source, R.id.programName_TextView, "field 'programName_TextView'", TextView.class);
    target.logo_ImageView = Utils.findRequiredViewAsType(source, R.id.logo_ImageView, "field 'logo_ImageView'", ImageView.class);
    target.level_TextView = Utils.findRequiredViewAsType(source, R.id.level_TextView, "field 'level_TextView'", TextView.class);
    target.goal_TextView = Utils.findRequiredViewAsType(source, R.id.goal_TextView, "field 'goal_TextView'", TextView.class);
    target.duration_TextView = Utils.findRequiredViewAsType(source, R.id.duration_TextView, "field 'duration_TextView'", TextView.class);
    target.exerciseCount_TextView = Utils.findRequiredViewAsType(source, R.id.noOfExercise_TextView, "field 'exerciseCount_TextView'", TextView.class);
    target.activateWorkout_ImageView = Utils.findRequiredViewAsType(source, R.id.activateWorkout_ImageView, "field 'activateWorkout_ImageView'", ImageView.class);
    target.workoutBackground_ImageView = Utils.findRequiredViewAsType(source, R.id.workoutBackground_ImageView, "field 'workoutBackground_ImageView'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.card_CL, "method 'onCardClicked'");
    cardCLView = view;
    // DebouncingOnClickListener ignores a second tap that lands right after the first, so a quick
    // double tap reports the card only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProgramViewHolder target = this.target;
    // Calling unbind twice throws, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_CL = null;
    target.programName_TextView = null;
    target.logo_ImageView = null;
    target.level_TextView = null;
    target.goal_TextView = null;
    target.duration_TextView = null;
    target.exerciseCount_TextView = null;
    target.activateWorkout_ImageView = null;
    target.workoutBackground_ImageView = null;

    // Removing the listener drops the anonymous class's reference to target, which would otherwise
    // keep the holder reachable from the view.
    cardCLView.setOnClickListener(null);
    cardCLView = null;
  }
}
