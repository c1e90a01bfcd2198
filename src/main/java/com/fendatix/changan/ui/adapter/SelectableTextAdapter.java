/*
 * Abstract list adapter for checkable text rows, each wrapping a data object with its own selected
 * flag. setItems and setItemsChecked wrap a new list, with every flag false or set to a given
 * value. getView applies the flag to the CheckedTextView and leaves the text to the subclass's
 * bindItem. A row tap toggles its flag, clearing all others first in single-choice mode, and
 * getSelectedItems and hasSelection read the flags back.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.fendatix.changan.R;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectableTextAdapter<T> extends BaseAdapter {
    private Context context;
    private boolean singleChoice;
    /**
     * Read only when a holder is built, so it must be set before rows are first inflated; holders
     * that already exist keep their listener.
     */
    private boolean clickable = true;

    /**
     * Null until items are set; getCount treats null as empty, while getItem needs a list.
     */
    protected List<SelectableTextItem<T>> items;

    public SelectableTextAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectableTextHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout__selectable_text, parent, false);
            holder = new SelectableTextHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SelectableTextHolder) convertView.getTag();
        }
        // Refreshed on each getView so that a recycled holder toggles the row it now displays.
        holder.position = position;

        SelectableTextItem<T> item = getItem(position);
        holder.checkedView.setChecked(item.selected);
        bindItem(holder, item.data);
        return convertView;
    }

    public abstract void bindItem(SelectableTextHolder holder, T item);

    /**
     * Null input gives null and an empty adapter. Otherwise each element, duplicates included,
     * gets its own wrapper with the same flag.
     */
    private List<SelectableTextItem<T>> buildItems(List<T> list, boolean selected) {
        if (list == null) {
            return null;
        }
        if (list.isEmpty()) {
            return new ArrayList<>();
        }

        List<SelectableTextItem<T>> items = new ArrayList<>();
        for (T item : list) {
            SelectableTextItem<T> selectableItem = new SelectableTextItem<>(item, selected);
            items.add(selectableItem);
        }
        return items;
    }

    public void setItems(List<T> list) {
        items = buildItems(list, false);
        notifyDataSetChanged();
    }

    @Override
    public SelectableTextItem<T> getItem(int position) {
        return items.get(position);
    }

    /**
     * For example, 4 items with true makes getSelectedItems return all 4 in order.
     */
    public void setItemsChecked(List<T> list, boolean selected) {
        items = buildItems(list, selected);
        notifyDataSetChanged();
    }

    public void setSingleChoice(boolean singleChoice) {
        this.singleChoice = singleChoice;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * Never returns null; the result is a new list in display order.
     */
    public List<T> getSelectedItems() {
        if (items == null || items.isEmpty()) {
            return new ArrayList<>();
        } else {
            List<T> selected = new ArrayList<>();
            for (SelectableTextItem<T> item : items) {
                if (item.selected) {
                    selected.add(item.data);
                }
            }
            return selected;
        }
    }

    public boolean hasSelection() {
        if (items != null && !items.isEmpty()) {
            for (SelectableTextItem<T> item : items) {
                if (item.selected) {
                    return true;
                }
            }
        }
        return false;
    }

    public class SelectableTextHolder implements View.OnClickListener {
        public View itemView;
        public CheckedTextView checkedView;

        private int position;

        public SelectableTextHolder(View itemView) {
            this.itemView = itemView;
            checkedView = (CheckedTextView) itemView.findViewById(R.id.text);

            if (clickable) {
                this.itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            SelectableTextItem<T> item = getItem(position);

            // Tapping a selected row clears it even in single-choice mode, so zero selections are
            // possible. Otherwise single choice clears every flag before setting this one.
            if (item.selected) {
                item.selected = false;
            } else {
                if (singleChoice) {
                    for (SelectableTextItem<T> item2 : items) {
                        item2.selected = false;
                    }
                }
                item.selected = true;
            }

            // The full redraw lets rows whose flags were cleared show as unchecked.
            notifyDataSetChanged();
        }
    }

    public static class SelectableTextItem<T> {
        private T data;
        private boolean selected;

        public SelectableTextItem(T data, boolean selected) {
            this.data = data;
            this.selected = selected;
        }
    }
}
