/*
 * Stores a string-keyed map of strings and boxed numbers or booleans as one serialized HashMap in
 * a given file. The constructor loads the file once into memory, limiting which classes the object
 * stream may resolve; the getters read the in-memory map only. An Editor buffers puts, removals
 * and a clear, and commit applies them to the map and rewrites the whole file while holding the
 * owning PreferencesFile's lock.
 */
package com.ta.utdid2.storage.prefs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Key/value preferences kept in one file outside the app's own storage, read when opened and
 * written whole by {@link Editor#commit()}.
 */
public class PreferencesFile {

    /**
     * Class names resolveClass accepts; Number is needed because Integer, Long and Float are
     * serialized with Number as their superclass descriptor, which is resolved too.
     */
    private static final Set<String> STORED_TYPES = new HashSet<>(Arrays.asList(HashMap.class.getName(),
            String.class.getName(), Integer.class.getName(), Long.class.getName(), Float.class.getName(),
            Boolean.class.getName(), Number.class.getName()));

    private final File file;
    private final Map<String, Object> values = new HashMap<>();

    /**
     * A missing, unreadable or rejected file leaves the map empty, since putAll runs only after
     * readObject returns; the failure is only printed.
     */
    PreferencesFile(File file) {
        this.file = file;
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file)) {
                // Another app can write this file: resolve only the map and the value types that the editor puts.
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    if (!STORED_TYPES.contains(desc.getName())) {
                        throw new InvalidClassException(desc.getName(), "not a preferences value");
                    }
                    return super.resolveClass(desc);
                }
            }) {
                values.putAll((Map<String, Object>) in.readObject());
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /** False once the backing file is gone, e.g. removed by another app. */
    public boolean isReady() {
        return file.exists();
    }

    /**
     * Type-strict: a value stored by putInt is an Integer, so putInt("n", 5) followed by
     * getLong("n", 0) returns 0.
     */
    public long getLong(String key, long defValue) {
        Object value = values.get(key);
        return value instanceof Long ? (Long) value : defValue;
    }

    public String getString(String key, String defValue) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : defValue;
    }

    public Map<String, ?> getAll() {
        // A copy, so callers cannot change the stored values through it.
        return new HashMap<>(values);
    }

    public Editor edit() {
        // Each call gives a fresh editor with no pending changes.
        return new Editor();
    }

    /**
     * Collects changes and writes them to the file on {@link #commit()}.
     */
    public class Editor {

        /**
         * Pending changes by key; a null value marks a removal.
         */
        private final Map<String, Object> changes = new HashMap<>();
        private boolean cleared;

        public Editor putString(String key, String value) {
            changes.put(key, value);
            return this;
        }

        public Editor putInt(String key, int value) {
            changes.put(key, value);
            return this;
        }

        public Editor putLong(String key, long value) {
            changes.put(key, value);
            return this;
        }

        public Editor putFloat(String key, float value) {
            changes.put(key, value);
            return this;
        }

        public Editor putBoolean(String key, boolean value) {
            changes.put(key, value);
            return this;
        }

        /** The key is dropped on commit. */
        public Editor remove(String key) {
            // A later put of the same key on this editor replaces the removal marker.
            changes.put(key, null);
            return this;
        }

        /**
         * Drops changes made earlier on this editor; later ones still apply after the wipe, so put
         * a, clear, put b leaves only b after commit.
         */
        public Editor clear() {
            cleared = true;
            changes.clear();
            return this;
        }

        /**
         * The in-memory map is updated before the write, so when creating the directory or writing
         * fails the method returns false while getters already see the new values.
         */
        public boolean commit() {
            synchronized (PreferencesFile.this) {
                if (cleared) {
                    values.clear();
                    cleared = false;
                }
                for (Map.Entry<String, Object> change : changes.entrySet()) {
                    if (change.getValue() == null) {
                        values.remove(change.getKey());
                    } else {
                        values.put(change.getKey(), change.getValue());
                    }
                }
                // Emptying the buffer lets the same editor be committed again without replaying
                // old changes.
                changes.clear();
                File dir = file.getParentFile();
                if (dir != null && !dir.exists() && !dir.mkdirs()) {
                    return false;
                }
                // FileOutputStream truncates the file first, and the whole map is written each
                // time.
                try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
                    out.writeObject(new HashMap<>(values));
                    return true;
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }
    }
}
