/*
 * Binds each ReportPartBean to one row through the shared SuperAdapter base. Each row shows only
 * the getCscpName value in tv_report_cspName.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.ReportPartBean;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;

import java.util.List;

public class ReportPartAdapter extends SuperAdapter<ReportPartBean> {

    private Context context;

    public ReportPartAdapter(final Context context, final List<ReportPartBean> list, final int itemLayoutId) {
        super(context, list, itemLayoutId);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final ReportPartBean item) {
        holder.setText(R.id.tv_report_cspName, item.getCscpName());
    }
}
