/*
 * Binds each fee line of an order's detail: its name, an optional count, and a total whose colour
 * depends on its sign. The price type decides whether the title is clickable. Type 1 starts
 * MulctListActivity through MulctDetailClickListener, and type 2 shows the cross-zone fee dialog
 * through CrossZoneFeeClickListener. Both listeners read this adapter's package-private context,
 * orderId and orderType.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.InstantOrderFeeDetailBean;
import com.fendatix.changan.support.AppUtils;
import com.fendatix.changan.utils.FormatUtils;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;

import java.util.List;

public class InstantOrderFeeAdapter extends SuperAdapter<InstantOrderFeeDetailBean> {
    Context context;
    /**
     * With the three-argument constructor, orderId and orderType stay 0, and those zeros are what
     * MulctDetailClickListener passes on.
     */
    long orderId;
    int orderType;

    public InstantOrderFeeAdapter(Context context, List<InstantOrderFeeDetailBean> itemList, int layoutResId) {
        super(context, itemList, layoutResId);
        this.context = context;
    }

    public InstantOrderFeeAdapter(Context context, List<InstantOrderFeeDetailBean> itemList, long orderId, int orderType, int layoutResId) {
        super(context, itemList, layoutResId);
        this.context = context;
        this.orderId = orderId;
        this.orderType = orderType;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, InstantOrderFeeDetailBean item) {
        holder.setText(R.id.tvInstantOrderDetailFeeTitle, item.getName());
        // An empty, null or "0" count shows blank text, so "2" is shown and "0" is hidden.
        holder.setText(R.id.tvInstantOrderDetailFeeTxt, ((!TextUtils.isEmpty(item.getCount()))) && (!item.getCount().equals("0")) ? item.getCount() : "");
        // Both branches set the same amount text with a "元" suffix. Only the colour differs for
        // negative totals.
        if (item.getTotalFee() < 0) {
            holder.setText(R.id.tvInstantOrderDetailFeeMoney, FormatUtils.doubleToString(item.getTotalFee()) + "元");
            holder.setTextColor(R.id.tvInstantOrderDetailFeeMoney, Color.parseColor("#FF6F47"));
        } else {
            holder.setText(R.id.tvInstantOrderDetailFeeMoney, FormatUtils.doubleToString(item.getTotalFee()) + "元");
            holder.setTextColor(R.id.tvInstantOrderDetailFeeMoney, Color.parseColor("#404040"));
        }
        TextView tvTitle = (TextView) holder.getView(R.id.tvInstantOrderDetailFeeTitle);

        // Every branch sets the drawable and the enabled state, because rows are recycled. In the
        // last branch, disabling the title stops a listener left from an earlier bind from
        // receiving clicks.
        if (item.getPriceType() == 1) {
            AppUtils.setCompoundDrawable(context, tvTitle, R.mipmap.icon_help_questions, 3);
            tvTitle.setOnClickListener(new MulctDetailClickListener(this));
            tvTitle.setEnabled(true);
        } else if (item.getPriceType() == 2) {
            //跨区订单
            AppUtils.setCompoundDrawable(context, tvTitle, R.mipmap.icon_help_questions, 3);
            tvTitle.setOnClickListener(new CrossZoneFeeClickListener(this));
            tvTitle.setEnabled(true);
        } else {
            AppUtils.setCompoundDrawable(context, tvTitle, R.mipmap.icon_no_station, 3);
            tvTitle.setEnabled(false);
        }
    }
}
