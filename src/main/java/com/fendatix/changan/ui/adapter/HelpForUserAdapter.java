/*
 * List adapter for help entries. Its only per-row work is writing the item's getCname() value into
 * the tv_report_cspName text view; onBind is the single hook it overrides from SuperAdapter.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.HelpForUserBean;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;

import java.util.List;

public class HelpForUserAdapter extends SuperAdapter<HelpForUserBean> {

    public HelpForUserAdapter(Context context, List<HelpForUserBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, HelpForUserBean item) {
        holder.setText(R.id.tv_report_cspName,item.getCname());
    }
}
