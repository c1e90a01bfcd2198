/*
 * Shows walking route steps from a route search result in a SuperAdapter list, one instruction per
 * row.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;

import com.amap.api.services.route.WalkStep;
import com.fendatix.changan.R;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;

import java.util.List;

public class WalkStepAdapter extends SuperAdapter<WalkStep> {


    public WalkStepAdapter(Context context, List<WalkStep> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, WalkStep item) {

        // Every row uses the same walking icon; only the instruction text changes from step to
        // step.
        holder.setImageResource(R.id.image,R.mipmap.map_ic_map_route_type_walk);
        holder.setText(R.id.text,item.getInstruction());
    }
}
