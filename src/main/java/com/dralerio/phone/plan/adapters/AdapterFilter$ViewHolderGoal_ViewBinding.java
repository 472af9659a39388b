/*
 * Binds an AdapterFilter.ViewHolderGoal's radio button by id and sends its clicks to
 * onOptionClicked through a debouncing listener. unbind clears the field and the listener, and
 * throws if called a second time.
 */
package com.dralerio.phone.plan.adapters;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class AdapterFilter$ViewHolderGoal_ViewBinding implements Unbinder {
    private AdapterFilter.ViewHolderGoal target;

    /**
     * Kept so unbind can detach the click listener from the radio button.
     */
    private View view7f0a083c;

    @UiThread
    public AdapterFilter$ViewHolderGoal_ViewBinding(final AdapterFilter.ViewHolderGoal target, View source) {
        this.target = target;

        View view;
        // Throws with the quoted field and method names if the layout lacks this id. castView then
        // checks that the view is a RadioButton.
        view = Utils.findRequiredView(source, R.id.radio_items_goal, "field 'radioButton' and method 'onOptionClicked'");
        target.radioButton = Utils.castView(view, R.id.radio_items_goal, "field 'radioButton'", RadioButton.class);
        view7f0a083c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOptionClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterFilter.ViewHolderGoal target = this.target;
        // The target is nulled first, so a repeated call is caught here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioButton = null;

        view7f0a083c.setOnClickListener(null);
        view7f0a083c = null;
    }
}
