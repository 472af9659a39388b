/* Stand-in for Firebase Realtime Database's DataSnapshot (firebase-database is not served by any
 * registry): the value at a location of the local tree (see LocalTree) when it was read. */
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final LocalTree tree;
    private final List<String> path;
    private final Object node;

    DataSnapshot(LocalTree tree, List<String> path, Object node) {
        this.tree = tree;
        this.path = path;
        this.node = node instanceof Map && ((Map<?, ?>) node).isEmpty() ? null : node;
    }

    @Nullable
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** The snapshot of a location below this one; the path may hold several keys split by "/". */
    @NonNull
    public DataSnapshot child(@NonNull String path) {
        List<String> childPath = new ArrayList<>(this.path);
        Object child = node;
        for (String key : DatabaseReference.split(path)) {
            childPath.add(key);
            child = child instanceof Map ? ((Map<?, ?>) child).get(key) : null;
        }
        return new DataSnapshot(tree, childPath, child);
    }

    @NonNull
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                List<String> childPath = new ArrayList<>(path);
                childPath.add((String) entry.getKey());
                children.add(new DataSnapshot(tree, childPath, entry.getValue()));
            }
        }
        return children;
    }

    public long getChildrenCount() {
        return node instanceof Map ? ((Map<?, ?>) node).size() : 0;
    }

    /** The value as String, Boolean, Long, Double, Map or List; null when nothing is there. */
    @Nullable
    public Object getValue() {
        return LocalTree.toPlain(node);
    }

    /**
     * The value as the class asked for: numbers convert between number types, a String or
     * Boolean must be stored as such (else DatabaseException), other classes are filled from the
     * stored properties.
     */
    @Nullable
    public <T> T getValue(@NonNull Class<T> valueType) {
        return tree.convert(node, valueType);
    }

    @NonNull
    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + getValue() + " }";
    }
}
