/*
 * Binds one text view and the update button of the firmware update screen, and routes button
 * clicks to the activity's update method. Unbinding clears the field and detaches the click
 * listener.
 */
package com.dralerio.phone.impulse.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class ImpulseFirmwareUpdateActivity_ViewBinding implements Unbinder {
    private ImpulseFirmwareUpdateActivity target;

    /**
     * Holds the update button so that unbind can remove its click listener.
     */
    private View view7f0a0c60;

    public ImpulseFirmwareUpdateActivity_ViewBinding(ImpulseFirmwareUpdateActivity target) {
        // Searches the activity's whole window decor view for the bound ids.
        this(target, target.getWindow().getDecorView());
    }

    public ImpulseFirmwareUpdateActivity_ViewBinding(final ImpulseFirmwareUpdateActivity target, View source) {
        this.target = target;

        View view;
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.update_Button, "method 'update'");
        view7f0a0c60 = view;
        // ButterKnife's debouncing listener filters rapid repeat taps, so update is not started
        // twice from one burst of clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.update();
            }
        });
    }

    @Override
    public void unbind() {
        ImpulseFirmwareUpdateActivity target = this.target;
        // An instance unbinds only once, and a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;

        view7f0a0c60.setOnClickListener(null);
        view7f0a0c60 = null;
    }
}
