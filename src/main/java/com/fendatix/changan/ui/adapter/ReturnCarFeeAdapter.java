/*
 * Binds each InstantOrderFeeDetailBean to a fee row shown when a car is returned, with the fee
 * name, a status message, a coupon reduction and the total. The left message view is made visible
 * on every bind. Three cases then fill or hide the messages: overtime, a present count, or
 * neither.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.InstantOrderFeeDetailBean;
import com.fendatix.changan.utils.FormatUtils;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;

import java.util.List;

public class ReturnCarFeeAdapter extends SuperAdapter<InstantOrderFeeDetailBean> {

    private Context context;

    public ReturnCarFeeAdapter(Context context, List<InstantOrderFeeDetailBean> items, int layoutResId) {
        super(context, items, layoutResId);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, InstantOrderFeeDetailBean bean) {
        holder.setText(R.id.tv_return_car_pay_name, bean.getName());
        TextView timeout = (TextView) holder.getView(R.id.tv_return_car_pay_msg_left);
        TextView subtraction = (TextView) holder.getView(R.id.tv_return_car_pay_msg_right);
        TextView money = (TextView) holder.getView(R.id.tv_return_car_pay_money);
        // Rows are recycled, and an earlier bind may have hidden this view, so it is shown again
        // first.
        timeout.setVisibility(View.VISIBLE);
        // Overtime shows an orange label and the coupon reduction, formatted by
        // FormatUtils.doubleToString.
        if (bean.isOver()) {
            timeout.setText("已超时");
            timeout.setTextColor(Color.parseColor("#FF6F47"));
            subtraction.setVisibility(View.VISIBLE);
            subtraction.setText("(优惠券减免" + FormatUtils.doubleToString(bean.getPayCoupon()) + "元)");
        } else {
            // A non-null count is shown in parentheses in translucent grey, with no reduction
            // text.
            if (bean.getCount() != null) {
                timeout.setText("(" + bean.getCount() + ")");
                timeout.setTextColor(Color.parseColor("#B3404040"));
                subtraction.setVisibility(View.GONE);//减免
            } else {
                timeout.setVisibility(View.GONE);//是否超时
                subtraction.setVisibility(View.GONE);//减免
            }

        }

        // A negative total is shown in orange; zero and positive totals use the default dark grey.
        holder.setText(R.id.tv_return_car_pay_money, FormatUtils.doubleToString(bean.getTotalFee()) + "元");
        if (bean.getTotalFee() < 0) {
            money.setTextColor(Color.parseColor("#FF6F47"));
        } else {
            money.setTextColor(Color.parseColor("#404040"));
        }


    }

    public void updateItems(List<InstantOrderFeeDetailBean> beans) {
    }
}
