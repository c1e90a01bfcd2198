/*
 * Lists red packet usage records. Each row shows a fixed green icon, a title with the amount as a
 * negative, the record time, and a profile line with the order number.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.RedPacketsUseDetailBean;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;
import com.fendatix.common.utils.android.StyleText;
import com.fendatix.common.utils.java.DateTimeUtils;

import java.util.Date;
import java.util.List;

public class RedPacketsUseDetailAdapter extends
        SuperAdapter<RedPacketsUseDetailBean> {

    public RedPacketsUseDetailAdapter(Context context,
                                      List<RedPacketsUseDetailBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition,
                       RedPacketsUseDetailBean item) {

        holder.setImageResource(R.id.img_order_state, R.drawable.bg_money_round_green);
        // The count is filled into a string resource and prefixed with a minus sign; the whole
        // title gets one color and a 15dp text size.
        holder.setText(
                R.id.tv_msg_title,
                new StyleText().append("-" + String.format(GlobalContext.getInstance().getResources().getString(R.string.cab_total_fee_detail), item.getCount()),
                        new ForegroundColorSpan(Color.parseColor("#FF7046")), new AbsoluteSizeSpan(15, true)));
        // addTime is epoch milliseconds, shown as yyyy-MM-dd HH:mm:ss.
        holder.setText(R.id.tv_msg_create, DateTimeUtils.formatDate(new Date(item.getAddTime()), "yyyy-MM-dd HH:mm:ss"));
        // The order id is added in parentheses after the profile text.
        holder.setText(R.id.tv_msg_content, item.getProfile() + "(订单号："
                + item.getOrderId() + ")");

    }
}
