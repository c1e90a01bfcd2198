/*
 * Binds each paid long-rent cost record into a SuperAdapter row, showing its pay time, cost name
 * and paid amount.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.LongRentPayedBean;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;

import java.util.List;

public class LongRentPayedDetailAdapter extends SuperAdapter<LongRentPayedBean> {

    public LongRentPayedDetailAdapter(Context context, List<LongRentPayedBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, LongRentPayedBean item) {
        // Keeps only the first 11 characters of the pay time, so a non-empty value needs at least
        // that many; a null or empty time shows as an empty string.
        holder.setText(R.id.tvLongRentPayedMoneyTime, TextUtils.isEmpty(item.getDetailPayTime())?"":item.getDetailPayTime().substring(0,11));
        holder.setText(R.id.tvLongRentMoneyTitle, item.getDetailCostName());
        // Prefixing "" turns the amount into text for setText.
        holder.setText(R.id.tvLongRentDetailMoney, ""+item.getDetailPaidAmount());
    }
}
