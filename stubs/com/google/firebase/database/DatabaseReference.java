/* Stand-in for Firebase Realtime Database's DatabaseReference (firebase-database is not served by
 * any registry): a location in the local tree (see LocalTree). */
package com.google.firebase.database;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DatabaseReference {
    private final LocalTree tree;
    private final List<String> path;

    DatabaseReference(LocalTree tree, List<String> path) {
        this.tree = tree;
        this.path = Collections.unmodifiableList(path);
    }

    /** The location below this one; the path may hold several keys split by "/". */
    @NonNull
    public DatabaseReference child(@NonNull String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(split(pathString));
        return new DatabaseReference(tree, childPath);
    }

    /**
     * Replaces the value here (null removes it); listeners on this location, above or below it
     * are told of the change. The task is already complete.
     */
    @NonNull
    public Task<Void> setValue(@Nullable Object value) {
        tree.write(path, value);
        return Tasks.forResult(null);
    }

    /** Called once, on the main thread, with the value here now. */
    public void addListenerForSingleValueEvent(@NonNull ValueEventListener listener) {
        tree.readOnce(path, listener);
    }

    /** Called on the main thread with the value here now, then after each change, until removed. */
    @NonNull
    public ValueEventListener addValueEventListener(@NonNull ValueEventListener listener) {
        tree.addListener(path, listener);
        return listener;
    }

    public void removeEventListener(@NonNull ValueEventListener listener) {
        tree.removeListener(listener);
    }

    @NonNull
    @Override
    public String toString() {
        return "local:/" + TextUtils.join("/", path);
    }

    static List<String> split(String pathString) {
        List<String> keys = new ArrayList<>();
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) keys.add(key);
        }
        return keys;
    }
}
