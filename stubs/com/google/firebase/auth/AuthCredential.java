/* Stand-in for Firebase Authentication's AuthCredential (firebase-auth is not served by any
 * registry): what signInWithCredential is given; made by GoogleAuthProvider or PhoneAuthProvider. */
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public class AuthCredential {
    private final String provider;
    /** The Google ID token for a Google credential; unused for a phone credential. */
    final String token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }

    @NonNull
    public String getProvider() {
        return provider;
    }

    @NonNull
    public String getSignInMethod() {
        return provider;
    }
}
