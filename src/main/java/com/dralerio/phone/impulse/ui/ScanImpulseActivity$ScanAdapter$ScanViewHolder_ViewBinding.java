/*
 * Binds the four views of one scan-list row into a ScanViewHolder. The constructor looks up each
 * id under the row's root view and assigns it to the matching holder field. unbind later nulls
 * those fields and drops the holder reference, so it can run only once.
 */
package com.dralerio.phone.impulse.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class ScanImpulseActivity$ScanAdapter$ScanViewHolder_ViewBinding implements Unbinder {
  private ScanImpulseActivity.ScanAdapter.ScanViewHolder target;

  public ScanImpulseActivity$ScanAdapter$ScanViewHolder_ViewBinding(
      ScanImpulseActivity.ScanAdapter.ScanViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the row layout or the view has
    // another type, so the layout and the holder fields must stay in step.
    target.scanLayout_Root = Utils.findRequiredViewAsType(source, R.id.scanLayout_Root, "field 'scanLayout_Root'", ConstraintLayout.class);
    target.item_device_name = Utils.findRequiredViewAsType(source, R.id.item_device_name, "field 'item_device_name'", TextView.class);
    target.item_device_mac = Utils.findRequiredViewAsType(source, R.id.item_device_mac, "field 'item_device_mac'", TextView.class);
    target.item_device_rssi = Utils.findRequiredViewAsType(source, R.id.item_device_rssi, "field 'item_device_rssi'", TextView.class);
  }

  @Override
  public void unbind() {
    ScanImpulseActivity.ScanAdapter.ScanViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanLayout_Root = null;
    target.item_device_name = null;
    target.item_device_mac = null;
    target.item_device_rssi = null;
  }
}
