/* Stand-in for Firebase Authentication's AuthResult (firebase-auth is not served by any registry):
 * the result of a successful sign-in or account creation. */
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    @Nullable
    public FirebaseUser getUser() {
        return user;
    }
}
