package com.dralerio.phone.ui_elements.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.dralerio.phone.R;

/**
 * Settings glossary: lists the training terms used across the app with a short meaning each.
 */
public class TerminologiesDialog extends DialogFragment {

    public TerminologiesDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.terminologies)
                .setItems(R.array.terminologies_list, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .create();
    }
}
