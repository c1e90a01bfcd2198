/*
 * Binds test-drive orders into SuperAdapter rows showing car brand and model, order number,
 * booking time and store. A state label, its colour and a tip line are chosen from the order
 * status. Status 1 is split further by the deposit and drive flags, and status 2 by the review
 * flag.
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

/**
 * 试驾订单adapter
 */

public class TestDriveOrderAdapter extends SuperAdapter<TestDriveOrderBean> {
    private static final String TAG = "O";
    private Context mContext;

    public TestDriveOrderAdapter(Context context, List<TestDriveOrderBean> items, int layoutResId) {
        super(context, items, layoutResId);
        mContext = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, TestDriveOrderBean item) {
        holder.setText(R.id.tvTestDriveCarType, item.getBrandname()+item.getModelname());
        holder.setText(R.id.tvTestDriveOrderId, "订单编号："+item.getId());
        holder.setText(R.id.tvTestDriveOrderStartTime, "预约时间："+item.getBespeaktime());
        holder.setText(R.id.tvTestDriveStore, "预约4S店："+item.getStorename());
        // Reset to visible on every bind because rows are reused, and the finished, cancelled and
        // returned cases hide them.
        holder.setVisibility(R.id.tvTestDriveDeepTip, View.VISIBLE);
        holder.setVisibility(R.id.viewForTip, View.VISIBLE);
        switch (item.getStatus()){
            case 0:
                holder.setText(R.id.tvTestDriveOrderState,"已预约");
                holder.setText(R.id.tvTestDriveDeepTip,"请根据预约时间提前安排");
                holder.setTextColor(R.id.tvTestDriveOrderState, Color.parseColor("#12C700"));
                break;
            case 1:
                holder.setTextColor(R.id.tvTestDriveOrderState, Color.parseColor("#12C700"));
                // The checks run in order: an unpaid deposit comes first, then whether driving has
                // started, so an order with both flags false shows the deposit prompt.
                if(!item.isDepositIsPay()){
                    holder.setText(R.id.tvTestDriveOrderState,"待支付押金");
                    holder.setText(R.id.tvTestDriveDeepTip,"请立即支付押金，才能开始试驾");
                }else if(!item.isdrive()){
                    holder.setText(R.id.tvTestDriveOrderState,"待发送启动指令");
                    holder.setText(R.id.tvTestDriveDeepTip,"开始试驾前，请发送可启动指令");
                }else{
                    holder.setText(R.id.tvTestDriveOrderState,"试驾中");
                    holder.setText(R.id.tvTestDriveDeepTip,"您可以开始试驾车辆，请注意安全");
                }
                break;
            case 2:
                // Finished orders show no tip line.
                holder.setVisibility(R.id.tvTestDriveDeepTip, View.GONE);
                holder.setVisibility(R.id.viewForTip, View.GONE);
                // An isreview value of 0 means not yet reviewed; any other value counts as
                // completed.
                if(item.getIsreview() == 0){
                    holder.setText(R.id.tvTestDriveOrderState,"待评价");
                    holder.setTextColor(R.id.tvTestDriveOrderState, Color.parseColor("#243B48"));
                }else {
                    holder.setText(R.id.tvTestDriveOrderState,"已完成");
                    holder.setTextColor(R.id.tvTestDriveOrderState, Color.parseColor("#9DA7AB"));
                }
                break;
            case 3:
                holder.setText(R.id.tvTestDriveOrderState,"已取消");
                holder.setTextColor(R.id.tvTestDriveOrderState, Color.parseColor("#9DA7AB"));
                holder.setVisibility(R.id.tvTestDriveDeepTip, View.GONE);
                holder.setVisibility(R.id.viewForTip, View.GONE);
                break;
            case 4:
                // Status 4 keeps the tip visible to ask for the rent payment.
                holder.setText(R.id.tvTestDriveOrderState,"待结算");
                holder.setTextColor(R.id.tvTestDriveOrderState, Color.parseColor("#12C700"));
                holder.setText(R.id.tvTestDriveDeepTip,"请立即支付租金，以免影响下次试驾");
                break;
            case 5:
                // Status 5 hides the tip and its divider, as statuses 2 and 3 do.
                holder.setText(R.id.tvTestDriveOrderState,"已还车");
                holder.setVisibility(R.id.tvTestDriveDeepTip, View.GONE);
                holder.setVisibility(R.id.viewForTip, View.GONE);
                break;

        }
    }

}
