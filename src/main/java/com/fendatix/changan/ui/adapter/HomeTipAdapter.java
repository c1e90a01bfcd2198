/*
 * Binds home-screen tip messages into rows and decides, per tip, whether the row can be tapped.
 * Tappable rows show the tvHomeGoDoSomeThingIcon view and send taps to HomeTipClickListener, which
 * picks the destination screen from the tip's type.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.view.View;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.HomeTipBean;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;

import java.util.List;

public class HomeTipAdapter extends SuperAdapter<HomeTipBean> {

    Context context;

    public HomeTipAdapter(Context context, List<HomeTipBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, HomeTipBean item) {
        holder.setText(R.id.tvSomeNeedPayMessageTxt, item.getMessage());
        //类型1和7的提示不可点击
        if (item.getType() == 1 || item.getType() == 7) {
            holder.setVisibility(R.id.tvHomeGoDoSomeThingIcon, View.GONE);
            // The listener is cleared explicitly because rows are recycled. Without this, a row
            // reused for a type 1 or 7 tip would keep the previous tip's handler and open that
            // tip's screen.
            holder.setOnClickListener(R.id.linearSomeImportMessage, (View.OnClickListener) null);
        } else {
            holder.setVisibility(R.id.tvHomeGoDoSomeThingIcon, View.VISIBLE);
            holder.setOnClickListener(R.id.linearSomeImportMessage, new HomeTipClickListener(this, item));
        }
    }
}
