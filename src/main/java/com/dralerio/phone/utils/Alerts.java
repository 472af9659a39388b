/*
 * Builds and shows Android alert dialogs whose button presses are passed to caller-supplied
 * callbacks, which are declared as nested interfaces. Each method makes a builder from the given
 * Context, wires its buttons to callback methods, then creates and shows the dialog at once. In
 * every button handler the callback runs before the dialog is dismissed. AlertDialogYes also
 * inflates a custom layout with a checkbox, and each toggle of that checkbox writes a flag to
 * private shared preferences.
 */
package com.dralerio.phone.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.dralerio.phone.R;

public class Alerts {

    OnAction onAction;
    ODaySelect oDaySelect;


    /**
     * Gives three choices: "Workout Day" calls onNewDayCreate, "Rest Day" calls onRestDayCreate
     * and "Cancel" calls neither. The callback is kept in the field before the dialog is built.
     */
    public void openAddDayDialog(Context context, ODaySelect oDaySelect) {
        this.oDaySelect = oDaySelect;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Add New Day");
        builder.setMessage("please select a type of Day.\nFor regular day select \"Workout Day\" \n" +
                "For rest day select \"Rest Day\" ");
        builder.setPositiveButton("Workout Day", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                oDaySelect.onNewDayCreate();
                dialog.cancel();
                dialog.dismiss();
            }
        }).setNegativeButton("Rest Day", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                oDaySelect.onRestDayCreate();
                dialog.cancel();
                dialog.dismiss();
            }
        }).setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * The caller supplies the button labels. onYes or onNo runs before the dismiss; closing the
     * dialog by back press or an outside touch calls neither.
     */
    public void AlertDialogYesNo(Context context, final String title, String message, String yesText, String noText, final OnAction onAction) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(yesText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        onAction.onYes();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(noText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        onAction.onNo();
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Same flow as AlertDialogYesNo, but the button labels are fixed to "Yes" and "No".
     */
    public void AlertDialogUpdate(Context context, final String title, String message, final OnAction onAction) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        onAction.onYes();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        onAction.onNo();
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Has only a positive button, so onButtonClick is the only callback. Closing the dialog any
     * other way runs no callback.
     */
    public void AlertDialogYes(Context context, final String title, String message, String yesText, final OnAlertYes onAlertYes) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Inflated with no parent because the builder takes the view as the dialog's content.
        View customLayout = LayoutInflater.from(context).inflate(R.layout.alert_maual_creation_dialog, null, false);
        builder.setView(customLayout);
        // The layout must contain R.id.checkBox; otherwise this is null and the listener call
        // below throws.
        CheckBox checkBox = customLayout.findViewById(R.id.checkBox);
        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(yesText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        onAlertYes.onButtonClick();
                        dialog.dismiss();
                    }
                });

        // Each toggle writes "show_manual_dialog" into the "spf_user" preferences. apply() saves
        // in the background and does not report failure.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
                if (isChecked) {
                    sharedPreferences.edit().putBoolean("show_manual_dialog", true).apply();
                } else {
                    sharedPreferences.edit().putBoolean("show_manual_dialog", false).apply();
                }
            }
        });


        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Two-outcome callback used by AlertDialogYesNo and AlertDialogUpdate.
     */
    public interface OnAction {
        void onYes();

        void onNo();
    }

    public interface OnAlertYes {
        void onButtonClick();
    }


    /**
     * Callback for the two creation choices offered by openAddDayDialog.
     */
    public interface ODaySelect {
        void onNewDayCreate();

        void onRestDayCreate();
    }

}
