/*
 * Supplies rows for a list of long-rent area names, reusing row views through a holder stored in
 * each view's tag. The row at selectedPosition gets a white background and all others light grey.
 * setSelectedPosition only records the index, so the caller must refresh the list for the change
 * to show.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.LongRentAreaBean;

import java.util.List;

public class LongRentAreaAdapter extends BaseAdapter {

    private Context context;
    private List<LongRentAreaBean> areas;

    /**
     * A single field reassigned on every getView call, so it refers only to the holder of the row
     * handled last.
     */
    AreaViewHolder holder;

    /**
     * Starts at 0, so the first area is highlighted until a position is set.
     */
    private int selectedPosition;

    public LongRentAreaAdapter(Context context, List<LongRentAreaBean> areas) {
        this.context = context;
        this.areas = areas;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return areas.size();
    }

    @Override
    public Object getItem(int position) {
        return areas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A null convertView means there is no recycled row, so the row is inflated and its holder
        // is attached as the tag; a reused row gets its holder back from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.list_area_long_rent_item, null);
            holder = new AreaViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (AreaViewHolder) convertView.getTag();
        }

        holder.areaNameView.setText(areas.get(position).getCsaName());
        // The grey default is applied on every call, so a recycled row that was selected before
        // loses its white background.
        holder.areaNameView.setBackgroundColor(Color.parseColor("#F4F4F4"));
        if (selectedPosition == position) {
            holder.areaNameView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        return convertView;
    }

    private static class AreaViewHolder {
        TextView areaNameView;

        public AreaViewHolder(View itemView) {
            areaNameView = itemView.findViewById(R.id.tvLongRentArea);
        }
    }
}
