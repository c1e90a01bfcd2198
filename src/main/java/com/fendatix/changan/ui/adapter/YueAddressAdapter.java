/*
 * Binds YueAddressBean names to text rows and gives the selected address red text and a selected
 * background. The selection is kept as a bean reference and matched by id at bind time, so rows
 * change only after a refresh. setSelectedIndex can set it only when addresses is stored, which
 * only the five-argument constructor does. The size from setTextSize applies on every bind.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.YueAddressBean;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;
import com.fendatix.common.utils.android.DimensUtils;

import java.util.List;

public class YueAddressAdapter extends SuperAdapter<YueAddressBean> {

    private List<YueAddressBean> addresses;
    /**
     * -1 means no index has been set; onBind uses selectedAddress, not this value.
     */
    private int                  selectedIndex = -1;
    private int selectedBgColor;
    private int normalBgColor;
    private Context mContext;
    private YueAddressBean selectedAddress;
    private float          textSize;
    /**
     * Captured once from the first bound view, before any highlight is applied, so unselected rows
     * return to the layout's colours.
     */
    private ColorStateList normalTextColors;


    public YueAddressAdapter(Context context, List<YueAddressBean> items, int layoutResId) {
        super(context, items, layoutResId);
        mContext = context;
    }

    /**
     * Only the upper bound is checked, so the index must not be negative; an index past the end
     * keeps the earlier selection.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        if (addresses != null && selectedIndex < addresses.size()) {
            selectedAddress = addresses.get(selectedIndex);
        }
    }

    public YueAddressAdapter(Context context, List<YueAddressBean> items, int layoutResId, int
            normalBgColor, int selectedBgColor) {
        super(context, items, layoutResId);
        mContext = context;
        addresses = items;
        this.selectedBgColor = selectedBgColor;
        this.normalBgColor = normalBgColor;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, YueAddressBean bean) {
        TextView txt_view = (TextView) holder.getView(R.id.txt_view);
        // Stays -1 for a position outside the list, which then matches only a selected address
        // whose id is -1.
        int id = -1;
        if (addresses != null && position < addresses.size()) id = addresses.get(position).getId();
        //设置选中红色
        //设置字体大小
        int paddHor = DimensUtils.dp2px(mContext, 16);
        // textSize is 0 until setTextSize is called.
        txt_view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        if (normalTextColors == null) normalTextColors = txt_view.getTextColors();
        if (selectedAddress != null && selectedAddress.getId() == id) {
            txt_view.setBackgroundColor(selectedBgColor);
            txt_view.setTextColor(mContext.getResources().getColor(R.color.Text_red));
        } else {
            txt_view.setBackgroundColor(normalBgColor);
            txt_view.setTextColor(normalTextColors);
        }
        txt_view.setText(bean.getName());
        txt_view.setPadding(paddHor, 0, paddHor, 0);
    }

    public interface OnAddressClickListener {
        void onItemClick(View v, int position);
    }

    //================================================================================
    // Set onItemClickListener
    //================================================================================

    private OnAddressClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnAddressClickListener l) {
        this.mOnItemClickListener = l;
    }
}
