/*
 * Binds the fragment's ExpandableListView field by id from the view the fragment inflated, and
 * unbind sets it back to null.
 */
package com.dralerio.phone.gym.training;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class TrainingFragment_ViewBinding implements Unbinder {
  private TrainingFragment target;

  public TrainingFragment_ViewBinding(TrainingFragment target, View source) {
    this.target = target;

    // Required lookup: a layout without this id fails here.
    target.training_ExpandableListView = Utils.findRequiredViewAsType(source, R.id.training_ExpandableListView, "field 'training_ExpandableListView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    TrainingFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.training_ExpandableListView = null;
  }
}
