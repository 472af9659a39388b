/*
 * Connects WorkoutTypesFragment to its inflated layout. The constructor looks up six views by id
 * and stores them in the fragment's fields. It attaches click listeners to the group-class and
 * personal-trainer rows, which call showGroupClasses and showTrainer. Those two rows are also kept
 * here so that unbind can detach their listeners. unbind then clears every field it set, and may
 * run only once per binding.
 */
package com.dralerio.phone.gym;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class WorkoutTypesFragment_ViewBinding implements Unbinder {
  private WorkoutTypesFragment target;

  private View view7f0a02ff;

  private View view7f0a0301;

  public WorkoutTypesFragment_ViewBinding(final WorkoutTypesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the message names the field
    // and method, so the failure shows what depends on the view.
    view = Utils.findRequiredView(source, R.id.constraint_groupclasses, "field 'constraint_groupclasses' and method 'showGroupClasses'");
    target.constraint_groupclasses = Utils.castView(view, R.id.constraint_groupclasses, "field 'constraint_groupclasses'", ConstraintLayout.class);
    view7f0a02ff = view;
    // A DebouncingOnClickListener filters rapid repeat taps, so a double tap runs showGroupClasses
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showGroupClasses();
      }
    });
    target.constraint_personal = Utils.findRequiredViewAsType(source, R.id.constraint_personal, "field 'constraint_personal'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.constraint_personal_trainer, "field 'constraint_personal_trainer' and method 'showTrainer'");
    target.constraint_personal_trainer = Utils.castView(view, R.id.constraint_personal_trainer, "field 'constraint_personal_trainer'", ConstraintLayout.class);
    view7f0a0301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTrainer();
      }
    });
    target.txt_personal = Utils.findRequiredViewAsType(source, R.id.txt_personal, "field 'txt_personal'", TextView.class);
    target.txt_personal_trainer = Utils.findRequiredViewAsType(source, R.id.txt_personal_trainer, "field 'txt_personal_trainer'", TextView.class);
    target.txt_groupclasses = Utils.findRequiredViewAsType(source, R.id.txt_groupclasses, "field 'txt_groupclasses'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkoutTypesFragment target = this.target;
    // A second call throws instead of doing nothing, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraint_groupclasses = null;
    target.constraint_personal = null;
    target.constraint_personal_trainer = null;
    target.txt_personal = null;
    target.txt_personal_trainer = null;
    target.txt_groupclasses = null;

    // The listeners are removed from the views themselves, since each anonymous listener refers to
    // the fragment and would otherwise stay attached to views that outlive the binding.
    view7f0a02ff.setOnClickListener(null);
    view7f0a02ff = null;
    view7f0a0301.setOnClickListener(null);
    view7f0a0301 = null;
  }
}
