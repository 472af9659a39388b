/*
 * Connects the activity's annotated fields and click handlers to views found under its window's
 * decor view, and releases them again on unbind. Each field is looked up by ID and cast. The info
 * image, refresh button and skip button each get a DebouncingOnClickListener that calls
 * locationDialog, startScan or skipClicked. The three view fields keep those clickable views so
 * unbind can detach their listeners.
 */
package com.dralerio.phone.silver_leaf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class ScanSilverLeafActivity_ViewBinding implements Unbinder {
    private ScanSilverLeafActivity target;

    private View view7f0a05da;

    private View view7f0a0883;

    private View view7f0a0970;

    @UiThread
    public ScanSilverLeafActivity_ViewBinding(ScanSilverLeafActivity target) {
        // The one-argument form searches the whole window, so it must run after setContentView has
        // installed the layout; otherwise the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanSilverLeafActivity_ViewBinding(final ScanSilverLeafActivity target, View source) {
        this.target = target;

        View view;
        target.scanList_ListView = Utils.findRequiredViewAsType(source, R.id.device_RecyclerView, "field 'scanList_ListView'", RecyclerView.class);
        target.progressBar_CL = Utils.findRequiredViewAsType(source, R.id.progressBar_CL, "field 'progressBar_CL'", ConstraintLayout.class);
        // The info image is fetched once as a plain View, so the same instance is both cast into
        // the field and given the click listener.
        view = Utils.findRequiredView(source, R.id.info_ImageView, "field 'info_ImageView' and method 'locationDialog'");
        target.info_ImageView = Utils.castView(view, R.id.info_ImageView, "field 'info_ImageView'", ImageView.class);
        view7f0a05da = view;
        // DebouncingOnClickListener ignores a repeat click that arrives in quick succession, so a
        // fast double tap fires the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.locationDialog();
            }
        });
        target.deviceImageView = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'deviceImageView'", ImageView.class);
        target.scanMessage_TextView = Utils.findRequiredViewAsType(source, R.id.scanMessage_TextView, "field 'scanMessage_TextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.refresh_Button, "method 'startScan'");
        view7f0a0883 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startScan();
            }
        });
        view = Utils.findRequiredView(source, R.id.skip_Button, "method 'skipClicked'");
        view7f0a0970 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.skipClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ScanSilverLeafActivity target = this.target;
        // As with the row binding, a second unbind throws. Listeners are removed before the view
        // references are dropped, so the views no longer call back into the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scanList_ListView = null;
        target.progressBar_CL = null;
        target.info_ImageView = null;
        target.deviceImageView = null;
        target.scanMessage_TextView = null;

        view7f0a05da.setOnClickListener(null);
        view7f0a05da = null;
        view7f0a0883.setOnClickListener(null);
        view7f0a0883 = null;
        view7f0a0970.setOnClickListener(null);
        view7f0a0970 = null;
    }
}
