/*
 * Binds an OverView_Adapter.ViewHolderLevel to its row view. It locates radio_items_goal, keeps it
 * in radioButton and forwards debounced clicks to onitemclick. unbind detaches both.
 */
package com.dralerio.phone.progress.adapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class OverView_Adapter$ViewHolderLevel_ViewBinding implements Unbinder {
    private OverView_Adapter.ViewHolderLevel target;

    /**
     * Kept so unbind can detach the listener from this exact view.
     */
    private View view7f0a083c;

    public OverView_Adapter$ViewHolderLevel_ViewBinding(final OverView_Adapter.ViewHolderLevel target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.radio_items_goal, "field 'radioButton' and method 'onitemclick'");
        // If the view with this id is not a RadioButton, the cast step fails with an exception.
        target.radioButton = Utils.castView(view, R.id.radio_items_goal, "field 'radioButton'", RadioButton.class);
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
        OverView_Adapter.ViewHolderLevel target = this.target;
        // Rejects a repeated unbind, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioButton = null;

        view7f0a083c.setOnClickListener(null);
        view7f0a083c = null;
    }
}
