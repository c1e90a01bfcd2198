/*
 * Abstract list adapter for checkable text rows inflated from the simple_selectable_text layout,
 * where each row wraps a data object with its own selected flag. setItems and setItemsChecked
 * replace the wrappers, starting every flag at false or at a given value. getView copies the flag
 * into the CheckedTextView and passes the data to the subclass's bindItem. Tapping a row toggles
 * its flag, with single choice clearing the others first, and getSelectedItems and hasSelection
 * read the flags.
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

public abstract class SimpleSelectableTextAdapter<T> extends BaseAdapter {
    private Context context;
    private boolean singleChoice;
    /**
     * Checked only when a holder is created, so set it before the first rows inflate; holders that
     * already exist keep their listener.
     */
    private boolean clickable = true;

    /**
     * Null until items are set; getCount counts null as zero, but getItem needs a list.
     */
    protected List<SimpleSelectableTextItem<T>> items;

    public SimpleSelectableTextAdapter(Context context) {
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
        SimpleSelectableTextHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_simple_selectable_text, parent, false);
            holder = new SimpleSelectableTextHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SimpleSelectableTextHolder) convertView.getTag();
        }
        // Set on each getView so that a recycled holder's tap toggles the row currently shown.
        holder.position = position;

        SimpleSelectableTextItem<T> item = getItem(position);
        holder.checkedView.setChecked(item.selected);
        bindItem(holder, item.data);
        return convertView;
    }

    public abstract void bindItem(SimpleSelectableTextHolder holder, T item);

    /**
     * Null gives null and an empty list gives a fresh empty list. Otherwise each element, even a
     * duplicate, gets a separate wrapper with the same flag.
     */
    private List<SimpleSelectableTextItem<T>> buildItems(List<T> list, boolean selected) {
        if (list == null) {
            return null;
        }
        if (list.isEmpty()) {
            return new ArrayList<>();
        }

        List<SimpleSelectableTextItem<T>> items = new ArrayList<>();
        for (T item : list) {
            SimpleSelectableTextItem<T> selectableItem = new SimpleSelectableTextItem<>(item, selected);
            items.add(selectableItem);
        }
        return items;
    }

    public void setItems(List<T> list) {
        items = buildItems(list, false);
        notifyDataSetChanged();
    }

    @Override
    public SimpleSelectableTextItem<T> getItem(int position) {
        return items.get(position);
    }

    /**
     * For example, 2 items with false builds two unselected rows, so hasSelection returns false.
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
     * The result is never null and lists the selected data in display order.
     */
    public List<T> getSelectedItems() {
        if (items == null || items.isEmpty()) {
            return new ArrayList<>();
        } else {
            List<T> selected = new ArrayList<>();
            for (SimpleSelectableTextItem<T> item : items) {
                if (item.selected) {
                    selected.add(item.data);
                }
            }
            return selected;
        }
    }

    public boolean hasSelection() {
        if (items != null && !items.isEmpty()) {
            for (SimpleSelectableTextItem<T> item : items) {
                if (item.selected) {
                    return true;
                }
            }
        }
        return false;
    }

    public class SimpleSelectableTextHolder implements View.OnClickListener {
        public View itemView;
        public CheckedTextView checkedView;

        private int position;

        public SimpleSelectableTextHolder(View itemView) {
            this.itemView = itemView;
            checkedView = (CheckedTextView) itemView.findViewById(R.id.text);

            if (clickable) {
                this.itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            SimpleSelectableTextItem<T> item = getItem(position);

            // Tapping a selected row deselects it even with single choice on, so nothing may be
            // selected. Otherwise single choice clears all flags before this one is set.
            if (item.selected) {
                item.selected = false;
            } else {
                if (singleChoice) {
                    for (SimpleSelectableTextItem<T> item2 : items) {
                        item2.selected = false;
                    }
                }
                item.selected = true;
            }

            // The full redraw makes rows cleared by single choice appear unchecked.
            notifyDataSetChanged();
        }
    }

    public static class SimpleSelectableTextItem<T> {
        private T data;
        private boolean selected;

        public SimpleSelectableTextItem(T data, boolean selected) {
            this.data = data;
            this.selected = selected;
        }
    }
}
