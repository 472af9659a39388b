/*
 * Binds four level rows in an ExpertiseLevelFragment's view tree to its level1Selected through
 * level4Selected methods, each through a debouncing click listener, and keeps every found view so
 * unbind can detach it. unbind may run only once per binding: it clears the target first, so a
 * second call throws.
 */
package com.dralerio.phone.personalization;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public final class ExpertiseLevelFragment_ViewBinding implements Unbinder {
  private ExpertiseLevelFragment target;

  private View view7f0a01db;

  private View view7f0a01e1;

  private View view7f0a01e7;

  private View view7f0a01ed;

  public ExpertiseLevelFragment_ViewBinding(final ExpertiseLevelFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if level1_RL is not in source, using the quoted description in its
    // message; the same holds for the three lookups below.
    view = Utils.findRequiredView(source, R.id.level1_RL, "method 'level1Selected'");
    view7f0a01db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.level1Selected();
      }
    });
    view = Utils.findRequiredView(source, R.id.level2_RL, "method 'level2Selected'");
    view7f0a01e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.level2Selected();
      }
    });
    view = Utils.findRequiredView(source, R.id.level3_RL, "method 'level3Selected'");
    view7f0a01e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.level3Selected();
      }
    });
    view = Utils.findRequiredView(source, R.id.level4_RL, "method 'level4Selected'");
    view7f0a01ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.level4Selected();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its field is nulled, so a later tap cannot reach the
    // released fragment.
    view7f0a01db.setOnClickListener(null);
    view7f0a01db = null;
    view7f0a01e1.setOnClickListener(null);
    view7f0a01e1 = null;
    view7f0a01e7.setOnClickListener(null);
    view7f0a01e7 = null;
    view7f0a01ed.setOnClickListener(null);
    view7f0a01ed = null;
  }
}
