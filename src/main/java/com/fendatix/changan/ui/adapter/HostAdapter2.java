/*
 * Lists hosts by name: SuperAdapter hands each HostBean and its row holder to onBind, which writes
 * the host's name into the row's text view and binds nothing else.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.HostBean;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;

import java.util.List;

public class HostAdapter2 extends SuperAdapter<HostBean> {


    public HostAdapter2(Context context, List<HostBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, HostBean item) {
        holder.setText(R.id.text, item.getName());
    }
}
