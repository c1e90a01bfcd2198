/*
 * Binds each AMap DrivePath to a route-list row with a road summary, a formatted duration and a
 * distance. The walk-length and trailing-separator views are hidden on every bind, because a
 * driving route has no walking part.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.view.View;

import com.amap.api.services.route.DrivePath;
import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.support.DisplayFormatter;
import com.fendatix.changan.support.DurationFormatter;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;

import java.util.List;

public class DrivePathAdapter extends SuperAdapter<DrivePath> {

    public DrivePathAdapter(Context context, List<DrivePath> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, DrivePath bean) {
        holder.setText(R.id.road, DisplayFormatter.getDriveRouteSummary(bean));
        holder.setText(R.id.time, DurationFormatter.formatMinutes(bean.getDuration()));
        // Metres divided by 1000 give the kilometre value inserted into the route_item_miles
        // format string.
        holder.setText(R.id.length, String.format(GlobalContext.getInstance().getResources().getString(R.string.route_item_miles), bean.getDistance() / 1000));
        // These views are hidden on every bind, so a recycled row never keeps them visible.
        holder.setVisibility(R.id.walkLength, View.GONE);
        holder.setVisibility(R.id.lastSeparator, View.GONE);
    }
}
