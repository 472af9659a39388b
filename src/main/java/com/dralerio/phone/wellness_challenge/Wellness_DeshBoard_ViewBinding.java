/*
 * Does at runtime what ButterKnife.bind does for Wellness_DeshBoard. It finds txttital into
 * txtTitle and gives imgarrow a single click listener that calls onBackClick and then onclick,
 * because both methods carry @OnClick for that id. unbind undoes both and clears target.
 */
package com.dralerio.phone.wellness_challenge;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class Wellness_DeshBoard_ViewBinding implements Unbinder {
  private Wellness_DeshBoard target;

  private View imgArrow;

  @UiThread
  public Wellness_DeshBoard_ViewBinding(Wellness_DeshBoard target) {
    // The decor view is the window root, so the lookups cover the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Wellness_DeshBoard_ViewBinding(final Wellness_DeshBoard target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txttital, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgarrow, "method 'onBackClick' and method 'onclick'");
    imgArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
        target.onclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Wellness_DeshBoard target = this.target;
    // A cleared target marks a finished unbind, so a second call throws instead of running on
    // nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;

    imgArrow.setOnClickListener(null);
    imgArrow = null;
  }
}
