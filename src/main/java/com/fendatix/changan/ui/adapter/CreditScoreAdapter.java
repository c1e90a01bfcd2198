/*
 * Binds each credit-score record into a SuperAdapter row, writing the rule name, the period and
 * the score with a 分 suffix into fixed view ids of the supplied layout.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.CreditScoreDetailsBean;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;

import java.util.List;

/**
 * 描述：# 积分记录适配器
 */

public class CreditScoreAdapter extends SuperAdapter<CreditScoreDetailsBean.DataBeanX.DataBean> {
    private Context mContext;

    public CreditScoreAdapter(Context context, List<CreditScoreDetailsBean.DataBeanX.DataBean> items, int layoutId) {
        super(context, items, layoutId);
        mContext = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, final int viewType, final int layoutPosition, final CreditScoreDetailsBean.DataBeanX.DataBean item) {
        // viewType and layoutPosition are unused, so every row shows the same three fields taken
        // from its item.
        holder.setText(R.id.tvScoreType, item.getRulesName());
        holder.setText(R.id.tvScoreTime, item.getPeriod());
        holder.setText(R.id.tvScoreNum, item.getScore() + "分");
    }
}
