/*
 * Binds order summaries. Each row shows the order's type and status text, a person or enterprise
 * badge, a start line, the car, and the pickup and return parking lots. It also attaches listeners
 * to the pay and comment buttons.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.OrderBean;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class OrderAdapter extends SuperAdapter<OrderBean> {
    private Context mContext;

    public OrderAdapter(Context mContext, List<OrderBean> list, int layoutId) {
        super(mContext, list, layoutId);
        this.mContext = mContext;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition,
                       OrderBean item) {

        holder.setText(R.id.tvOrderType, item.getTypeText());
        holder.setText(R.id.tvOrderState, item.getStatusText());

        // subType 1 picks the person image and 2 the enterprise image; any other value sets a
        // transparent color resource, which blanks the badge.
        if (item.getSubType() == 1) {
            holder.setImageResource(R.id.tvOrderTypePerson, R.mipmap.img_person);
        } else if (item.getSubType() == 2) {
            holder.setImageResource(R.id.tvOrderTypePerson, R.mipmap.img_enterprise);
        } else {
            holder.setImageResource(R.id.tvOrderTypePerson, R.color.transparent);
        }
        TextView btnComment = holder.getView(R.id.btnComment);
        TextView btnPay = holder.getView(R.id.btnPay);
        // Only type 1 with status 0 shows a pickup countdown in the highlight color; every other
        // order shows its take time in gray.
        if (item.getType() == 1 && item.getStatus() == 0) {

            // Remaining whole seconds until overtime, computed once per bind, so the text changes
            // only when the row is bound again. Example: overtime 150500 ms ahead gives 150 s, so
            // minute is 2 and second is 30, shown as 02分30秒.
            long length = (item.getOvertime() - System.currentTimeMillis()) / 1000;
            int minute = (int) length / 60;
            int second = (int) length % 60;
            DecimalFormat df = new DecimalFormat("00");//格式化小数，不足的补0
            holder.setText(R.id.tvStartTime, "请在" + df.format(minute) + "分" + df.format(second) + "秒内取车，过期自动取消");
            holder.setTextColor(R.id.tvStartTime, Color.parseColor("#F74E1C"));
        } else {
            holder.setText(R.id.tvStartTime, item.getTakeTime());
            holder.setTextColor(R.id.tvStartTime, Color.parseColor("#9DA7AB"));
        }

        // Type 3 rows show the car model; other types show the car number.
        if (item.getType() == 3) {
            holder.setText(R.id.tvCarType, item.getCarModel());
        } else {
            holder.setText(R.id.tvCarType, item.getCarNo());
        }
        holder.setText(R.id.tvOrderAddress, item.getTakeParkinglot());
        holder.setText(R.id.tvOrderBackAddress, item.getRetParkinglot());
        btnPay.setOnClickListener(new OrderPayClickListener(this));
        btnComment.setOnClickListener(new OrderCommentClickListener(this));
    }
}
