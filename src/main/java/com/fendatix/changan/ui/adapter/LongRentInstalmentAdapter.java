/*
 * Binds one instalment cost line per row through SuperAdapter. Each row shows the cost name and
 * the amount followed by the currency unit. A start-to-end period is shown only when both times
 * are present.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.LongRentInstalmentDetailBean;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;

import java.util.List;

public class LongRentInstalmentAdapter extends SuperAdapter<LongRentInstalmentDetailBean> {

    public LongRentInstalmentAdapter(Context context, List<LongRentInstalmentDetailBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, LongRentInstalmentDetailBean item) {
        holder.setText(R.id.tvLongRentMoneyTitle, item.getDetailCostName());
        holder.setText(R.id.tvLongRentDetailMoney, item.getDetailAmount() + "元");

        // The period view is shown only when both the start and end times are non-empty; if either
        // is missing, it is hidden.
        if (!TextUtils.isEmpty(item.getInstalmentStartTime()) && !TextUtils.isEmpty(item.getInstalmentEndTime())) {
            holder.setVisibility(R.id.tvLongRentContinueDur, View.VISIBLE);

            String startTime = TextUtils.isEmpty(item.getInstalmentStartTime()) ? "" : item.getInstalmentStartTime();
            String endTime = TextUtils.isEmpty(item.getInstalmentEndTime()) ? "" : item.getInstalmentEndTime();

            // Joins the two times with a full-width tilde, so start A and end B display as A～B.
            String detailTime = String.format("%s～%s", startTime, endTime);

            holder.setText(R.id.tvLongRentContinueDur, detailTime);
        } else {
            holder.setVisibility(R.id.tvLongRentContinueDur, View.GONE);
        }
    }
}
