/*
 * Binds coupon rows for payment: remaining amount, minimum spend, name, usage rules, validity
 * range, a check icon, and a cover view for coupons that cannot be picked together with the
 * current selection. The list given to the constructor is also kept in redPackets. On each tap
 * RedPacketClickListener edits that list, may replace the reference, and posts it on the event
 * bus. The adapter itself does not refresh the rows after a tap.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.RedPacketsBean;
import com.fendatix.changan.support.AppUtils;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;
import com.fendatix.common.utils.android.StyleText;
import com.fendatix.common.utils.java.DateTimeUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class RedPacketAdapter extends SuperAdapter<RedPacketsBean> {

    private Context mContext;
    /**
     * Package-visible so RedPacketClickListener can read it and reassign it to the list returned
     * by RedPacketHelper.
     */
    ArrayList<RedPacketsBean> redPackets;

    public RedPacketAdapter(Context context, ArrayList<RedPacketsBean> data, int layoutResId) {
        super(context, data, layoutResId);
        this.mContext = context;
        this.redPackets = data;

    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final RedPacketsBean item) {

        // The amount is formatted through a string resource, then "元" is appended at half the text
        // size.
        String priceText = String.format(GlobalContext.getInstance().getResources().getString(R.string.money_redPackets_price), item.getCscRemain());
        holder.setText(R.id.tvRedPacketsCount, new StyleText().append(priceText).append("元", new RelativeSizeSpan(0.5f)));

        // For example, a start fee of 100 gives "满100元可用".
        holder.setText(R.id.tvStartFee, "满" + item.getStartFee() + "元可用");

        // Falls back to the generic label "优惠券" when the coupon has no name.
        holder.setText(R.id.tvUdName, TextUtils.isEmpty(item.getUdName()) ? "优惠券" : item.getUdName());

        // The tip is built in three steps: stacking rule, then change or split use, then an
        // optional mileage note. For example, an exclusive one-time coupon with no mileage note
        // gives "不可叠加使用,不可找零".
        String useTip = item.isExclude() ? "不可叠加使用" : "可叠加使用";
        useTip = item.isOnece() ? useTip + ",不可找零" : useTip + ",可分次使用";
        useTip += TextUtils.isEmpty(item.getUseMileage()) ? "" : ("," + item.getUseMileage());
        holder.setText(R.id.tvUseTip, useTip);

        // Start and end are held in epoch milliseconds and shown as yyyy.MM.dd-yyyy.MM.dd followed
        // by "有效".
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(item.getCscStartTime());

        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(item.getCscEndTime());
        holder.setText(R.id.tvUseDurTime, DateTimeUtils.formatDate(start.getTime(), "yyyy.MM.dd") + "-" + DateTimeUtils.formatDate(end.getTime(), "yyyy.MM.dd") + "有效");

        //带选中
        if (item.isCheckRedPacket()) {
            // The icon reflects isCheckRedPacket, the flag the click listener toggles.
            AppUtils.setCompoundDrawable(mContext, (TextView) holder.getView(R.id.tvCheckCouponForPay), R.mipmap.icon_small_check_pay, 3);
        } else {
            AppUtils.setCompoundDrawable(mContext, (TextView) holder.getView(R.id.tvCheckCouponForPay), R.mipmap.icon_small_no_check_pay, 3);
        }

        //展示是否可同时选中
        View viewCanNotSelectTogether = holder.getView(R.id.viewCanNotSelectTogether);
        // A checkEnable of 0 hides the cover while keeping its space; any other value shows it.
        if (item.getCheckEnable() == 0) {
            viewCanNotSelectTogether.setVisibility(View.INVISIBLE);
        } else {
            viewCanNotSelectTogether.setVisibility(View.VISIBLE);
        }


        // The row position is passed in so the listener can write the bean back at the same index
        // in redPackets.
        FrameLayout frameLayout = (FrameLayout) holder.getView(R.id.flSelectRedPacket);
        frameLayout.setOnClickListener(
                new RedPacketClickListener(this, item, layoutPosition));

    }

}
