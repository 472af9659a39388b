/*
 * Fills a scan-list row holder's four view fields from the row's view, and clears them again when
 * unbound. The constructor looks up each view by ID and casts it to the field's type, while unbind
 * nulls the same fields.
 */
package com.dralerio.phone.silver_leaf;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class ScanSilverLeafActivity$ScanAdapter$ScanViewHolder_ViewBinding implements Unbinder {
    private ScanSilverLeafActivity.ScanAdapter.ScanViewHolder target;

    @UiThread
    public ScanSilverLeafActivity$ScanAdapter$ScanViewHolder_ViewBinding(ScanSilverLeafActivity.ScanAdapter.ScanViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the row layout lacks the ID or the view has another
        // type, and the quoted field name appears in the message.
        target.scanLayout_Root = Utils.findRequiredViewAsType(source, R.id.scanLayout_Root, "field 'scanLayout_Root'", ConstraintLayout.class);
        target.item_device_name = Utils.findRequiredViewAsType(source, R.id.item_device_name, "field 'item_device_name'", TextView.class);
        target.item_device_mac = Utils.findRequiredViewAsType(source, R.id.item_device_mac, "field 'item_device_mac'", TextView.class);
        target.item_device_rssi = Utils.findRequiredViewAsType(source, R.id.item_device_rssi, "field 'item_device_rssi'", TextView.class);
    }

    @Override
    public void unbind() {
        ScanSilverLeafActivity.ScanAdapter.ScanViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scanLayout_Root = null;
        target.item_device_name = null;
        target.item_device_mac = null;
        target.item_device_rssi = null;
    }
}
