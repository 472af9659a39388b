/* Stand-in for Firebase Realtime Database's FirebaseDatabase (firebase-database is not served by
 * any registry): the entry to one tree of values kept on this machine (see LocalTree) instead of
 * the cloud database. */
package com.google.firebase.database;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final LocalTree tree = new LocalTree();

    private FirebaseDatabase() {
    }

    @NonNull
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    /** The root of the tree. */
    @NonNull
    public DatabaseReference getReference() {
        return new DatabaseReference(tree, new ArrayList<>());
    }
}
