/*
 * Binds each long-rent payment record into a SuperAdapter row with its pay time and amount.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.LongRentPayedRecordBean;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;

import java.util.List;

public class LongRentPayedRecordAdapter extends SuperAdapter<LongRentPayedRecordBean> {
    public LongRentPayedRecordAdapter(Context context, List<LongRentPayedRecordBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, LongRentPayedRecordBean item) {
        // Keeps the first 11 characters of the pay time, which needs a non-empty value at least
        // that long; a null or empty time shows a single space rather than an empty string.
        holder.setText(R.id.tvLongRentPayedMoneyTime, TextUtils.isEmpty(item.getPayTime())?" ":item.getPayTime().substring(0,11));
        // Concatenating with "" converts the amount to text.
        holder.setText(R.id.tvLongRentDetailMoney, ""+item.getPayAmount());
    }
}
