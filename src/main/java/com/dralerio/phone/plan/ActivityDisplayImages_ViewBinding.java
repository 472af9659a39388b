/*
 * Routes taps on ActivityDisplayImages' imgback view to its onClick method and detaches that
 * listener on unbind. The view is kept in view7f090200 for that purpose only.
 */
package com.dralerio.phone.plan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class ActivityDisplayImages_ViewBinding implements Unbinder {
  private ActivityDisplayImages target;

  private View view7f090200;

  @UiThread
  public ActivityDisplayImages_ViewBinding(ActivityDisplayImages target) {
    // With only the activity given, lookup starts at the window's decor view, which covers the
    // whole content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDisplayImages_ViewBinding(final ActivityDisplayImages target, View source) {
    this.target = target;

    View view;
    // Throws if imgback is missing from the layout, and the message names onClick.
    view = Utils.findRequiredView(source, R.id.imgback, "method 'onClick'");
    view7f090200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view7f090200.setOnClickListener(null);
    view7f090200 = null;
  }
}
