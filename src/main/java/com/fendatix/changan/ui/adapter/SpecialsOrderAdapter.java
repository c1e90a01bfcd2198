/*
 * Binds special-order entries into list rows with a start time, origin and destination addresses,
 * and a stage label computed by DisplayFormatter from the whole order.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.view.View;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.SpecialsOrderBean;
import com.fendatix.changan.support.DisplayFormatter;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;
import com.fendatix.common.utils.java.DateTimeUtils;

import java.util.Date;
import java.util.List;

public class SpecialsOrderAdapter extends SuperAdapter<SpecialsOrderBean> {

    public SpecialsOrderAdapter(Context context, List<SpecialsOrderBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, SpecialsOrderBean item) {
        // The chevron is made visible on every bind, whatever state the row had before.
        holder.setVisibility(R.id.order_chevron, View.VISIBLE);
        // The start time is read as epoch milliseconds and shown as month, day and time, without
        // the year.
        holder.setText(R.id.order_create,
                DateTimeUtils.formatDate(new Date(item.getStartTime()), "MM月dd日 HH:mm"));
        holder.setText(R.id.order_from, item.getFromAddr());
        holder.setText(R.id.order_to, item.getToAddr());
        holder.setText(R.id.order_status, DisplayFormatter.getSpecialsOrderStageText(item));
    }
}
