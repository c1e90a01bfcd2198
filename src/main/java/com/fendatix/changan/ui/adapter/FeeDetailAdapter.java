/*
 * Binds fee line items into list rows. Each row gets a title with an optional count, a two-decimal
 * amount whose colour depends on its sign, an optional note, and a title icon whose tap behaviour
 * follows the item's price type. Price type 1 routes taps through MulctClickListener, which reads
 * orderId and feeType from this adapter. Price type 2 routes them through FeeExplainClickListener.
 * All other types get a plain icon and a disabled title.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.InstantOrderFeeDetailBean;
import com.fendatix.changan.support.AppUtils;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class FeeDetailAdapter extends SuperAdapter<InstantOrderFeeDetailBean> {

    /**
     * Shared with the click listeners, which use it to start activities and to host dialogs.
     */
    Context context;
    /**
     * Set only by the five-argument constructor, together with feeType. With the three-argument
     * constructor both stay 0, and MulctClickListener passes those zeros on.
     */
    long orderId;
    int feeType;

    public FeeDetailAdapter(Context context, List<InstantOrderFeeDetailBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    public FeeDetailAdapter(Context context, List<InstantOrderFeeDetailBean> list, long orderId, int feeType, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
        this.orderId = orderId;
        this.feeType = feeType;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, InstantOrderFeeDetailBean item) {
        // The count is appended in parentheses unless it is empty or exactly "0". For example,
        // count "2" gives name(2), while count "0" gives just the name.
        holder.setText(R.id.tvInstantOrderDetailFeeTitle, item.getName() + (TextUtils.isEmpty(item.getCount()) || item.getCount().equals("0") ? "" : "(" + item.getCount() + ")"));
        // The "0.00" pattern pads and rounds to two places, so 5 shows as 5.00 and -3.456 as
        // -3.46, each followed by 元.
        holder.setText(R.id.tvInstantOrderDetailFeeMoney, new DecimalFormat("0.00").format(item.getTotalFee()) + "元");

        // The colour is set in both branches because rows are recycled; a reused row would
        // otherwise keep the colour from its previous item.
        if (item.getTotalFee() < 0d) {
            holder.setTextColor(R.id.tvInstantOrderDetailFeeMoney, Color.parseColor("#F7941C"));
        } else {
            holder.setTextColor(R.id.tvInstantOrderDetailFeeMoney, Color.parseColor("#5E6670"));
        }
        if (TextUtils.isEmpty(item.getText())) {
            holder.setVisibility(R.id.tvInstantOrderDetailFeeTxt, View.GONE);
        } else {
            holder.setText(R.id.tvInstantOrderDetailFeeTxt, item.getText());
            holder.setVisibility(R.id.tvInstantOrderDetailFeeTxt, View.VISIBLE);
        }

        // The drawable and the enabled state are reset in every branch for recycled rows. In the
        // last branch, disabling the title stops a listener left over from an earlier type 1 or 2
        // binding from firing.
        TextView feeTitle = (TextView) holder.getView(R.id.tvInstantOrderDetailFeeTitle);
        if (item.getPriceType() == 1) {//显示罚金条例
            AppUtils.setCompoundDrawable(context, feeTitle, R.mipmap.icon_help_questions, 3);
            feeTitle.setOnClickListener(new MulctClickListener(this));
            feeTitle.setEnabled(true);
        } else if (item.getPriceType() == 2) {//跨区调度费
            AppUtils.setCompoundDrawable(context, feeTitle, R.mipmap.icon_help_questions, 3);
            feeTitle.setOnClickListener(new FeeExplainClickListener(this));
            feeTitle.setEnabled(true);
        } else {
            AppUtils.setCompoundDrawable(context, feeTitle, R.mipmap.icon_no_station, 3);
            feeTitle.setEnabled(false);
        }
    }
}
