/*
 * Fills an ExpandableListView with service outlets grouped under names, showing each outlet's
 * name, address and distance from a position stored in shared preferences. groupNames and
 * outletGroups are paired by index, and rows are recycled through holders kept in view tags.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.OutletsBean;
import com.fendatix.changan.support.DisplayFormatter;
import com.fendatix.changan.support.SharedPreferencesUtil;

import java.util.ArrayList;

public class OutletsExpandableAdapter extends BaseExpandableListAdapter {

    private Context context;
    private ArrayList<String> groupNames;
    private ArrayList<ArrayList<OutletsBean>> outletGroups;

    public OutletsExpandableAdapter(Context context, ArrayList<String> groupNames, ArrayList<ArrayList<OutletsBean>> outletGroups) {
        this.context = context;
        this.groupNames = groupNames;
        this.outletGroups = outletGroups;

    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return outletGroups.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        OutletViewHolder holder = null;
        // Holds either the new or the recycled row, whichever the branch below picks, so it can be
        // returned.
        View view;
        // Only a null convertView causes inflation; otherwise the holder is taken back from the
        // tag.
        if (convertView == null) {
            holder = new OutletViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.expandablelist_item_lets, null);
            holder.outletNameText = (TextView) view.findViewById(R.id.tv_csoName);
            holder.distanceText = (TextView) view.findViewById(R.id.tv_cso_distance);
            holder.addressText = (TextView) view.findViewById(R.id.tv_csoAddr);
            view.setTag(holder);
        } else {
            holder = (OutletViewHolder) convertView.getTag();
            view = convertView;
        }

        holder.outletNameText.setText(outletGroups.get(groupPosition).get(childPosition).getCsoName());
        // The stored position is read and parsed again for every row; missing keys fall back to
        // "0", and a stored value that is not a number makes parseDouble throw
        // NumberFormatException.
        double lat1 = Double.parseDouble(SharedPreferencesUtil.getValue(context, "lat", "0").toString());
        double lng1 = Double.parseDouble(SharedPreferencesUtil.getValue(context, "lon", "0").toString());
        // The metre distance from the stored point to the outlet is divided by 1000 to give
        // kilometres, then formatted with the units_car_distance string resource.
        holder.distanceText.setText(String.format(context.getResources().getString(R.string.units_car_distance), DisplayFormatter.getDistanceMeters(lat1, lng1, outletGroups.get(groupPosition).get(childPosition).getCsoLatitude(), outletGroups.get(groupPosition).get(childPosition).getCsoLongitude()) / 1000));
        holder.addressText.setText(outletGroups.get(groupPosition).get(childPosition).getCsoAddress());
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return outletGroups.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupNames.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groupNames.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The group id is the group's position.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupViewHolder holder = null;
        if (convertView == null) {

            holder = new GroupViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.expandablelist_item_lets_group, null);
            holder.groupNameText = (TextView) convertView.findViewById(R.id.tv_parent_name);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.groupNameText.setText(groupNames.get(groupPosition));

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds the name, distance and address views of an outlet row.
     */
    class OutletViewHolder {
        public TextView outletNameText;
        public TextView distanceText;
        public TextView addressText;
    }

    /**
     * Holds the header view of a group row.
     */
    class GroupViewHolder {
        public TextView groupNameText;
    }

}
