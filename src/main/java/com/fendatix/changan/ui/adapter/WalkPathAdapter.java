/*
 * Binds AMap walking routes into list rows, filling a route summary, a formatted duration and a
 * distance in kilometres. The walk-length and last-separator views are always hidden for these
 * rows.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.view.View;

import com.amap.api.services.route.WalkPath;
import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.support.DisplayFormatter;
import com.fendatix.changan.support.DurationFormatter;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;

import java.util.List;

/**
 * 步行路线
 */
 public class WalkPathAdapter extends SuperAdapter<WalkPath> {

    public WalkPathAdapter(Context context, List<WalkPath> items, int layoutId) {
        super(context, items, layoutId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, WalkPath item) {
        holder.setText(R.id.road, DisplayFormatter.getWalkRouteSummary(item));
        holder.setText(R.id.time, DurationFormatter.formatMinutes(item.getDuration()));
        // Distance is divided by 1000 before formatting, so 2500 becomes 2.5 for the
        // route_item_miles format string.
        holder.setText(R.id.length, String.format(GlobalContext.getInstance().getResources().getString(R.string.route_item_miles), item.getDistance() / 1000f));
        holder.setVisibility(R.id.walkLength, View.GONE);
        holder.setVisibility(R.id.lastSeparator, View.GONE);
    }
}
