/*
 * Connects a TrainerInvitationViewHolder to its row layout with ButterKnife. The constructor looks
 * up each view by id, assigns it to the holder's field, and routes clicks on the accept and reject
 * buttons to the holder's accept and reject methods. unbind reverses this by clearing the fields
 * and click listeners, and it may run only once per binding. Each lookup throws if the view is
 * missing or has the wrong type, and the quoted text names the field in the error message.
 */
package com.dralerio.phone.plan.Trainer_Programs.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class Trainer_Invitations_Adapter$TrainerInvitationViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private Trainer_Invitations_Adapter.TrainerInvitationViewHolder target;

    /**
     * Keeps the accept button so unbind can remove its click listener.
     */
    private View view7f0a00bc;

    /**
     * Keeps the reject button for the same reason.
     */
    private View view7f0a0886;

    @UiThread
    public Trainer_Invitations_Adapter$TrainerInvitationViewHolder_ViewBinding(final Trainer_Invitations_Adapter.TrainerInvitationViewHolder target, View source) {
        this.target = target;

        View view;
        target.trainerID_TextView = Utils.findRequiredViewAsType(source, R.id.trainerID_TextView, "field 'trainerID_TextView'", TextView.class);
        target.trainerName_TextView = Utils.findRequiredViewAsType(source, R.id.trainerName_TextView, "field 'trainerName_TextView'", TextView.class);
        target.trainerMAIL_TextView = Utils.findRequiredViewAsType(source, R.id.trainerMAIL_TextView, "field 'trainerMAIL_TextView'", TextView.class);
        target.tainer_gymName_TextView = Utils.findRequiredViewAsType(source, R.id.tainer_gymName_TextView, "field 'tainer_gymName_TextView'", TextView.class);
        target.tainer_Specialization_TextView = Utils.findRequiredViewAsType(source, R.id.tainer_Specialization_TextView, "field 'tainer_Specialization_TextView'", TextView.class);
        // findRequiredView plus castView is used instead of findRequiredViewAsType because the
        // same view also needs the click listener below.
        view = Utils.findRequiredView(source, R.id.accept_Button, "field 'accept_Button' and method 'accept'");
        target.accept_Button = Utils.castView(view, R.id.accept_Button, "field 'accept_Button'", Button.class);
        view7f0a00bc = view;
        // DebouncingOnClickListener ignores clicks that follow too closely on an earlier one, so a
        // fast double tap calls accept once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.accept();
            }
        });
        view = Utils.findRequiredView(source, R.id.reject_Button, "field 'reject_Button' and method 'reject'");
        target.reject_Button = Utils.castView(view, R.id.reject_Button, "field 'reject_Button'", Button.class);
        view7f0a0886 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reject();
            }
        });
        target.trainer_ImageView = Utils.findRequiredViewAsType(source, R.id.trainer_ImageView, "field 'trainer_ImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Trainer_Invitations_Adapter.TrainerInvitationViewHolder target = this.target;
        // A second unbind fails loudly instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.trainerID_TextView = null;
        target.trainerName_TextView = null;
        target.trainerMAIL_TextView = null;
        target.tainer_gymName_TextView = null;
        target.tainer_Specialization_TextView = null;
        target.accept_Button = null;
        target.reject_Button = null;
        target.trainer_ImageView = null;

        // Removing the listeners drops their reference to the holder.
        view7f0a00bc.setOnClickListener(null);
        view7f0a00bc = null;
        view7f0a0886.setOnClickListener(null);
        view7f0a0886 = null;
    }
}
