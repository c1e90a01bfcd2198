/*
 * Builds a grouped list from WheelItemData entries. Each entry is inflated into a row whose layout
 * depends on its position, then bound to its image, title, subtitle, value and click state. The
 * caller fills the list with addItem or setmItemList, then calls rebuildViews. Items are shown in
 * a buttonsContainer inside an inflated container, except in single-item mode, where the row
 * replaces buttonsContainer.
 */
package com.fendatix.changan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.common.utils.android.DimensUtils;

import java.util.ArrayList;
import java.util.List;

public class UITableView extends LinearLayout {
    private List<WheelItemData> itemList = new ArrayList<WheelItemData>();
    private LayoutInflater      inflater;
    private LinearLayout        container;
    private LinearLayout        buttonsContainer;
    private int                 itemIndex = 0;
    /**
     * Package-private so the row click listener built in bindView can reach it.
     */
    OnItemClickListener2       clickListener;

    public UITableView(Context context, AttributeSet attr) {
        super(context, attr);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        container = (LinearLayout) inflater.inflate(R.layout.custom_list_container, null);
        this.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        buttonsContainer = (LinearLayout) container.findViewById(R.id.buttonsContainer);
    }

    /**
     * Resources of -1 or below mean "not set". A start resource becomes the image background, or
     * else the image is hidden. The title colour is a colour value, negative when opaque, and is
     * applied unless it is -1, the "not set" value.
     */
    private void bindView(View view, WheelItemData item, int index) {
        if (item.getStartIndex() > -1) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, DimensUtils.dp2px(view.getContext(), 10), 0);
            view.findViewById(R.id.image).setBackgroundResource(item.getStartIndex());
            view.findViewById(R.id.image).setLayoutParams(params);
        } else {
            ((ImageView) view.findViewById(R.id.image)).setVisibility(View.GONE);
        }

        if (item.getSubText() != null) {
            ((TextView) view.findViewById(R.id.subtitle)).setText(item.getSubText());
        } else {
            ((TextView) view.findViewById(R.id.subtitle)).setVisibility(View.GONE);
        }

        // The value text is shown if it has text, a background, or both. A background also centres
        // the text and turns it white.
        if (item.getExtra() != null || item.getEndIndex() > -1) {
            if (item.getExtra() != null) {
                ((TextView) view.findViewById(R.id.subvalue)).setText(item.getExtra());
            }
            if (item.getEndIndex() > -1) {
                ((TextView) view.findViewById(R.id.subvalue)).setBackgroundResource(item.getEndIndex());
                ((TextView) view.findViewById(R.id.subvalue)).setGravity(Gravity.CENTER);
                ((TextView) view.findViewById(R.id.subvalue)).setTextColor(getResources().getColorStateList(R.color.white));
            }
        } else {
            ((TextView) view.findViewById(R.id.subvalue)).setVisibility(View.GONE);
        }

        ((TextView) view.findViewById(R.id.title)).setText(item.getText());
        // 判断是否设置了样式，若设置了样式则添加
        if (item.getIndex() != -1) {
            ((TextView) view.findViewById(R.id.title)).setTextColor(item.getIndex());
        }
        // The row's tag carries the item's value for whoever handles the click.
        view.setTag(item.getValue());

        // Enabled rows get a click handler bound to this table; disabled rows lose their chevron
        // and, through rebuildViews, become non-clickable.
        if (item.isEnabled()) {
            view.setOnClickListener(new TableViewClickListener(this));
        } else {
            ((ImageView) view.findViewById(R.id.chevron)).setVisibility(View.GONE);
        }
    }

    public void rebuildViews() {
        // Clears the old rows and reattaches buttonsContainer if an earlier single-item build
        // detached it. Only then are rows added again.
        buttonsContainer.removeAllViews();
        restoreButtonsContainer();
        itemIndex = 0;

        // Rows take position-specific layouts. With 3 items you get top, middle, bottom; with 2,
        // top and bottom. An empty list adds nothing.
        if (itemList.size() > 1) {
            for (WheelItemData item : itemList) {
                View v;
                if (itemIndex == 0) {
                    v = inflater.inflate(R.layout.custom_list_item_top, null);
                } else if (itemIndex == itemList.size() - 1) {
                    v = inflater.inflate(R.layout.custom_list_item_bottom, null);
                } else {
                    v = inflater.inflate(R.layout.custom_list_item_middle, null);
                }
                bindItemView(v, item, itemIndex);
                v.setClickable(item.isEnabled());

                buttonsContainer.addView(v);
                itemIndex++;
            }
        } else if (itemList.size() == 1) {//定制单个listView
            // Single-item mode removes buttonsContainer from the container and places the
            // single-row layout directly in its place.
            container.removeAllViews();
            View v = inflater.inflate(R.layout.custom_list_item_single, null);
            WheelItemData item = itemList.get(0);
            bindItemView(v, item, itemIndex);
            v.setClickable(item.isEnabled());
            container.addView(v);
        }
    }

    private void restoreButtonsContainer() {
        // A null parent happens only after single-item mode detached it.
        if (buttonsContainer.getParent() == null) {
            container.removeAllViews();
            container.addView(buttonsContainer);
        }
    }

    public void removeClickListener() {
        clickListener = null;
    }

    public int getCount() {
        return itemList.size();
    }

    public List<WheelItemData> getmItemList() {
        return itemList;
    }

    public void setClickListener(OnItemClickListener2 clickListener) {
        this.clickListener = clickListener;
    }

    public void setmItemList(List<WheelItemData> mItemList) {
        // Stores the given list itself. Nothing is redrawn until rebuildViews runs, and the same
        // holds for addItem.
        this.itemList = mItemList;
    }

    public void addItem(WheelItemData item) {
        this.itemList.add(item);

    }

    private void bindItemView(View v, WheelItemData item, int index) {
        bindView(v, item, itemIndex);
    }

    public void clear() {
        // Empties the data and the rows and restores buttonsContainer. It does not rebuild
        // anything.
        this.itemList.clear();
        buttonsContainer.removeAllViews();
        restoreButtonsContainer();

    }

    public interface OnItemClickListener2 {
        void onClick(View v);

    }

}
