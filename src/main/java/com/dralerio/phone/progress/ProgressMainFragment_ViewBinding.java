/*
 * Connects ProgressMainFragment to its inflated view. The constructor looks up the frame and the
 * three tab views, stores them in the fragment's fields, and attaches click listeners that call
 * strength, smartScale or endurance. It keeps its own references to the three clickable views so
 * unbind can detach those listeners and null every field.
 */
package com.dralerio.phone.progress;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class ProgressMainFragment_ViewBinding implements Unbinder {
  private ProgressMainFragment target;

  private View view7f0a0b51;

  private View view7f0a0b2b;

  private View view7f0a0b59;

  public ProgressMainFragment_ViewBinding(final ProgressMainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType and castView throw if the id is missing or the view is of another
    // type, and the quoted text names the field in the error.
    target.container_layout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'container_layout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_over_view, "field 'tvOverView' and method 'strength'");
    target.tvOverView = Utils.castView(view, R.id.tv_over_view, "field 'tvOverView'", TextView.class);
    view7f0a0b51 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.strength();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comparision, "field 'tvComparision' and method 'smartScale'");
    target.tvComparision = Utils.castView(view, R.id.tv_comparision, "field 'tvComparision'", TextView.class);
    view7f0a0b2b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.smartScale();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_progression, "field 'tvProgression' and method 'endurance'");
    target.tvProgression = Utils.castView(view, R.id.tv_progression, "field 'tvProgression'", TextView.class);
    view7f0a0b59 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endurance();
      }
    });
  }

  @Override
  public void unbind() {
    ProgressMainFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container_layout = null;
    target.tvOverView = null;
    target.tvComparision = null;
    target.tvProgression = null;

    // Removing the listeners drops the references to the fragment that the anonymous listener
    // classes hold.
    view7f0a0b51.setOnClickListener(null);
    view7f0a0b51 = null;
    view7f0a0b2b.setOnClickListener(null);
    view7f0a0b2b = null;
    view7f0a0b59.setOnClickListener(null);
    view7f0a0b59 = null;
  }
}
