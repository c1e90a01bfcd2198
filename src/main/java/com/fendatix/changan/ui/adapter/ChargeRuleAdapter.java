/*
 * Shows charge rules as a plain list: the inherited SuperAdapter hands each ChargeRuleBean and its
 * row holder to onBind, which writes the rule's title into the row's only bound text view.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.ChargeRuleBean;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;

import java.util.List;

public class ChargeRuleAdapter extends SuperAdapter<ChargeRuleBean> {

    public ChargeRuleAdapter(Context context, List<ChargeRuleBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition,
                       ChargeRuleBean item) {

        holder.setText(R.id.tv_report_cspName, item.getTitle());
    }
}
