/*
 * Shows refund history rows with the time, requested amount, status and a breakdown of the refund
 * by type. Only rows with status 2 and at least one detail get a small summary.
 * ExpandRefundClickListener and CollapseRefundClickListener switch that summary with a large
 * detail panel.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.RefundHistoryBean;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;

import java.util.List;

public class RefundHistoryAdapter extends SuperAdapter<RefundHistoryBean> {


    public RefundHistoryAdapter(Context context, List<RefundHistoryBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, RefundHistoryBean item) {
        holder.setText(R.id.tvRefundTime, item.getAddTime());
        holder.setText(R.id.tvApplyMoney, "￥" + item.getAmount());
        //实际退款，申请退款两行
        holder.setVisibility(R.id.tvRealMoney, item.getStatus() == 2 ? View.VISIBLE : View.GONE);
        holder.setVisibility(R.id.tvRealDesc, item.getStatus() == 2 ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tvRealMoney, "￥" + item.getAllAmount());
        holder.setText(R.id.tvRefundStatus, item.getStatusStr());
        // Status 0 or 1 shows the status in the highlight color; any other status shows it in
        // gray.
        holder.setTextColor(R.id.tvRefundStatus, item.getStatus() == 0 || item.getStatus() == 1
            ? Color.parseColor("#FF5253") : Color.parseColor("#999999"));

        List<RefundHistoryBean.RefundDetailsBean> details = item.getDetails();
        StringBuilder sb = new StringBuilder();
        // Each detail adds one line of the form type：￥amount ending in a newline; null details
        // leave the text empty.
        if (details != null) {
            for (RefundHistoryBean.RefundDetailsBean detail : details) {
                sb.append(detail.getReturnTypeStr()).append("：").append("￥").append(detail.getAmount()).append("\n");
            }
        }
        holder.setText(R.id.tvRefundDetail, sb.toString());
        // The large panel is collapsed on every bind, so recycled rows always start closed; the
        // summary shows only when isExpandable allows it.
        holder.setVisibility(R.id.tvSmallRefundDetail, isExpandable(item) ? View.VISIBLE : View.GONE);
        holder.setVisibility(R.id.linearLargeRefundDetail, View.GONE);
        holder.setOnClickListener(R.id.tvSmallRefundDetail, new ExpandRefundClickListener(this, holder));
        holder.setOnClickListener(R.id.linearLargeRefundDetail, new CollapseRefundClickListener(this, holder));
    }

    /**
     * True only for status 2 with a non-null, non-empty details list.
     */
    private boolean isExpandable(RefundHistoryBean item) {
        return item.getStatus() == 2 && item.getDetails() != null && !item.getDetails().isEmpty();
    }
}
