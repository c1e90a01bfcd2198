/*
 * Both adapter contracts read the same list. RecyclerView positions include the header and footer
 * rows and are shifted back to list indexes, while the ListAdapter side uses list indexes directly
 * and never shows a header or footer. Subclasses build rows in onCreate and fill them in onBind,
 * which both paths call, and choose per row through either a single layout or an IMulItemViewType.
 * The header and footer setters send their own notifications, but item changes must be notified by
 * the caller.
 */
package com.fendatix.common.adapter.internal;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.fendatix.common.adapter.IMulItemViewType;
import com.fendatix.common.adapter.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list that serves a RecyclerView (with an optional header row) as well as a
 * ListView or GridView. List views are told of changes through notifyDataSetHasChanged.
 */
public abstract class BaseSuperAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> implements ListAdapter {

    /**
     * These are negative so they stay apart from row types, which for list views must run from 0
     * to getViewTypeCount() - 1.
     */
    private static final int TYPE_HEADER = -0x100;
    private static final int TYPE_FOOTER = -0x101;

    public Context mContext;
    /**
     * The caller's list itself, so changes the caller makes to it show after a notify.
     */
    protected List<T> mList;
    /**
     * Set only by the first constructor, which leaves mMulItemViewType null so that every row is
     * type 0; the second constructor leaves this at 0.
     */
    protected int mLayoutResId;
    protected IMulItemViewType<T> mMulItemViewType;

    private View mHeaderView;
    private View mFooterView;
    private OnItemClickListener mOnItemClickListener;
    private final DataSetObservable mDataSetObservable = new DataSetObservable();

    public BaseSuperAdapter(Context context, List<T> list, int layoutResId) {
        mContext = context;
        // A null list becomes an empty one, so counts start at 0 and later code never meets null.
        mList = list == null ? new ArrayList<T>() : list;
        mLayoutResId = layoutResId;
    }

    public BaseSuperAdapter(Context context, List<T> list, IMulItemViewType<T> mulItemViewType) {
        mContext = context;
        mList = list == null ? new ArrayList<T>() : list;
        mMulItemViewType = mulItemViewType;
    }

    /**
     * Makes the holder of a row: from convertView when a list view recycles one, else from a new
     * inflation.
     */
    public abstract SuperViewHolder onCreate(View convertView, ViewGroup parent, int viewType);

    public abstract void onBind(SuperViewHolder holder, int viewType, int layoutPosition, T item);

    public Context getContext() {
        return mContext;
    }

    public List<T> getList() {
        return mList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public boolean hasHeaderView() {
        return mHeaderView != null;
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * Puts a header row above the items in a RecyclerView; a second header replaces the first.
     */
    public void addHeaderView(View header) {
        // Replacing a header keeps row 0 and only rebinds it; a first header inserts row 0 and
        // shifts every item down by one.
        boolean had = hasHeaderView();
        mHeaderView = header;
        if (had) {
            notifyItemChanged(0);
        } else {
            notifyItemInserted(0);
        }
    }

    public boolean hasFooterView() {
        return mFooterView != null;
    }

    public View getFooterView() {
        return mFooterView;
    }

    /**
     * Puts a footer row below the items in a RecyclerView; a second footer replaces the first.
     */
    public void addFooterView(View footer) {
        boolean had = hasFooterView();
        mFooterView = footer;
        if (had) {
            // Computed after the field is set, so getItemCount() - 1 is the footer's row: with 3
            // items and a header, it is 5 - 1 = 4.
            notifyItemChanged(getItemCount() - 1);
        } else {
            notifyItemInserted(getItemCount() - 1);
        }
    }

    public void removeHeaderView() {
        if (hasHeaderView()) {
            mHeaderView = null;
            // Items move up one row; their indexes in mList are unchanged.
            notifyItemRemoved(0);
        }
    }

    /**
     * Tells attached list views that the data changed.
     */
    public void notifyDataSetHasChanged() {
        // RecyclerView's notify methods do not reach these observers, and this call does not reach
        // a RecyclerView, so code that serves both must call both.
        mDataSetObservable.notifyChanged();
    }

    // RecyclerView

    @Override
    public int getItemCount() {
        // For example, 3 items with a header and footer give 5 rows; an empty list with only a
        // header gives 1.
        return mList.size() + (hasHeaderView() ? 1 : 0) + (hasFooterView() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // With a header, row 0 is the header and row n is item n - 1; the footer then sits at
        // index mList.size(). With 3 items, a header and a footer, rows 0..4 are the header, items
        // 0..2 and the footer.
        if (hasHeaderView()) {
            if (position == 0) {
                return TYPE_HEADER;
            }
            position--;
        }
        if (hasFooterView() && position == mList.size()) {
            return TYPE_FOOTER;
        }
        // Only list items reach IMulItemViewType, and they arrive with their list index.
        return mMulItemViewType == null ? 0 : mMulItemViewType.getItemViewType(position, mList.get(position));
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The header and footer views are used as they are; nothing is inflated for them.
            return new SuperViewHolder(mHeaderView);
        }
        if (viewType == TYPE_FOOTER) {
            return new SuperViewHolder(mFooterView);
        }
        return onCreate(null, parent, viewType);
    }

    @Override
    public void onBindViewHolder(final SuperViewHolder holder, int position) {
        final int viewType = holder.getItemViewType();
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            return;
        }
        // This index comes from the position passed in and is valid for this bind only.
        final int index = hasHeaderView() ? position - 1 : position;
        if (mOnItemClickListener != null) {
            // The handler is attached at bind time only when a listener is already set; it reads
            // the holder's position at click time, so a row that has moved since binding still
            // reports its current list index.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int current = holder.getAdapterPosition();
                    if (current != RecyclerView.NO_POSITION && mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, viewType, hasHeaderView() ? current - 1 : current);
                    }
                }
            });
        }
        onBind(holder, viewType, index, mList.get(index));
    }

    // ListView / GridView

    @Override
    public int getCount() {
        // Header and footer exist only in the RecyclerView path, so list views see just the items.
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return mMulItemViewType == null ? 1 : mMulItemViewType.getViewTypeCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = mMulItemViewType == null ? 0 : mMulItemViewType.getItemViewType(position, mList.get(position));
        // Unlike onBindViewHolder, this path never wires mOnItemClickListener; convertView is
        // passed to onCreate so it can reuse the recycled row's holder.
        SuperViewHolder holder = onCreate(convertView, parent, viewType);
        onBind(holder, viewType, position, mList.get(position));
        return holder.itemView;
    }

    @Override
    public boolean isEmpty() {
        return mList.isEmpty();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.unregisterObserver(observer);
    }
}
