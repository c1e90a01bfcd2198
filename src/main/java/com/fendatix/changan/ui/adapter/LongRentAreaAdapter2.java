/*
 * ArrayAdapter of area names, backed by either a List or an array depending on the constructor. It
 * tracks one selected entry and gives that row a different background color. Each row's TextView
 * carries its position as a tag, and one shared click listener reads the tag, selects that item,
 * refreshes the list and then notifies the registered OnItemSelectListener. The selection is
 * matched by text, not by position, so entries with the same text all show as selected. textSize
 * is applied in sp on every bind, so setTextSize affects rows bound after it is called.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fendatix.changan.R;

import java.util.List;

public class LongRentAreaAdapter2 extends ArrayAdapter<String> {
    
    private Context context;
    private List<String> items;
    private String[] arrayItems;
    /**
     * -1 means nothing is selected; getSelectedPosition also returns -1 when the stored index is
     * past the end of the data.
     */
    private int selectedPosition = -1;
    private String selectedText = "";
    private int selectedColor;
    private int normalColor;
    private float textSize;
    private OnItemSelectListener onItemSelectListener;
    private View.OnClickListener itemClickListener;
    
    // 接口回调，用于通知外部选中事件
    public interface OnItemSelectListener {
        void onItemSelected(View v, int position);
    }
    
    /**
     * Only one of items or arrayItems is set per instance; getView, setSelected and selectItem
     * check items first and fall back to arrayItems.
     */
    public LongRentAreaAdapter2(Context context, List<String> data, int normalColor, int selectedColor) {
        super(context, normalColor, data);
        this.context = context;
        this.items = data;
        this.selectedColor = selectedColor;
        this.normalColor = normalColor;
        initClickListener();
    }
    
    public LongRentAreaAdapter2(Context context, String[] items, int normalColor, int selectedColor) {
        super(context, normalColor, items);
        this.context = context;
        this.arrayItems = items;
        this.selectedColor = selectedColor;
        this.normalColor = normalColor;
        initClickListener();
    }
    
    private void initClickListener() {
        // The tag must be the Integer position set in getView; the listener stores it before
        // selectItem, and selectItem re-stores it only if it is in range.
        itemClickListener = v -> {
            selectedPosition = (int) v.getTag();
            // 更新选中项
            selectItem(selectedPosition);
            // 通知外部
            if (onItemSelectListener != null) {
                onItemSelectListener.onItemSelected(v, selectedPosition);
            }
        };
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View mView;
        TextView tvArea;
        
        if (convertView == null) {
            // Inflating with the parent but attachToRoot false keeps the layout params of the
            // row's root while leaving attachment to the list.
            mView = LayoutInflater.from(context).inflate(R.layout.list_area_long_rent_item, parent, false);
            tvArea = mView.findViewById(R.id.tvLongRentArea);
        } else {
            mView = convertView;
            tvArea = mView.findViewById(R.id.tvLongRentArea);
        }
        
        // 设置标签，用于点击事件识别
        tvArea.setTag(position);
        
        // 获取当前项数据
        String currentItem = "";
        // A position past the end of the data falls back to an empty string, so the row shows
        // blank instead of throwing.
        if (items != null) {
            if (position < items.size())
                currentItem = items.get(position);
        } else if (arrayItems != null) {
            if (position < arrayItems.length)
                currentItem = arrayItems[position];
        }
        
        // 设置文本
        if (currentItem.contains("不限")) {
            tvArea.setText("不限");
        } else
            tvArea.setText(currentItem);
        
        // 设置文本大小
        tvArea.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        
        // 设置选中状态背景
        if (selectedText != null && selectedText.equals(currentItem)) {
            tvArea.setBackgroundColor(selectedColor);
        } else {
            tvArea.setBackgroundColor(normalColor);
        }
        
        // 设置点击监听器
        tvArea.setOnClickListener(itemClickListener);
        
        return mView;
    }
    
    // 设置当前选中的项（不自动完全更新界面）
    public void setSelected(int position) {
        // Unlike selectItem, this does not call notifyDataSetChanged, so rows already visible keep
        // their old background until they are bound again. An out-of-range position still updates
        // selectedPosition but leaves selectedText unchanged.
        selectedPosition = position;
        if (items != null && position < items.size())
            selectedText = items.get(position);
        else if (arrayItems != null && position < arrayItems.length) {
            selectedText = arrayItems[position];
        }
    }
    
    // 主动选择项目的方法
    public void selectItem(int position) {
        // An out-of-range position is ignored entirely: position, text and the view are all left
        // as they were.
        if (items != null && position < items.size()) {
            selectedPosition = position;
            selectedText = items.get(position);
            notifyDataSetChanged();
        } else if (arrayItems != null && position < arrayItems.length) {
            selectedPosition = position;
            selectedText = arrayItems[position];
            notifyDataSetChanged();
        }
    }
    
    // 获取选中位置
    public int getSelectedPosition() {
        // Whichever data source is set, an index at or past its end yields -1 instead of a stale
        // position.
        if (arrayItems != null && selectedPosition < arrayItems.length) {
            return selectedPosition;
        } else if (items != null && selectedPosition < items.size()) {
            return selectedPosition;
        }
        return -1;
    }
    
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }
    
    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.onItemSelectListener = listener;
    }
}
