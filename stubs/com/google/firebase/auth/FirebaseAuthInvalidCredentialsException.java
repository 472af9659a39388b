/* Stand-in for Firebase Authentication's FirebaseAuthInvalidCredentialsException (firebase-auth is
 * not served by any registry): wrong password, badly formatted e-mail or phone number, wrong or
 * unknown phone verification code. */
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    public FirebaseAuthInvalidCredentialsException(@NonNull String errorCode, @NonNull String detailMessage) {
        super(errorCode, detailMessage);
    }
}
