/*
 * Shows a long-rent instalment plan as a RecyclerView list, one row per
 * LongRentInstalmentDetailBean with its stage number and the amount to pay. The adapter reads the
 * caller's list directly, so the rows follow whichever list was last passed to the constructor or
 * to setInstalments.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.LongRentInstalmentDetailBean;

import java.util.List;

/**
 * 分期方案适配器
 */
public class LongRentInstalmentAdapter2 extends RecyclerView.Adapter<LongRentInstalmentAdapter2.InstalmentViewHolder> {

    /**
     * Held by reference, not copied, and must be non-null because getItemCount calls size on it.
     */
    List<LongRentInstalmentDetailBean> instalments;
    Context context;

    public LongRentInstalmentAdapter2(Context context, List<LongRentInstalmentDetailBean> instalments) {
        this.context = context;
        this.instalments = instalments;
    }

    /**
     * Swaps the whole list and redraws every row through notifyDataSetChanged, since no per-item
     * change is reported.
     */
    public void setInstalments(List<LongRentInstalmentDetailBean> instalments) {
        this.instalments = instalments;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return instalments.size();
    }

    @Override
    public InstalmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InstalmentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_submitlongrentorerinstallprice, parent, false));
    }

    @Override
    public void onBindViewHolder(InstalmentViewHolder holder, int position) {
        // Stage 3 with amount 1500 shows as "第3期" and "支付1500元".
        holder.numberView.setText("第" + instalments.get(position).getInstalmentStage() + "期");
        holder.priceView.setText("支付" + instalments.get(position).getDetailAmount() + "元");
    }

    public class InstalmentViewHolder extends RecyclerView.ViewHolder {
        TextView numberView;
        TextView priceView;

        public InstalmentViewHolder(View view) {
            super(view);
            numberView = (TextView) view.findViewById(R.id.tv_number);
            priceView = (TextView) view.findViewById(R.id.tv_price);
        }
    }
}
