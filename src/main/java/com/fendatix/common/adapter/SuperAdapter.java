/*
 * Abstract list adapter that stores entities in mList from BaseSuperAdapter and implements the
 * CRUD operations on it. Each mutation changes mList first, then sends the matching item-level
 * notify, then calls notifyDataSetHasChanged. When a header view is present, every list index is
 * shifted by one to give the adapter position. onCreate inflates a row only when no convertView is
 * given.
 */
package com.fendatix.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fendatix.common.adapter.internal.BaseSuperAdapter;
import com.fendatix.common.adapter.internal.CRUD;
import com.fendatix.common.adapter.internal.SuperViewHolder;

import java.util.List;

public abstract class SuperAdapter<T> extends BaseSuperAdapter<T> implements CRUD<T> {

    /**
     * Built from the constructor's context and used only by onCreate.
     */
    private LayoutInflater mLayoutInflater;

    public SuperAdapter(Context context, List<T> entityList, final int layoutId) {
        super(context, entityList, layoutId);
        mLayoutInflater = LayoutInflater.from(context);
    }

    public SuperAdapter(Context context, List<T> entityList, final IMulItemViewType<T> mulItemViewType) {
        super(context, entityList, mulItemViewType);
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public SuperViewHolder onCreate(View convertView, ViewGroup parent, int viewType) {
        // With mMulItemViewType set, the layout is picked per viewType; otherwise the single
        // mLayoutResId is used.
        if (mMulItemViewType != null)
            return SuperViewHolder.get(convertView, convertView == null ? mLayoutInflater.inflate(
                    mMulItemViewType.getLayoutId(viewType), parent, false) : null);
        return SuperViewHolder.get(convertView, convertView == null ? mLayoutInflater.inflate(
                mLayoutResId, parent, false) : null);
    }

    @Override
    public final void add(T entity) {
        mList.add(entity);
        // Index of the appended entity: with 3 items before the add it is 3, and it is notified at
        // 4 when a header exists.
        int position = mList.size() - 1;
        notifyItemInserted(hasHeaderView() ? position + 1 : position);
        notifyDataSetHasChanged();
    }

    @Override
    public final void addAll(List<T> list) {
        // A null or empty list returns without any notification.
        if (list == null || list.size() == 0) {
            return;
        }
        // lastIndex is read before addAll. With 5 existing items and 2 new ones, the range starts
        // at 5 (6 with a header) and has a count of 2.
        int lastIndex = mList.size();
        mList.addAll(list);
        notifyItemRangeInserted(hasHeaderView() ? lastIndex + 1 : lastIndex, list.size());
        notifyDataSetHasChanged();
    }

    @Override
    public final void clear() {
        mList.clear();
        // Every position is gone, so a full refresh is sent instead of an item range.
        notifyDataSetChanged();
        notifyDataSetHasChanged();
    }

    @Override
    public final boolean contains(T entity) {
        return mList.contains(entity);
    }

    @Override
    public final void insert(int position, T entity) {
        mList.add(position, entity);
        // Later items shift down by one; the header offset applies the same way.
        notifyItemInserted(hasHeaderView() ? position + 1 : position);
        notifyDataSetHasChanged();
    }

    @Override
    public final void remove(T entity) {
        // The contains check keeps an indexOf result of -1 away from remove(int).
        if (contains(entity)) {
            remove(mList.indexOf(entity));
        }
    }

    @Override
    public final void remove(int position) {
        mList.remove(position);
        notifyItemRemoved(hasHeaderView() ? position + 1 : position);
        notifyDataSetHasChanged();
    }

    @Override
    public final void replaceAll(List<T> list) {
        // Clears with a full refresh, then appends. If list is null or empty, the adapter is left
        // empty.
        clear();
        addAll(list);
    }

    /**
     * Looks up the position with indexOf, which finds the first element equal to oldEntity.
     */
    @Override
    public final void set(T oldEntity, T newEntity) {
        set(mList.indexOf(oldEntity), newEntity);
    }

    @Override
    public final void set(int position, T entity) {
        // The size does not change, so only the one changed position is notified.
        mList.set(position, entity);
        notifyItemChanged(hasHeaderView() ? position + 1 : position);
        notifyDataSetHasChanged();
    }
}
