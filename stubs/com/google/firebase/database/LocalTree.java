/* Part of the Firebase Realtime Database stand-in (firebase-database is not served by any
 * registry): the tree of values kept on this machine, its listeners, and the conversions between
 * what the app writes and what it reads.
 *
 * A node is a leaf (String, Boolean, Long for whole numbers, Double for others) or a map of child
 * keys to nodes; empty maps are dropped, and setting null removes a node. Children are ordered as
 * the real service orders keys: keys that are whole numbers first, by value, then the others as
 * strings. Lists and arrays are stored as maps keyed "0", "1", ...; objects are stored as maps of
 * their properties (through Gson). The tree lives in memory; when the system property
 * "firebase.local.dir" names a folder it is also kept in firebase-database.json there.
 * Value listeners are called on the main thread: once when added, then whenever the value at their
 * location changes. */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Array;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

final class LocalTree {
    private static final String TAG = "LocalTree";
    static final String DIR_PROPERTY = "firebase.local.dir";

    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Long na = asIndex(a);
        Long nb = asIndex(b);
        if (na != null && nb != null) return na.compareTo(nb);
        if (na != null) return -1;
        if (nb != null) return 1;
        return a.compareTo(b);
    };

    private static final class Registration {
        final List<String> path;
        final ValueEventListener listener;

        Registration(List<String> path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    private final Gson gson = new Gson();
    private final List<Registration> registrations = new ArrayList<>();
    private TreeMap<String, Object> root = new TreeMap<>(KEY_ORDER);

    LocalTree() {
        load();
    }

    // ---- reading and writing ----

    /** A deep copy of the node at the path, or null. */
    synchronized Object read(List<String> path) {
        return copy(nodeAt(path));
    }

    synchronized void write(List<String> path, Object value) {
        Object node = toNode(value);
        List<Registration> affected = new ArrayList<>();
        List<Object> before = new ArrayList<>();
        for (Registration registration : registrations) {
            if (startsWith(registration.path, path) || startsWith(path, registration.path)) {
                affected.add(registration);
                before.add(copy(nodeAt(registration.path)));
            }
        }
        put(path, node);
        save();
        for (int i = 0; i < affected.size(); i++) {
            Registration registration = affected.get(i);
            Object after = copy(nodeAt(registration.path));
            if (!Objects.equals(before.get(i), after)) {
                deliver(registration, new DataSnapshot(this, registration.path, after));
            }
        }
    }

    synchronized void addListener(List<String> path, ValueEventListener listener) {
        Registration registration = new Registration(path, listener);
        registrations.add(registration);
        deliver(registration, new DataSnapshot(this, path, copy(nodeAt(path))));
    }

    synchronized void removeListener(ValueEventListener listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            if (registrations.get(i).listener == listener) registrations.remove(i);
        }
    }

    void readOnce(List<String> path, ValueEventListener listener) {
        DataSnapshot snapshot = new DataSnapshot(this, path, read(path));
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }

    private void deliver(Registration registration, DataSnapshot snapshot) {
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (this) {
                if (!registrations.contains(registration)) return;
            }
            registration.listener.onDataChange(snapshot);
        });
    }

    private Object nodeAt(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private void put(List<String> path, Object node) {
        if (path.isEmpty()) {
            root = node instanceof TreeMap ? (TreeMap<String, Object>) node : new TreeMap<>(KEY_ORDER);
            return;
        }
        List<TreeMap<String, Object>> parents = new ArrayList<>();
        TreeMap<String, Object> parent = root;
        for (int i = 0; i < path.size() - 1; i++) {
            parents.add(parent);
            Object child = parent.get(path.get(i));
            if (!(child instanceof TreeMap)) {
                if (node == null) return;
                child = new TreeMap<String, Object>(KEY_ORDER);
                parent.put(path.get(i), child);
            }
            parent = (TreeMap<String, Object>) child;
        }
        String last = path.get(path.size() - 1);
        if (node == null) parent.remove(last);
        else parent.put(last, node);
        // a removal may leave empty maps behind: drop them, deepest first
        for (int i = parents.size() - 1; i >= 0 && parent.isEmpty(); i--) {
            parents.get(i).remove(path.get(i));
            parent = parents.get(i);
        }
    }

    private static boolean startsWith(List<String> path, List<String> prefix) {
        return path.size() >= prefix.size() && path.subList(0, prefix.size()).equals(prefix);
    }

    // ---- conversions ----

    /** What the app writes, as a node; null for nothing. */
    Object toNode(Object value) {
        if (value == null) return null;
        if (value instanceof String || value instanceof Boolean) return value;
        // Characters are stored here as one-letter strings, and enums by toString(); the real
        // Firebase mapper throws for a Character and stores an enum by name().
        if (value instanceof Character || value instanceof Enum) return value.toString();
        // Short and Byte are stored here as Long; the real Firebase mapper throws for them, since
        // it takes only int, long, float and double.
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) return wholeOrDouble(Double.parseDouble(value.toString()));
        if (value instanceof Number) return wholeOrDouble(((Number) value).doubleValue());
        // Non-String map keys are turned into strings by String.valueOf here; the real Firebase
        // mapper throws for a map whose keys are not strings, and it also rejects keys holding
        // ".", "#", "$", "[" or "]", which are kept here.
        if (value instanceof Map) {
            TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = toNode(entry.getValue());
                if (child != null) map.put(String.valueOf(entry.getKey()), child);
            }
            return map.isEmpty() ? null : map;
        }
        // Arrays and collections that are not lists are stored like lists here; the real Firebase
        // mapper throws for both and accepts only Lists.
        if (value instanceof Collection || value.getClass().isArray()) {
            List<Object> items = new ArrayList<>();
            if (value instanceof Collection) items.addAll((Collection<?>) value);
            else for (int i = 0; i < Array.getLength(value); i++) items.add(Array.get(value, i));
            TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
            for (int i = 0; i < items.size(); i++) {
                Object child = toNode(items.get(i));
                if (child != null) map.put(String.valueOf(i), child);
            }
            return map.isEmpty() ? null : map;
        }
        if (value instanceof JsonElement) return fromJson((JsonElement) value);
        return fromJson(gson.toJsonTree(value));
    }

    private Object fromJson(JsonElement json) {
        if (json == null || json.isJsonNull()) return null;
        if (json.isJsonPrimitive()) {
            JsonPrimitive primitive = json.getAsJsonPrimitive();
            if (primitive.isBoolean()) return primitive.getAsBoolean();
            if (primitive.isString()) return primitive.getAsString();
            String number = primitive.getAsString();
            if (number.matches("-?[0-9]{1,18}")) return Long.parseLong(number);
            return wholeOrDouble(Double.parseDouble(number));
        }
        TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                Object child = fromJson(array.get(i));
                if (child != null) map.put(String.valueOf(i), child);
            }
        } else {
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                Object child = fromJson(entry.getValue());
                if (child != null) map.put(entry.getKey(), child);
            }
        }
        return map.isEmpty() ? null : map;
    }

    /** Whole doubles are kept as Long, as the real service sends them back. */
    private static Object wholeOrDouble(double d) {
        if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15) return (long) d;
        return d;
    }

    /** A node as plain Java values: maps become HashMaps, or ArrayLists when keyed like a list. */
    static Object toPlain(Object node) {
        if (!(node instanceof Map)) return node;
        Map<?, ?> map = (Map<?, ?>) node;
        long max = -1;
        boolean listLike = true;
        for (Object key : map.keySet()) {
            Long index = asIndex((String) key);
            if (index == null) {
                listLike = false;
                break;
            }
            max = Math.max(max, index);
        }
        if (listLike && max < 2L * map.size()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i <= max; i++) list.add(toPlain(map.get(String.valueOf(i))));
            return list;
        }
        Map<String, Object> plain = new HashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) plain.put((String) entry.getKey(), toPlain(entry.getValue()));
        return plain;
    }

    /** A node read as the class asked for; numbers convert between number types only. */
    @SuppressWarnings("unchecked")
    <T> T convert(Object node, Class<T> type) {
        if (node == null) return null;
        if (type == Object.class) return (T) toPlain(node);
        if (type == String.class) {
            if (node instanceof String) return (T) node;
            throw failed(node, "String");
        }
        if (type == Boolean.class || type == boolean.class) {
            if (node instanceof Boolean) return (T) node;
            throw failed(node, "boolean");
        }
        if (isNumberType(type)) {
            if (!(node instanceof Number)) throw failed(node, type.getSimpleName());
            Number number = (Number) node;
            if (type == Integer.class || type == int.class) {
                if (number.doubleValue() < Integer.MIN_VALUE || number.doubleValue() > Integer.MAX_VALUE) {
                    throw new DatabaseException("Numeric value out of 32-bit integer range: " + number);
                }
                return (T) Integer.valueOf(number.intValue());
            }
            if (type == Long.class || type == long.class) return (T) Long.valueOf(number.longValue());
            if (type == Double.class || type == double.class) return (T) Double.valueOf(number.doubleValue());
            if (type == Float.class || type == float.class) return (T) Float.valueOf(number.floatValue());
            // Reads as short or byte convert here; the real Firebase mapper throws, saying
            // deserializing to those types is not supported.
            if (type == Short.class || type == short.class) return (T) Short.valueOf(number.shortValue());
            return (T) Byte.valueOf(number.byteValue());
        }
        if (Map.class.isAssignableFrom(type) || Collection.class.isAssignableFrom(type)) {
            Object plain = toPlain(node);
            if (type.isInstance(plain)) return (T) plain;
            throw failed(node, type.getSimpleName());
        }
        try {
            // Gson fills the object's fields directly by name, so getters, setters and Firebase's
            // property annotations are not consulted, unlike the real mapper, which goes through
            // bean properties.
            return gson.fromJson(gson.toJsonTree(toPlain(node)), type);
        } catch (RuntimeException e) {
            throw new DatabaseException("Failed to convert value to " + type.getName(), e);
        }
    }

    private static boolean isNumberType(Class<?> type) {
        return type == Integer.class || type == int.class || type == Long.class || type == long.class
                || type == Double.class || type == double.class || type == Float.class || type == float.class
                || type == Short.class || type == short.class || type == Byte.class || type == byte.class;
    }

    private static DatabaseException failed(Object node, String target) {
        String from = node instanceof Map ? "java.util.HashMap" : node.getClass().getName();
        return new DatabaseException("Failed to convert value of type " + from + " to " + target);
    }

    private static Long asIndex(String key) {
        if (key.isEmpty() || key.length() > 10) return null;
        if (!key.matches("0|-?[1-9][0-9]*")) return null;
        long value = Long.parseLong(key);
        return value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE ? value : null;
    }

    @SuppressWarnings("unchecked")
    private static Object copy(Object node) {
        if (!(node instanceof TreeMap)) return node;
        TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<String, Object> entry : ((TreeMap<String, Object>) node).entrySet()) {
            copy.put(entry.getKey(), copy(entry.getValue()));
        }
        return copy;
    }

    // ---- the file ----

    private static File file() {
        String dir = System.getProperty(DIR_PROPERTY);
        if (dir == null || dir.isEmpty()) return null;
        return new File(dir, "firebase-database.json");
    }

    @SuppressWarnings("unchecked")
    private void load() {
        File file = file();
        if (file == null || !file.exists()) return;
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            Object node = fromJson(JsonParser.parseReader(reader));
            if (node instanceof TreeMap) root = (TreeMap<String, Object>) node;
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "could not read " + file, e);
        }
    }

    private void save() {
        File file = file();
        if (file == null) return;
        file.getParentFile().mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            gson.toJson(root, writer);
        } catch (IOException e) {
            Log.w(TAG, "could not write " + file, e);
        }
    }
}
