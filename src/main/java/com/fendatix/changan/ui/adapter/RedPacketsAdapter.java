/*
 * Binds each red packet to a row showing the remaining amount formatted by a string resource, its
 * name, the minimum spend, its validity date range, and a piece count when the count is not one.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.view.View;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.RedPacketsBean;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;
import com.fendatix.common.utils.java.DateTimeUtils;

import java.util.Calendar;
import java.util.List;

public class RedPacketsAdapter extends SuperAdapter<RedPacketsBean> {
    private Context mContext;

    public RedPacketsAdapter(Context context, List<RedPacketsBean> itemList, int layoutResId) {
        super(context, itemList, layoutResId);
        this.mContext = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, RedPacketsBean item) {
        // The money_redPackets_price resource is a format pattern applied to the remaining amount,
        // and "¥" is put in front of the result.
        String format = String.format(GlobalContext.getInstance().getResources().getString(R.string.money_redPackets_price), item.getCscRemain());
        holder.setText(R.id.tvRedPacketsCount, "¥" + format);
        holder.setText(R.id.tvUdName, "" + item.getUdName());
        // Example: a start fee of 50 reads "满50元可用", meaning it can be used from a spend of 50
        // yuan.
        holder.setText(R.id.tvStartFee, "满" + item.getStartFee() + "元可用");
        Calendar startCalendar = Calendar.getInstance();
        // Start and end times are epoch milliseconds. Each is shown as yyyy.MM.dd, joined by "-",
        // with "有效" appended.
        startCalendar.setTimeInMillis(item.getCscStartTime());
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTimeInMillis(item.getCscEndTime());
        holder.setText(R.id.tvUseDurTime,
                DateTimeUtils.formatDate(startCalendar.getTime(), "yyyy.MM.dd") + "-" +
                        DateTimeUtils.formatDate(endCalendar.getTime(), "yyyy.MM.dd") + "有效");
        // A piece count of one hides the count. Any other value, zero included, shows "x" plus the
        // count, such as "x3". Both branches set visibility because rows are recycled.
        if (item.getPiece() == 1) {
            holder.getView(R.id.tvRedPacketsPiece).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tvRedPacketsPiece).setVisibility(View.VISIBLE);
            holder.setText(R.id.tvRedPacketsPiece, "x" + item.getPiece());
        }
    }
}
