/*
 * A ListView adapter that wraps each value in an Item with a checked flag and toggles that flag
 * when a row is tapped, in multi-choice or single-choice mode. Subclasses supply bindItem to fill
 * the row. getView inflates or reuses a row, records the current position on its ViewHolder,
 * applies the check state and then calls bindItem. A tap flips the flag, redraws the list and
 * tells the OnChangeListener. setClickable only affects rows inflated afterwards, because the
 * click handler is attached when a ViewHolder is built.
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

/**
 * 实现了多选的ListViewAdapter.
 */
public abstract class SelectableListAdapter<T>
        extends BaseAdapter {
    /**
     * Null until setItems or setItemsChecked is called, and getCount treats null as empty. The
     * wrappers live in a new list, so the caller's list is never modified.
     */
    protected List<Item<T>> items;

    private Context context;
    /**
     * Read only in the ViewHolder constructor, so changing it does not affect rows that already
     * exist.
     */
    private boolean clickable = true;
    /**
     * In single-choice mode, checking an item first clears all the others; unchecking clears
     * nothing else.
     */
    private boolean singleChoice;
    private OnChangeListener listener;

    public interface OnChangeListener {
        void onSelectionChanged();
    }

    public SelectableListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Called after the check mark has been set, so a subclass may change the same CheckedTextView.
     */
    public abstract void bindItem(SelectableListAdapter<T>.ViewHolder viewHolder, T item);

    @Override
    public int getCount() {
        // A null list counts as empty, so ListView never calls getView and getItem is never
        // reached with null items.
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View v;

        // A new row gets its holder stored in the tag; a reused row gets its holder back from that
        // tag in the else branch.
        if (convertView == null) {
            v = LayoutInflater.from(context).inflate(
                    R.layout.layout_simple_selectable_text1, parent, false);
            viewHolder = new ViewHolder(v);

            //使用了标签进行封装
            v.setTag(viewHolder);
        } else {
            v = convertView;
            viewHolder = (ViewHolder) v.getTag();
        }

        //记录对应的位置
        viewHolder.position = position;

        // ListView only asks for positions below getCount, so items is non-null here.
        Item<T> item = getItem(position);

        viewHolder.checkedText.setChecked(item.checked);
        bindItem(viewHolder, item.value);
        return v;
    }

    /**
     * Null stays null, an empty list gives a new empty list, and otherwise every value is wrapped
     * with the same flag.
     */
    private List<Item<T>> wrapItems(List<T> items, boolean checked) {
        if (items == null) {
            return null;
        } else if (items.isEmpty()) {
            return new ArrayList<>();
        } else {
            List<Item<T>> localItems = new ArrayList<>();
            for (T item : items) {
                localItems.add(new Item<>(item, checked));
            }
            return localItems;
        }
    }

    public void setItems(List<T> items) {
        // Wrapping again drops every earlier check state.
        this.items = wrapItems(items, false);
        this.notifyDataSetChanged();
    }

    @Override
    public Item<T> getItem(int position) {
        // Throws if items is null or the position is out of range; there is no bounds check.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 设置列表项并设置其选择状态.
     *
     * @param items   列表项.
     * @param checked <code>true</code>选中所有的项; <code>false</code>不被选中.
     */
    public void setItemsChecked(List<T> items, boolean checked) {
        // For example, passing true makes hasCheckedItems return true for any non-empty list.
        this.items = wrapItems(items, checked);
        this.notifyDataSetChanged();
    }

    /**
     * 执行或取消单项选择.
     *
     * @param singleChoice <code>true</code>进行单项选择; <code>false</code>多项选择.
     */
    public void setSingleChoice(boolean singleChoice) {
        // Switching mode leaves the existing checks as they are; only later taps follow the new
        // rule.
        this.singleChoice = singleChoice;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * Returns the checked values in list order, or an empty list rather than null.
     */
    public List<T> getCheckedItems() {
        if (this.items == null || this.items.isEmpty()) {
            return new ArrayList<>();
        } else {
            List<T> checkedItems = new ArrayList<>();

            for (Item<T> item : this.items) {
                if (item.checked) {
                    checkedItems.add(item.value);
                }
            }

            return checkedItems;
        }
    }

    public boolean hasCheckedItems() {
        if (this.items == null || this.items.isEmpty()) {
            return false;
        } else {
            for (Item<T> item : this.items) {
                if (item.checked) {
                    return true;
                }
            }
            return false;
        }
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.listener = listener;
    }

    public static class Item<T> {
        private T value;
        private boolean checked;

        public Item(T value, boolean checked) {
            this.value = value;
            this.checked = checked;
        }
    }

    public class ViewHolder
            implements View.OnClickListener {
        /**
         * Updated on each getView, so a reused row acts on the item it currently shows.
         */
        private int position;

        public View itemView;
        public CheckedTextView checkedText;

        public ViewHolder(View view) {
            itemView = view;

            checkedText = (CheckedTextView) view.findViewById(R.id.text);

            // Without a click handler, taps leave the check state unchanged.
            if (clickable) {
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            Item<T> item = getItem(position);

            // Tapping a checked item unchecks it, so in single-choice mode the list can end up
            // with nothing checked.
            if (item.checked) {
                item.checked = false;
            } else {
                if (singleChoice) {
                    for (Item<T> innerItem : items) {
                        innerItem.checked = false;
                    }
                }
                item.checked = true;
            }
            // Redraws every row so the cleared checks in single-choice mode show at once. The
            // listener is then called on every tap.
            notifyDataSetChanged();

            if (listener != null) {
                listener.onSelectionChanged();
            }
        }
    }
}
