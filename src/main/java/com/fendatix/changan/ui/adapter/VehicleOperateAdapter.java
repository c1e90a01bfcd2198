/*
 * Adapter for a list of vehicle operation options. Each row shows a thumbnail, an introduction and
 * a fuel or new-energy icon, and reports taps to an OnOperateListener. Data arrives through
 * setVehicles, and each recycled row's holder stores the position it currently shows, so a tap
 * reports the right item.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.VehicleOperateBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class VehicleOperateAdapter extends BaseAdapter {
    private Context context;
    /**
     * Null until setVehicles is called. getCount treats null as an empty list.
     */
    private List<VehicleOperateBean> vehicles;

    /**
     * Must be set with setOnOperateListener before any row is tapped, because onClick calls it
     * directly.
     */
    private OnOperateListener listener;

    private int selectedIndex = -1;

    public VehicleOperateAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return vehicles == null ? 0 : vehicles.size();
    }

    @Override
    public VehicleOperateBean getItem(int position) {
        return vehicles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VehicleOperateViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_vehicle_operate_item, parent, false);
            holder = new VehicleOperateViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (VehicleOperateViewHolder) convertView.getTag();
        }
        // The position is refreshed on each bind because the holder moves with recycled views. A
        // stale value would make a tap report another vehicle.
        holder.position = position;
        holder.bind(getItem(position));
        return convertView;
    }

    public void setVehicles(List<VehicleOperateBean> vehicles) {
        this.vehicles = vehicles;
        notifyDataSetChanged();
    }

    public void setOnOperateListener(OnOperateListener listener) {
        this.listener = listener;
    }

    /**
     * Finds the row's views once, listens for taps on the row container and rebinds the row
     * whenever getView hands it a new item.
     */
    public class VehicleOperateViewHolder implements View.OnClickListener {
        private ImageView thumbView;
        private TextView introView;
        private ImageView typeIcon;
        private LinearLayout container;
        private int position;

        public VehicleOperateViewHolder(View view) {
            thumbView = (ImageView) view.findViewById(R.id.ivPrimary);
            introView = (TextView) view.findViewById(R.id.tv_secondary);
            typeIcon = (ImageView) view.findViewById(R.id.ivCarType);
            container = (LinearLayout) view.findViewById(R.id.linearOperateEveryCar);
            container.setOnClickListener(this);
        }

        public void bind(VehicleOperateBean bean) {
            // The thumbnail loads at high priority and falls back to the area marker icon on
            // error.
            Picasso.with(GlobalContext.getInstance())
                    .load(bean.getThum())
                    .placeholder(R.mipmap.icon_map_marker_area_normal)
                    .error(R.mipmap.icon_map_marker_area_normal)
                    .priority(Picasso.Priority.HIGH)
                    .into(thumbView);

            // The introduction text must not be null, because it is also searched below to choose
            // the type icon.
            introView.setText(bean.getIntroduction());

            //根据介绍文字判定车辆类型
            typeIcon.setImageResource(bean.getIntroduction().contains("燃油") ? R.mipmap.icon_fuel_car : R.mipmap.icon_new_energy);
        }

        @Override
        public void onClick(View v) {
            // Looks up the item at the holder's current position, passes it to the listener, then
            // redraws the whole list.
            listener.onOperateSelected(getItem(position));
            VehicleOperateAdapter.this.notifyDataSetChanged();
        }
    }

    public interface OnOperateListener {
        void onOperateSelected(VehicleOperateBean bean);
    }
}
