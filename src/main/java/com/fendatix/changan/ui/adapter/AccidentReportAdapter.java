/*
 * Binds accident report entries into list rows, showing each entry's plate number, the date it was
 * recorded and a text label for its accident type.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.CarReportTroubleBean;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;
import com.fendatix.common.utils.java.DateTimeUtils;

import java.util.Calendar;
import java.util.List;

public class AccidentReportAdapter extends SuperAdapter<CarReportTroubleBean> {

    private Context context;

    public AccidentReportAdapter(Context context, List<CarReportTroubleBean> items, int layoutResId) {
        super(context, items, layoutResId);
        this.context = context;
    }

    /**
     * The add time is read as epoch milliseconds and formatted as a plain date, so 0 would show as
     * 1970-01-01 in the device time zone. Accident types 0 to 4 each map to one fixed label; for
     * any other type this method does not set tvAccidentType.
     */
    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CarReportTroubleBean item) {
        holder.setText(R.id.tvAccidentCarNumber, item.getCarNumber());
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(item.getAccidentAddTime());
        holder.setText(R.id.tvAccidentAddTime, DateTimeUtils.formatDate(c.getTime(), "yyyy-MM-dd"));
        if (item.getAccidentType() == 0) {
            holder.setText(R.id.tvAccidentType, "简易事故");
        }
        else if (item.getAccidentType() == 1) {
            holder.setText(R.id.tvAccidentType, "单发事故");
        }
        else if (item.getAccidentType() == 2) {
            holder.setText(R.id.tvAccidentType, "我方全责");
        }
        else if (item.getAccidentType() == 3) {
            holder.setText(R.id.tvAccidentType, "对方全责");
        }
        else if (item.getAccidentType() == 4) {
            holder.setText(R.id.tvAccidentType, "同等责任");
        }
    }
}
