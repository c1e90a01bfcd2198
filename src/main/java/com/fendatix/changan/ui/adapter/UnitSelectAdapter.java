/*
 * Shows selectable units as SuperAdapter rows of their names at a chosen text size. Only the
 * five-argument constructor keeps the list as units, so setSelectedIndex can map an index to a
 * UnitBean. The three-argument constructor leaves units null. Padding values and a click listener
 * can also be stored on the adapter.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.UnitBean;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;

import java.util.List;

public class UnitSelectAdapter extends SuperAdapter<UnitBean> {

    private List<UnitBean> units;

    /**
     * -1 stands for no selection until setSelectedIndex is called.
     */
    private int selectedIndex = -1;

    private int paddingStart;

    private int paddingEnd;

    private Context mContext;

    private UnitBean selectedUnit;

    private float textSize;

    /**
     * selectedUnit changes only when units was set by the five-argument constructor and the index
     * is below its size. A negative index clears it.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        if (units != null && selectedIndex < units.size()) {
            selectedUnit = selectedIndex < 0 ? null : units.get(selectedIndex);
        }
    }

    public UnitSelectAdapter(Context context, List<UnitBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    /**
     * The argument order puts paddingEnd before paddingStart.
     */
    public UnitSelectAdapter(Context context, List<UnitBean> items, int layoutResId, int paddingEnd, int paddingStart) {
        super(context, items, layoutResId);
        mContext = context;
        this.units = items;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
    }

    /**
     * Takes effect in sp on the next bind; rows already drawn keep their old size, since no
     * refresh is requested.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }


    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, UnitBean item) {
        TextView text = holder.getView(R.id.txt_view);
        if (units != null) {
            if (layoutPosition < units.size()) {
                units.get(layoutPosition).getUnitId();
            }
        }
        // Until setTextSize is called, textSize stays 0.
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        text.setText(item.getUnitName());
    }

    private OnUnitClickListener mOnItemClickListener;

    public void setOnUnitClickListener(OnUnitClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnUnitClickListener {
        void onUnitClick(View view, int position);
    }

}
