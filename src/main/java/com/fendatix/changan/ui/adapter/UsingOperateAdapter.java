/*
 * Binds operation entries into list rows, each showing the operation name with its drawable
 * attached through AppUtils.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.UsingOperateItemBean;
import com.fendatix.changan.support.AppUtils;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;

import java.util.List;

public class UsingOperateAdapter extends SuperAdapter<UsingOperateItemBean> {

    private Context context;

    public UsingOperateAdapter(Context context, List<UsingOperateItemBean> items, int layoutResId) {
        super(context, items, layoutResId);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, UsingOperateItemBean item) {
        holder.setText(R.id.tvOperateName, item.getOperateName());
        // The item's drawable resource id is passed with the fixed argument 2, using the Context
        // saved in the constructor.
        AppUtils.setCompoundDrawable(context, (TextView) holder.getView(R.id.tvOperateName), item.getOperateImageId(), 2);
    }
}
