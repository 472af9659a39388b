/* Stand-in for Firebase Realtime Database's DatabaseException (firebase-database is not served by
 * any registry): thrown when a stored value cannot be read as the class asked for. */
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
