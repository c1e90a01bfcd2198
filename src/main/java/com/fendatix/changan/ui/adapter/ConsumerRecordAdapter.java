/*
 * Binds one consumption record per list row: a dot icon and a styled title both depend on the sign
 * of the record amount, then the creation time and a subject line are filled in. A positive amount
 * gets the yellow dot and a "+" in front of the title. An amount of zero or below gets the green
 * dot and no added sign.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.ConsumerRecordBean;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;
import com.fendatix.common.utils.android.StyleText;
import com.fendatix.common.utils.java.DateTimeUtils;

import java.util.Date;
import java.util.List;

public class ConsumerRecordAdapter extends SuperAdapter<ConsumerRecordBean> {

    public ConsumerRecordAdapter(Context context, List<ConsumerRecordBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    /**
     * Both branches format the amount through the cab_total_fee_detail string resource and use the
     * same 18dp absolute size (the true flag makes the size density-independent); only the color
     * and the "+" prefix differ. For example, 30 becomes "+" plus the formatted text in the first
     * color, while 0 takes the else branch and is styled like a charge. addTime is passed to new
     * Date, so it is read as epoch milliseconds.
     */
    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, ConsumerRecordBean item) {
        //--------------订单状态
        if (item.getRecordAmount() > 0)
            holder.setImageResource(R.id.img_order_state, R.drawable.bg_round_return_car_yellow_dot);
        else
            holder.setImageResource(R.id.img_order_state, R.drawable.bg_round_take_car_green_dot);

        //---------------消息标题
        if (item.getRecordAmount() > 0)
            holder.setText(R.id.tv_msg_title
                    , new StyleText()
                            .append("+" + String.format(GlobalContext.getInstance().getResources().getString(R.string.cab_total_fee_detail), item.getRecordAmount())
                                    , new ForegroundColorSpan(Color.parseColor("#0D131E"))
                                    , new AbsoluteSizeSpan(18, true)));
        else
            holder.setText(R.id.tv_msg_title
                    , new StyleText()
                            .append(String.format(GlobalContext.getInstance().getResources().getString(R.string.cab_total_fee_detail), item.getRecordAmount())
                                    , new ForegroundColorSpan(Color.parseColor("#FF5253"))
                                    , new AbsoluteSizeSpan(18, true)));


        //----------------创建时间
        holder.setText(R.id.tv_msg_create, DateTimeUtils.formatDate(new Date(item.getAddTime()), "yyyy-MM-dd HH:mm:ss"));

        // An order id of 0 means no linked order, so only the subject name is shown; any other id
        // is added in parentheses after the name.
        if (item.getOrderId() != 0)
            holder.setText(R.id.tv_msg_content, item.getSubjectName() + "(订单号：" + item.getOrderId() + ")");
        else
            holder.setText(R.id.tv_msg_content, item.getSubjectName());
    }
}
