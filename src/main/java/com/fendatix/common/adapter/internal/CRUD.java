/*
 * Each change has an element form and an index form, so callers use whichever they hold; contains
 * is the only query.
 */
package com.fendatix.common.adapter.internal;

import java.util.List;

/**
 * Changes to an adapter's list that also notify its views.
 */
public interface CRUD<T> {
    void add(T entity);

    void addAll(List<T> list);

    void clear();

    boolean contains(T entity);

    void insert(int position, T entity);

    void remove(T entity);

    void remove(int position);

    void replaceAll(List<T> list);

    void set(T oldEntity, T newEntity);

    void set(int position, T entity);
}
