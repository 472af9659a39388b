/* Stand-in for Firebase Authentication's FirebaseAuthInvalidUserException (firebase-auth is not
 * served by any registry): no account is kept for the e-mail address given. */
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public class FirebaseAuthInvalidUserException extends FirebaseAuthException {
    public FirebaseAuthInvalidUserException(@NonNull String errorCode, @NonNull String detailMessage) {
        super(errorCode, detailMessage);
    }
}
