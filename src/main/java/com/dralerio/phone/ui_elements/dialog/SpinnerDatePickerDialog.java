package com.dralerio.phone.ui_elements.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dralerio.phone.R;

/**
 * Date picker dialog that shows day, month and year as spinners. OK and Cancel are reported to the
 * listener, which reads the chosen date through getDatePicker(). Unless future dates are allowed,
 * the latest date that can be picked is today.
 */
public class SpinnerDatePickerDialog extends DialogFragment {

    public interface ISpinnerDatePickerDialogListener {
        void onSpinnerDateDialogPositiveClick(SpinnerDatePickerDialog dialog);

        void onSpinnerDateDialogNegativeClick(SpinnerDatePickerDialog dialog);
    }

    private ISpinnerDatePickerDialogListener mListener;
    private boolean allowFutureDates;
    private DatePicker datePicker;
    private int day;
    private int month;
    private int year;
    private boolean hasPreviousDate;

    public SpinnerDatePickerDialog(ISpinnerDatePickerDialogListener listener, boolean allowFutureDates) {
        this.mListener = listener;
        this.allowFutureDates = allowFutureDates;
    }

    /**
     * Presets the picker to a date; the month is zero-based as in DatePicker. A year of 0 or
     * less (an unparsed date) leaves the picker on today.
     */
    public void setPreviousDate(int day, int month, int year) {
        if (year <= 0) {
            return;
        }
        this.day = day;
        this.month = month;
        this.year = year;
        hasPreviousDate = true;
        if (datePicker != null) {
            datePicker.updateDate(year, month, day);
        }
    }

    public DatePicker getDatePicker() {
        return datePicker;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_spinner_date_picker, null);
        datePicker = view.findViewById(R.id.spinner_date_picker);
        if (!allowFutureDates) {
            datePicker.setMaxDate(System.currentTimeMillis());
        }
        if (hasPreviousDate) {
            datePicker.updateDate(year, month, day);
        }
        return new AlertDialog.Builder(requireActivity())
                .setView(view)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (mListener != null) {
                        mListener.onSpinnerDateDialogPositiveClick(SpinnerDatePickerDialog.this);
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (mListener != null) {
                        mListener.onSpinnerDateDialogNegativeClick(SpinnerDatePickerDialog.this);
                    }
                })
                .create();
    }
}
