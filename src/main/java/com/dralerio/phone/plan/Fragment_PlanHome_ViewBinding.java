/*
 * Binds Fragment_PlanHome's three header layouts and three labels to its fields, and links the
 * group-classes and trainer headers to showGroupClasses and showTrainer. For those two, one lookup
 * both fills the field and receives the click listener, and the view is also kept so unbind can
 * detach it. constraint_personal gets no listener, so tapping it calls nothing through this
 * binder. unbind clears the fragment's fields and listeners and throws if called again.
 */
package com.dralerio.phone.plan;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class Fragment_PlanHome_ViewBinding implements Unbinder {
  private Fragment_PlanHome target;

  private View view7f090099;

  private View view7f0900a3;

  /**
   * The fragment binds with its own inflated view as source, so lookups are limited to that
   * layout.
   */
  @UiThread
  public Fragment_PlanHome_ViewBinding(final Fragment_PlanHome target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.constraint_groupclasses, "field 'constraint_groupclasses' and method 'showGroupClasses'");
    // castView throws if the found view is not a ConstraintLayout, and the message names the
    // field.
    target.constraint_groupclasses = Utils.castView(view, R.id.constraint_groupclasses, "field 'constraint_groupclasses'", ConstraintLayout.class);
    view7f090099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showGroupClasses();
      }
    });
    // Bound only as a field, with no click handler.
    target.constraint_personal = Utils.findRequiredViewAsType(source, R.id.constraint_personal, "field 'constraint_personal'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.constraint_personal_trainer, "field 'constraint_personal_trainer' and method 'showTrainer'");
    target.constraint_personal_trainer = Utils.castView(view, R.id.constraint_personal_trainer, "field 'constraint_personal_trainer'", ConstraintLayout.class);
    view7f0900a3 = view;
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
  @CallSuper
  public void unbind() {
    Fragment_PlanHome target = this.target;
    // Fragment fields are cleared so the fragment keeps no views after unbinding, and a repeat
    // call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraint_groupclasses = null;
    target.constraint_personal = null;
    target.constraint_personal_trainer = null;
    target.txt_personal = null;
    target.txt_personal_trainer = null;
    target.txt_groupclasses = null;

    // Listeners are removed so the headers no longer call into the fragment.
    view7f090099.setOnClickListener(null);
    view7f090099 = null;
    view7f0900a3.setOnClickListener(null);
    view7f0900a3 = null;
  }
}
