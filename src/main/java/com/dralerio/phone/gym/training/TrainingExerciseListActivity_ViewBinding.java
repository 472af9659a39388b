package com.dralerio.phone.gym.training;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

/**
 * Binds the ExpandableListView field of TrainingExerciseListActivity by id from a root view and
 * clears it on unbind; the one-argument constructor uses the window's decor view as that root.
 */
public class TrainingExerciseListActivity_ViewBinding implements Unbinder {
  private TrainingExerciseListActivity target;

  public TrainingExerciseListActivity_ViewBinding(TrainingExerciseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrainingExerciseListActivity_ViewBinding(TrainingExerciseListActivity target,
      View source) {
    this.target = target;

    target.training_ExpandableListView = Utils.findRequiredViewAsType(source, R.id.training_ExpandableListView, "field 'training_ExpandableListView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    TrainingExerciseListActivity target = this.target;
    // Because target is cleared on the first call, calling unbind again throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.training_ExpandableListView = null;
  }
}
