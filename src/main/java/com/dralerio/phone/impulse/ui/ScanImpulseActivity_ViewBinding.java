/*
 * Wires ScanImpulseActivity's views and click handlers. The one-argument constructor searches the
 * window's decor view. The two-argument one assigns five view fields and attaches listeners that
 * call locationDialog, startScan and skipClicked on the activity. Each clicked view is kept so
 * unbind can detach its listener, and unbind throws if called a second time.
 */
package com.dralerio.phone.impulse.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class ScanImpulseActivity_ViewBinding implements Unbinder {
  private ScanImpulseActivity target;

  private View infoImageView;

  private View refreshButtonView;

  private View skipButtonView;

  public ScanImpulseActivity_ViewBinding(ScanImpulseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanImpulseActivity_ViewBinding(ScanImpulseActivity target, View source) {
    this.target = target;

    View view;
    target.scanList_ListView = Utils.findRequiredViewAsType(source, R.id.device_RecyclerView, "field 'scanList_ListView'", RecyclerView.class);
    target.progressBar_CL = Utils.findRequiredViewAsType(source, R.id.progressBar_CL, "field 'progressBar_CL'", ConstraintLayout.class);
    // The info image is both a field and a click target, so it is found once with findRequiredView
    // and then cast, instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.info_ImageView, "field 'info_ImageView' and method 'locationDialog'");
    target.info_ImageView = Utils.castView(view, R.id.info_ImageView, "field 'info_ImageView'", ImageView.class);
    infoImageView = view;
    // DebouncingOnClickListener drops a further click that arrives before the main thread has
    // re-enabled clicks after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationDialog();
      }
    });
    target.deviceImageView = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'deviceImageView'", ImageView.class);
    target.scanMessage_TextView = Utils.findRequiredViewAsType(source, R.id.scanMessage_TextView, "field 'scanMessage_TextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refresh_Button, "method 'startScan'");
    refreshButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startScan();
      }
    });
    view = Utils.findRequiredView(source, R.id.skip_Button, "method 'skipClicked'");
    skipButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ScanImpulseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanList_ListView = null;
    target.progressBar_CL = null;
    target.info_ImageView = null;
    target.deviceImageView = null;
    target.scanMessage_TextView = null;

    // Listeners are removed before the view references are dropped, so a later click cannot reach
    // the activity through the closures that still hold it.
    infoImageView.setOnClickListener(null);
    infoImageView = null;
    refreshButtonView.setOnClickListener(null);
    refreshButtonView = null;
    skipButtonView.setOnClickListener(null);
    skipButtonView = null;
  }
}
