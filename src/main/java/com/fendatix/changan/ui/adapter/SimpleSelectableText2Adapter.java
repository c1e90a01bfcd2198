/*
 * Abstract list adapter for checkable text rows built from the simple_selectable_text2 layout,
 * each row wrapping a data object with its own selected flag. setItems and setItemsChecked rebuild
 * the wrappers with all flags false or at a chosen value. getView sets the CheckedTextView from
 * the flag and hands the data to the subclass's bindItem. Tapping a row toggles its flag, clearing
 * the rest first when single choice is on, and getSelectedItems and hasSelection report the
 * result.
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

public abstract class SimpleSelectableText2Adapter<T> extends BaseAdapter {
    private Context context;
    private boolean singleChoice;
    /**
     * Only consulted in the holder constructor, so it must be set before the first rows inflate;
     * holders already built keep their listener.
     */
    private boolean clickable = true;

    /**
     * Null until items are set; getCount reads null as zero rows, but getItem requires a list.
     */
    protected List<SimpleSelectableText2Item<T>> items;

    public SimpleSelectableText2Adapter(Context context) {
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
        SimpleSelectableText2Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_simple_selectable_text2, parent, false);
            holder = new SimpleSelectableText2Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SimpleSelectableText2Holder) convertView.getTag();
        }
        // Reset on every getView so that a recycled holder's tap acts on the row it now shows.
        holder.position = position;

        SimpleSelectableText2Item<T> item = getItem(position);
        holder.checkedView.setChecked(item.selected);
        bindItem(holder, item.data);
        return convertView;
    }

    public abstract void bindItem(SimpleSelectableText2Holder holder, T item);

    /**
     * Null input yields null and an empty list yields a fresh empty list. Otherwise every element,
     * duplicates included, gets its own wrapper carrying the same flag.
     */
    private List<SimpleSelectableText2Item<T>> buildItems(List<T> list, boolean selected) {
        if (list == null) {
            return null;
        }
        if (list.isEmpty()) {
            return new ArrayList<>();
        }

        List<SimpleSelectableText2Item<T>> items = new ArrayList<>();
        for (T item : list) {
            SimpleSelectableText2Item<T> selectableItem = new SimpleSelectableText2Item<>(item, selected);
            items.add(selectableItem);
        }
        return items;
    }

    public void setItems(List<T> list) {
        items = buildItems(list, false);
        notifyDataSetChanged();
    }

    @Override
    public SimpleSelectableText2Item<T> getItem(int position) {
        return items.get(position);
    }

    /**
     * For example, 3 items with true makes hasSelection true and makes getSelectedItems return all
     * 3.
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
     * Always returns a new list in display order, even when items is null.
     */
    public List<T> getSelectedItems() {
        if (items == null || items.isEmpty()) {
            return new ArrayList<>();
        } else {
            List<T> selected = new ArrayList<>();
            for (SimpleSelectableText2Item<T> item : items) {
                if (item.selected) {
                    selected.add(item.data);
                }
            }
            return selected;
        }
    }

    public boolean hasSelection() {
        if (items != null && !items.isEmpty()) {
            for (SimpleSelectableText2Item<T> item : items) {
                if (item.selected) {
                    return true;
                }
            }
        }
        return false;
    }

    public class SimpleSelectableText2Holder implements View.OnClickListener {
        public View itemView;
        public CheckedTextView checkedView;

        private int position;

        public SimpleSelectableText2Holder(View itemView) {
            this.itemView = itemView;
            checkedView = (CheckedTextView) itemView.findViewById(R.id.text);

            if (clickable) {
                this.itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            SimpleSelectableText2Item<T> item = getItem(position);

            // A tap on a selected row deselects it even in single-choice mode, which can leave no
            // selection. Otherwise single choice clears every flag first.
            if (item.selected) {
                item.selected = false;
            } else {
                if (singleChoice) {
                    for (SimpleSelectableText2Item<T> item2 : items) {
                        item2.selected = false;
                    }
                }
                item.selected = true;
            }

            // Redrawing everything lets rows cleared by single choice show as unchecked.
            notifyDataSetChanged();
        }
    }

    public static class SimpleSelectableText2Item<T> {
        private T data;
        private boolean selected;

        public SimpleSelectableText2Item(T data, boolean selected) {
            this.data = data;
            this.selected = selected;
        }
    }
}
