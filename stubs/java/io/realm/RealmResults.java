/*
 * Wraps a list fixed when the query ran, whereas Realm's results stay live and reflect later
 * writes.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for Realm's RealmResults: the objects a query found, as they were when it ran.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> type;
    private final List<E> objects;

    RealmResults(Realm realm, Class<E> type, List<E> objects) {
        this.realm = realm;
        this.type = type;
        this.objects = objects;
    }

    @Override
    public E get(int index) {
        return objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /** These results ordered by a field whose values are comparable; nulls come first. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> sort(String fieldName, Sort order) {
        Field field = Realm.field(type, fieldName);
        Comparator<E> byField = Comparator.comparing(object -> (Comparable) Realm.read(field, object),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        List<E> sorted = new ArrayList<>(objects);
        sorted.sort(order == Sort.DESCENDING ? byField.reversed() : byField);
        return new RealmResults<>(realm, type, sorted);
    }

    /** Removes these objects from the store; must run inside a transaction. */
    public boolean deleteAllFromRealm() {
        realm.delete(type, objects);
        boolean any = !objects.isEmpty();
        objects.clear();
        return any;
    }
}
