/* Stand-in for Firebase Realtime Database's ValueEventListener (firebase-database is not served by
 * any registry): told the data at a location, on the main thread. */
package com.google.firebase.database;

import androidx.annotation.NonNull;

public interface ValueEventListener {
    void onDataChange(@NonNull DataSnapshot snapshot);

    void onCancelled(@NonNull DatabaseError error);
}
