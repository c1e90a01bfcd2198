/*
 * Binds each long-term rental store into a row: name, address, daily price range and business
 * hours, all read straight from the bean. The adapter keeps no state beyond the context.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.LongRentStoreBean;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;

import java.util.List;

public class LongRentStoreAdapter extends SuperAdapter<LongRentStoreBean> {

    private Context context;

    public LongRentStoreAdapter(Context context, List<LongRentStoreBean> data, int layoutResId) {
        super(context, data, layoutResId);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final LongRentStoreBean item) {

        //门店名称
        holder.setText(R.id.tvLongRentStoreName, item.getStoreName());
        //门店地址
        holder.setText(R.id.tvLongRentStoreAddress, item.getStoreAddress());
        // For example, a minimum of 100 and a maximum of 200 give "100-200元/天".
        holder.setText(R.id.tvCarTypePriceDur, item.getMinPrice() + "-" + item.getMaxPrice() + "元/天");
        // Start and end times are joined with "～" after the "营业时间:" label, exactly as the bean
        // returns them.
        holder.setText(R.id.tvStoreBusinessTime, "营业时间:" + item.getStoreTradeStartTime() + "～" + item.getStoreTradeEndTime());

    }


}
