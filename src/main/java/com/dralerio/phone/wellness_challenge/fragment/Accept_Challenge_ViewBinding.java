/*
 * Connects the accept-challenge fragment's progress bar field and its accept button to the
 * fragment's onClick handler. It keeps the button view so unbind() can remove the listener, and
 * unbind() may be called only once.
 */
package com.dralerio.phone.wellness_challenge.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class Accept_Challenge_ViewBinding implements Unbinder {
  private Accept_Challenge target;

  private View view701;

  @UiThread
  public Accept_Challenge_ViewBinding(final Accept_Challenge target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progres_wallnessaccept, "field 'progressBar'", ProgressBar.class);
    // The button is looked up only to attach the listener; it has no field on the fragment.
    view = Utils.findRequiredView(source, R.id.btnAccept_challenge, "method 'onClick'");
    view701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    Accept_Challenge target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind() throw.
    this.target = null;

    target.progressBar = null;

    view701.setOnClickListener(null);
    view701 = null;
  }
}
