/*
 * Fills the button and video view fields of WalkThroughVideoActivity and sends button clicks to
 * setBtnGetStarted. The one-argument constructor searches the window's decor view, so the content
 * view must be set first, and each lookup throws if its view is missing or of the wrong type.
 */
package com.dralerio.phone.login;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;
import com.dralerio.phone.ui_elements.FullScreenVideoView;

public class WalkThroughVideoActivity_ViewBinding implements Unbinder {
  private WalkThroughVideoActivity target;

  /**
   * Held so unbind can remove the button's click listener.
   */
  private View view7f0a01e3;

  @UiThread
  public WalkThroughVideoActivity_ViewBinding(WalkThroughVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalkThroughVideoActivity_ViewBinding(final WalkThroughVideoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_getting_started, "field 'btnGetStarted' and method 'setBtnGetStarted'");
    target.btnGetStarted = Utils.castView(view, R.id.btn_getting_started, "field 'btnGetStarted'", Button.class);
    view7f0a01e3 = view;
    // The debouncing listener ignores rapid repeat taps, so a burst of taps starts SignInActivity
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnGetStarted();
      }
    });
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", FullScreenVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalkThroughVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes a second unbind throw.
    this.target = null;

    target.btnGetStarted = null;
    target.mVideoView = null;

    view7f0a01e3.setOnClickListener(null);
    view7f0a01e3 = null;
  }
}
