/*
 * A DialogFragment that inflates time_picker_layout, keeps its TimePicker, and declares a listener
 * interface for positive and negative clicks. The listener is supplied only through the second
 * constructor.
 */
package com.dralerio.phone.gym.mannualworkout;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TimePicker;

import com.dralerio.phone.R;

public class CustomTimePickerDialog extends DialogFragment {
    int hour , time;
    TimePicker timePicker;
    TimePickerDialogListener timePickerDialogListener ;

    /**
     * The framework recreates fragments through this no-argument constructor, and in that case no
     * listener is set.
     */
    public CustomTimePickerDialog() {
    }
    public CustomTimePickerDialog(TimePickerDialogListener timePickerDialogListener) {
        this.timePickerDialogListener = timePickerDialogListener;
    }

    /**
     * Inflates the layout and stores its TimePicker in timePicker, then returns the dialog that
     * DialogFragment builds by default.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.time_picker_layout, null, false);
        timePicker = view.findViewById(R.id.spinnerTimePicker);
        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * The positive callback passes the dialog itself, so the receiver can read its state. The
     * negative one carries nothing.
     */
    public interface TimePickerDialogListener{
        void onTimePickerPositiveClick(CustomTimePickerDialog spinnerDatePickerDialog) ;
        void onTimePickerNegativeClick() ;

    }
}
