/*
 * Binds each DriveStep of a driving route to a row with a fixed drive icon and the step's
 * instruction text.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;

import com.amap.api.services.route.DriveStep;
import com.fendatix.changan.R;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;

import java.util.List;

public class DriveStepAdapter extends SuperAdapter<DriveStep>{
    public DriveStepAdapter(Context context, List<DriveStep> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, DriveStep bean) {
        // Every step gets the same icon; only the instruction text differs between rows.
        holder.setImageResource(R.id.image, R.mipmap.map_ic_map_route_type_drive);
        holder.setText(R.id.text, bean.getInstruction());
    }
}
