/*
 * Each child view is found once per holder: the first getView for an id searches itemView and
 * caches the hit, and every setter goes through it and returns the holder so calls chain. List
 * adapters keep the holder in the row's tag via get, while a RecyclerView keeps it itself.
 */
package com.fendatix.common.adapter.internal;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder for RecyclerView and list adapters alike; it caches the views it has looked up and
 * sets their properties by id.
 */
public class SuperViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public SuperViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * For list adapters: reuses the holder kept in a recycled convertView, or makes one for the
     * freshly inflated itemView and keeps it in its tag.
     */
    public static SuperViewHolder get(View convertView, View itemView) {
        // A recycled convertView must carry a holder in its tag from an earlier call; itemView is
        // ignored in that case.
        if (convertView == null) {
            SuperViewHolder holder = new SuperViewHolder(itemView);
            itemView.setTag(holder);
            return holder;
        }
        return (SuperViewHolder) convertView.getTag();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        // A missing id is stored as null and so is searched again next time; setters on it throw
        // NullPointerException.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked, so asking for the wrong type, such as setText on an ImageView's
        // id, throws ClassCastException.
        return (T) view;
    }

    public SuperViewHolder setText(int id, CharSequence text) {
        TextView view = getView(id);
        view.setText(text);
        return this;
    }

    public SuperViewHolder setTextColor(int id, int color) {
        TextView view = getView(id);
        view.setTextColor(color);
        return this;
    }

    public SuperViewHolder setVisibility(int id, int visibility) {
        getView(id).setVisibility(visibility);
        return this;
    }

    public SuperViewHolder setImageResource(int id, int resId) {
        ImageView view = getView(id);
        view.setImageResource(resId);
        return this;
    }

    public SuperViewHolder setBackgroundResource(int id, int resId) {
        getView(id).setBackgroundResource(resId);
        return this;
    }

    public SuperViewHolder setBackgroundColor(int id, int color) {
        getView(id).setBackgroundColor(color);
        return this;
    }

    public SuperViewHolder setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }
}
