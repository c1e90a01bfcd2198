/*
 * Binds one car-number record into a list row: the car number goes to one text view and a
 * "start～end" usage period to another. Both branches of the period check write the period view, so
 * a holder bound again never keeps an earlier record's period.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.CarNoBean;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;

import java.util.List;

public class CarNumRecordAdapter extends SuperAdapter<CarNoBean> {

    public CarNumRecordAdapter(Context context, List<CarNoBean> items, int layoutId) {
        super(context, items, layoutId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CarNoBean carNoBean) {
        // Set on every bind, whatever the times hold, so the number always matches the current
        // record.
        holder.setText(R.id.tvLongRentCarNumRecord, carNoBean.getCscCarNo());
        // The duration line is filled only when both times are non-empty and cleared otherwise. The inner checks therefore
        // always yield start～end.
        if (!TextUtils.isEmpty(carNoBean.getCscCarStartTime()) && !TextUtils.isEmpty(carNoBean.getCscCarEndTime())) {
            holder.setText(R.id.tvLongRentCarNumUseTimeDur, "" + (TextUtils.isEmpty(carNoBean.getCscCarStartTime()) ? "" : carNoBean.getCscCarStartTime()) + "～" + (!TextUtils.isEmpty(carNoBean.getCscCarEndTime()) ? carNoBean.getCscCarEndTime() : ""));
        } else {
            holder.setText(R.id.tvLongRentCarNumUseTimeDur, "");
        }

    }
}
