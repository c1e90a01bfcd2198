/*
 * Binds one test-drive order row: car brand and model, order id, booking time, store name and a
 * coloured status label. The label depends on status plus two flags, isdrive for status 1 and
 * isreview for status 2. The tip views are hidden on every bind.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.TestDriveOrderBean;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;

import java.util.List;

public class TestDriveOrderAdapter2 extends SuperAdapter<TestDriveOrderBean> {

    private static final String TAG = "Sb";
    private Context mContext;

    public TestDriveOrderAdapter2(Context context, List<TestDriveOrderBean> items, int layoutId) {
        super(context, items, layoutId);
        this.mContext = context;

    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, TestDriveOrderBean bean) {
        // Brand and model names are joined with no separator.
        holder.setText(R.id.tvTestDriveCarType, bean.getBrandname() + bean.getModelname());
        holder.setText(R.id.tvTestDriveOrderId, "订单编号：" +
                bean.getId());
        // The booking time is shown exactly as the bean returns it, with no date formatting.
        holder.setText(R.id.tvTestDriveOrderStartTime, "预约时间：" + "" + (
                bean.getBespeaktime()));
        holder.setText(R.id.tvTestDriveStore, "预约4S店：" + (bean.getStorename()));

        // 0 is booked, 1 in progress, 2 finished and 3 cancelled. Other status values show no state
        // text.
        switch (bean.getStatus()) {
            case 0://已预约
                holder.setText(R.id.tvTestDriveOrderState, "已预约");
                holder.setTextColor(R.id.tvTestDriveOrderState, Color.parseColor("#12C700"));
                break;
            case 1://试驾中
                // An order in progress that is not yet driving shows "待发送启动指令" in the booked
                // colour. Once isdrive is true it shows "试驾中" in its own colour.
                if (!bean.isdrive()) {
                    holder.setText(R.id.tvTestDriveOrderState, "待发送启动指令");
                    holder.setTextColor(R.id.tvTestDriveOrderState, Color.parseColor("#12C700"));
                } else {
                    holder.setText(R.id.tvTestDriveOrderState, "试驾中");
                    holder.setTextColor(R.id.tvTestDriveOrderState, Color.parseColor("#FF9100"));
                }
                break;
            case 2://已完成，按是否评价显示
                // Only isreview 0 counts as unreviewed; any other value shows "已完成".
                if (bean.getIsreview() == 0) {
                    holder.setText(R.id.tvTestDriveOrderState, "待评价");
                    holder.setTextColor(R.id.tvTestDriveOrderState, Color.parseColor("#243B48"));

                } else {
                    holder.setText(R.id.tvTestDriveOrderState, "已完成");
                    holder.setTextColor(R.id.tvTestDriveOrderState, Color.parseColor("#9DA7AB"));
                }
                break;
            case 3://已取消
                holder.setText(R.id.tvTestDriveOrderState, "已取消");
                holder.setTextColor(R.id.tvTestDriveOrderState, Color.parseColor("#9DA7AB"));
                break;
            default:
                // Only the text is cleared here; no colour is set for unknown statuses.
                holder.setText(R.id.tvTestDriveOrderState, "");
                break;
        }
        // Both tip views are hidden for every order, whatever its status.
        holder.setVisibility(R.id.tvTestDriveDeepTip, View.GONE);
        holder.setVisibility(R.id.viewForTip, View.GONE);
    }
}
