/*
 * Connects an OverView_Adapter.ViewHolderDuration to its row view. The constructor finds
 * radio_items_goal, stores it as radioButton and routes debounced clicks to onitemclick. unbind
 * removes the field and the listener again.
 */
package com.dralerio.phone.progress.adapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class OverView_Adapter$ViewHolderDuration_ViewBinding implements Unbinder {
    private OverView_Adapter.ViewHolderDuration target;

    /**
     * Remembered so unbind can clear the listener on the same view it was attached to.
     */
    private View view7f0a083c;

    public OverView_Adapter$ViewHolderDuration_ViewBinding(final OverView_Adapter.ViewHolderDuration target,
                                                           View source) {
        this.target = target;

        View view;
        // Throws, quoting the description, when the inflated row has no view with this id.
        view = Utils.findRequiredView(source, R.id.radio_items_goal, "field 'radioButton' and method 'onitemclick'");
        target.radioButton = Utils.castView(view, R.id.radio_items_goal, "field 'radioButton'",
                RadioButton.class);
        view7f0a083c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onitemclick();
            }
        });
    }

    @Override
    public void unbind() {
        OverView_Adapter.ViewHolderDuration target = this.target;
        // After the first unbind target is null, so a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioButton = null;

        view7f0a083c.setOnClickListener(null);
        view7f0a083c = null;
    }
}
