/*
 * Iterates collections through the file's own Function, Predicate and Consumer interfaces, so
 * callers can pass lambdas. Every helper treats a null collection as empty: map and filter then
 * return a new empty ArrayList, find returns null and each does nothing. map and filter always
 * build a new list and leave the input unchanged.
 */
package com.fendatix.common.utils.java;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Small list helpers taking lambdas; a null collection counts as empty.
 */
public class CollectionUtils {

    public interface Function<T, R> {
        R apply(T input);
    }

    public interface Predicate<T> {
        boolean test(T input);
    }

    public interface Consumer<T> {
        void accept(T input);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    /**
     * Each item through the function, in order.
     */
    public static <T, R> ArrayList<R> map(Collection<T> collection, Function<? super T, ? extends R> function) {
        // Sized to the input so the list never grows while filling; size gives 0 for a null
        // collection.
        ArrayList<R> result = new ArrayList<>(size(collection));
        if (collection != null) {
            for (T item : collection) {
                result.add(function.apply(item));
            }
        }
        return result;
    }

    /**
     * The items that pass, in order.
     */
    public static <T> ArrayList<T> filter(Collection<T> collection, Predicate<? super T> predicate) {
        ArrayList<T> result = new ArrayList<>();
        if (collection != null) {
            for (T item : collection) {
                if (predicate.test(item)) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    /**
     * The first item that passes, or null.
     */
    public static <T> T find(Collection<T> collection, Predicate<? super T> predicate) {
        if (collection != null) {
            for (T item : collection) {
                if (predicate.test(item)) {
                    return item;
                }
            }
        }
        // A match on a null item also returns null, so a null result does not prove that nothing
        // matched.
        return null;
    }

    public static <T> void each(Collection<T> collection, Consumer<? super T> consumer) {
        if (collection != null) {
            for (T item : collection) {
                consumer.accept(item);
            }
        }
    }

    /**
     * Unboxes by index; a null list gives an empty array, while a null element throws
     * NullPointerException on unboxing.
     */
    public static int[] toPrimitive(List<Integer> list) {
        int[] result = new int[size(list)];
        for (int i = 0; i < result.length; i++) {
            result[i] = list.get(i);
        }
        return result;
    }
}
