/*
 * Wires Activity_DietShare to its layout by filling the image and title fields from the given view
 * tree and routing taps on the bottom bar to onClick; unbind undoes both.
 */
package com.dralerio.phone.diet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class Activity_DietShare_ViewBinding implements Unbinder {
  private Activity_DietShare target;

  /**
   * Kept so unbind can remove the listener it attached.
   */
  private View view7f0a0669;

  public Activity_DietShare_ViewBinding(Activity_DietShare target) {
    this(target, target.getWindow().getDecorView());
  }

  public Activity_DietShare_ViewBinding(final Activity_DietShare target, View source) {
    this.target = target;

    View view;
    target.imgbackshare = Utils.findRequiredViewAsType(source, R.id.imgbackshare, "field 'imgbackshare'", ImageView.class);
    target.txtmealtitle = Utils.findRequiredViewAsType(source, R.id.txtmealdis, "field 'txtmealtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linerbotom, "method 'onClick'");
    view7f0a0669 = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps starts only one
    // screenshot and share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    Activity_DietShare target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgbackshare = null;
    target.txtmealtitle = null;

    view7f0a0669.setOnClickListener(null);
    view7f0a0669 = null;
  }
}
