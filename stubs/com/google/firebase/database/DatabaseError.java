/* Stand-in for Firebase Realtime Database's DatabaseError (firebase-database is not served by any
 * registry): what ValueEventListener.onCancelled is given. The local tree never cancels a listener,
 * so the stand-in makes none. */
package com.google.firebase.database;

import androidx.annotation.NonNull;

public class DatabaseError {
    private final int code;
    private final String message;

    DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
