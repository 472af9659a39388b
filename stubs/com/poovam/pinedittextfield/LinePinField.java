/* Stand-in for PinEditTextField's LinePinField (com.poovam.pinedittextfield, not served by any
 * registry): a one-line text field for a code of a fixed number of characters (6). When the text
 * reaches that length, whether typed or set with setText, the listener is told the code; when it
 * answers true the keyboard is closed. */
package com.poovam.pinedittextfield;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

public class LinePinField extends AppCompatEditText {
    private static final int NUMBER_OF_FIELDS = 6;

    public interface OnTextCompleteListener {
        /** @return true to close the keyboard */
        boolean onTextComplete(@NonNull String enteredText);
    }

    private OnTextCompleteListener listener;

    public LinePinField(Context context) {
        this(context, null);
    }

    public LinePinField(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(NUMBER_OF_FIELDS)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null && s.length() == NUMBER_OF_FIELDS && listener.onTextComplete(s.toString())) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
                }
            }
        });
    }

    public void setOnTextCompleteListener(OnTextCompleteListener listener) {
        this.listener = listener;
    }
}
