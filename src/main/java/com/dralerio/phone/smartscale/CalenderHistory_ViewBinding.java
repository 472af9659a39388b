/*
 * Links CalenderHistory to its layout. It finds txttital and stores it in txtTital, and routes
 * clicks on imgarrow through a debounced listener to backClick. unbind clears the field and the
 * listener, and throws if it is called twice.
 */
package com.dralerio.phone.smartscale;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class CalenderHistory_ViewBinding implements Unbinder {
  private CalenderHistory target;

  private View viewa2e;

  @UiThread
  public CalenderHistory_ViewBinding(CalenderHistory target) {
    // Searches the whole window through the decor view, so the content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalenderHistory_ViewBinding(final CalenderHistory target, View source) {
    this.target = target;

    View view;
    target.txtTital = Utils.findRequiredViewAsType(source, R.id.txttital, "field 'txtTital'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgarrow, "method 'backClick'");
    viewa2e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalenderHistory target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTital = null;

    // Removing the listener drops its reference to the activity.
    viewa2e.setOnClickListener(null);
    viewa2e = null;
  }
}
