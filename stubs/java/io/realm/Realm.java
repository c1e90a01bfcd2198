/*
 * Unlike Realm, instances here are not tied to one thread and stay usable after close(), and a
 * returned object's fields can be set outside a transaction without the IllegalStateException
 * Realm throws.
 */
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Stand-in for the Realm database, whose native engine does not run on the JVM. It keeps each
 * configuration's objects in memory for the life of the process: a transaction works on the
 * store under a lock and is undone if it throws; objects go in and come out as copies, and
 * queries filter and sort them for real.
 */
public class Realm {
    private static final Map<String, Store> STORES = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    private final Store store;
    private boolean inTransaction;

    private Realm(Store store) {
        this.store = store;
    }

    /** Must be called once before {@link #getDefaultInstance()}; sets the default configuration if none is set. */
    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call Realm.init(Context) before using Realm");
        }
        RealmConfiguration configuration = defaultConfiguration;
        Store store = STORES.get(configuration.getName());
        if (store == null) {
            store = new Store(configuration.getSchemaVersion());
            STORES.put(configuration.getName(), store);
        } else if (store.schemaVersion != configuration.getSchemaVersion()) {
            if (!configuration.isDeleteIfMigrationNeeded()) {
                // Realm throws RealmMigrationNeededException here rather than
                // IllegalStateException.
                throw new IllegalStateException("Migration is needed for " + configuration.getName());
            }
            store.objects.clear();
            store.schemaVersion = configuration.getSchemaVersion();
        }
        return new Realm(store);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> type) {
        return new RealmQuery<>(this, type);
    }

    /** Runs {@code transaction} as one change to the store: all of it, or, if it throws, none. */
    public void executeTransaction(Transaction transaction) {
        synchronized (store) {
            // The lists are copied, not the objects, so a field set on a stored object before the
            // throw stays set; Realm's cancelled transaction undoes those changes too.
            Map<Class<?>, List<RealmObject>> before = new HashMap<>();
            for (Map.Entry<Class<?>, List<RealmObject>> entry : store.objects.entrySet()) {
                before.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            }
            inTransaction = true;
            try {
                transaction.execute(this);
            } catch (RuntimeException | Error e) {
                store.objects.clear();
                store.objects.putAll(before);
                throw e;
            } finally {
                inTransaction = false;
            }
        }
    }

    /** Stores a copy of {@code object}; an object with the same primary key must not be stored yet. */
    public <E extends RealmObject> E copyToRealm(E object) {
        checkInTransaction();
        Field key = primaryKey(object.getClass());
        if (key != null && find(object.getClass(), key, read(key, object)) != null) {
            // Realm throws RealmPrimaryKeyConstraintException here, not IllegalArgumentException.
            throw new IllegalArgumentException("Primary key value already exists: " + read(key, object));
        }
        E copy = copy(object);
        objectsOf(object.getClass()).add(copy);
        return copy;
    }

    /** Stores a copy of {@code object} in place of the stored object with its primary key, if any. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        Field key = primaryKey(object.getClass());
        if (key == null) {
            throw new IllegalArgumentException(object.getClass().getSimpleName() + " has no primary key");
        }
        List<RealmObject> stored = objectsOf(object.getClass());
        E copy = copy(object);
        RealmObject existing = find(object.getClass(), key, read(key, object));
        if (existing == null) {
            stored.add(copy);
        } else {
            stored.set(stored.indexOf(existing), copy);
        }
        return copy;
    }

    /** Ends this instance; the store holds no native handle, so nothing is released. */
    public void close() {
    }

    /** Unmanaged copies of {@code objects}, free to change outside a transaction. */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        // Takes unmanaged objects too; Realm's copyFromRealm throws IllegalArgumentException for
        // them.
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copy(object));
        }
        return copies;
    }

    /** The stored objects of {@code type}, in the order they were stored. */
    List<RealmObject> snapshot(Class<?> type) {
        synchronized (store) {
            return new ArrayList<>(objectsOf(type));
        }
    }

    void delete(Class<?> type, List<? extends RealmObject> objects) {
        checkInTransaction();
        List<RealmObject> stored = objectsOf(type);
        for (RealmObject object : objects) {
            stored.removeIf(candidate -> candidate == object);
        }
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private List<RealmObject> objectsOf(Class<?> type) {
        return store.objects.computeIfAbsent(type, t -> new ArrayList<>());
    }

    private RealmObject find(Class<?> type, Field key, Object value) {
        for (RealmObject candidate : objectsOf(type)) {
            if (Objects.equals(read(key, candidate), value)) {
                return candidate;
            }
        }
        return null;
    }

    private static Field primaryKey(Class<?> type) {
        for (Class<?> c = type; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    /** The field named {@code name} of {@code type} or its superclasses, ready to read. */
    static Field field(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + type.getSimpleName());
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E object) {
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            for (Class<?> c = object.getClass(); c != null && c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)) {
                        field.setAccessible(true);
                        // Field values are shared, not copied: a linked object or list stays the
                        // same instance, whereas Realm copies the whole object graph in
                        // copyToRealm and copyFromRealm.
                        field.set(copy, field.get(object));
                    }
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(object.getClass().getSimpleName() + " cannot be copied", e);
        }
    }

    /** One configuration's stored objects, by model class. */
    private static final class Store {
        final Map<Class<?>, List<RealmObject>> objects = new HashMap<>();
        long schemaVersion;

        Store(long schemaVersion) {
            this.schemaVersion = schemaVersion;
        }
    }

    /** A change to the store, run by {@link #executeTransaction}. */
    public interface Transaction {
        void execute(Realm realm);
    }
}
