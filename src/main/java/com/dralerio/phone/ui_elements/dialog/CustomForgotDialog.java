/*
 * Builds a forgot-password dialog in code: a title, an e-mail field, a send button and a cancel
 * button stacked vertically. The send button trims the typed text and checks it against the
 * platform e-mail pattern, and only a match is passed to FirebaseAuth.sendPasswordResetEmail. The
 * completion listener shows a toast with the outcome. It closes the dialog only on success, so
 * after a failure the typed address stays in the field for another try.
 */
package com.dralerio.phone.ui_elements.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.util.Patterns;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Forgot-password dialog of the sign-in screen: asks for the account e-mail and has the sign-in
 * service send a password reset link to it.
 */
public class CustomForgotDialog extends Dialog {

    private Activity activity;
    private FirebaseAuth mAuth;

    public CustomForgotDialog(Activity activity, FirebaseAuth mAuth) {
        super(activity);
        this.activity = activity;
        this.mAuth = mAuth;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Converts 16 dp of padding to pixels; at density 2.0 this gives 32 px on each side.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(activity);
        title.setText("Forgot password?");
        title.setTextSize(18);
        layout.addView(title);

        final EditText emailEditText = new EditText(activity);
        emailEditText.setHint("Email");
        emailEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        layout.addView(emailEditText);

        Button sendButton = new Button(activity);
        sendButton.setText("Send reset link");
        layout.addView(sendButton);

        Button cancelButton = new Button(activity);
        cancelButton.setText(android.R.string.cancel);
        layout.addView(cancelButton);

        // The content view spans the dialog's width and takes only the height its children need.
        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancelButton.setOnClickListener(v -> dismiss());
        sendButton.setOnClickListener(v -> {
            String email = emailEditText.getText().toString().trim();
            // A blank or malformed address stops here with an error on the field, and no request
            // is sent.
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                emailEditText.setError("Enter a valid email");
                return;
            }
            // The request runs asynchronously, and the listener fires after onCreate has returned;
            // it captures email for the success message.
            mAuth.sendPasswordResetEmail(email).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    Toast.makeText(activity, "Password reset link sent to " + email, Toast.LENGTH_LONG).show();
                    dismiss();
                } else {
                    Toast.makeText(activity, "Could not send the reset link", Toast.LENGTH_LONG).show();
                }
            });
        });
    }
}
