/*
 * Binds home-screen tip messages: each row shows the tip's message and a visible action icon. The
 * row's message area gets a HomeTipClickListener2, which decides where a tap on the tip leads.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.view.View;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.HomeTipBean;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;

import java.util.List;

public class HomeTipAdapter2 extends SuperAdapter<HomeTipBean> {
    private Context appContext;

    public HomeTipAdapter2(Context context, List<HomeTipBean> list, final int layoutId) {
        super(context, list, layoutId);
        appContext = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final HomeTipBean item) {
        holder.setText(R.id.tvSomeNeedPayMessageTxt, item.getMessage());
        holder.setVisibility(R.id.tvHomeGoDoSomeThingIcon, View.VISIBLE);
        // A fresh listener is built on every bind, so a recycled row always acts on the item it
        // currently shows.
        holder.setOnClickListener(R.id.linearSomeImportMessage, new HomeTipClickListener2(this, item));
    }
}
