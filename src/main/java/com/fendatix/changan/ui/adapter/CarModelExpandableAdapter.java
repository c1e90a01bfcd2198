/*
 * Fills an ExpandableListView with car models sorted under header names: groupNames holds one
 * header per group, and carModelGroups holds that group's models at the same index. The list asks
 * for sizes through getGroupCount and getChildrenCount, then asks getGroupView and getChildView to
 * build or refill each row. Each view method inflates its layout only when no recycled row is
 * offered, and keeps the looked-up child views in a holder stored as the row's tag. Child rows
 * load the model thumbnail with Picasso or show a fixed placeholder image when there is none.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.TestDriveCarModelBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CarModelExpandableAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * The size of this list sets the group count, so carModelGroups needs an entry for every index
     * here, or getChildrenCount throws IndexOutOfBoundsException.
     */
    private ArrayList<String> groupNames;
    private ArrayList<ArrayList<TestDriveCarModelBean>> carModelGroups;

    /**
     * Both lists are stored by reference, so later changes the caller makes to them are what the
     * next layout pass reads.
     */
    public CarModelExpandableAdapter(Context context, ArrayList<String> groupNames, ArrayList<ArrayList<TestDriveCarModelBean>> carModelGroups) {
        this.context = context;
        this.groupNames = groupNames;
        this.carModelGroups = carModelGroups;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return carModelGroups.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is the child's index inside its group, so child 2 of group 0 and child 2 of group
        // 1 both get id 2.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        CarModelViewHolder holder = null;
        // A null convertView means no row can be recycled, so the layout is inflated and searched
        // once, and later calls reuse the holder from the tag.
        if (convertView == null) {

            holder = new CarModelViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.expandablelist_item_car_models, null);
            holder.carImage = (ImageView) convertView.findViewById(R.id.img_car_small_image);
            holder.carTypeText = (TextView) convertView.findViewById(R.id.tv_car_type);
            holder.carPriceText = (TextView) convertView.findViewById(R.id.tv_car_price);
            convertView.setTag(holder);
        } else {

            holder = (CarModelViewHolder) convertView.getTag();
        }

        // TextUtils.isEmpty is true for null as well as "", so both skip the network load; the
        // request is tagged with the application-wide GlobalContext instance so it can be paused
        // or cancelled together with other requests carrying that tag.
        if (!TextUtils.isEmpty(carModelGroups.get(groupPosition).get(childPosition).getThumbnail()))
            Picasso.with(GlobalContext.getInstance()).load(carModelGroups.get(groupPosition).get(childPosition).getThumbnail()).fit().placeholder(R.mipmap.icon_car_image_smal_normal).error(R.mipmap.icon_car_image_smal_normal).tag(GlobalContext.getInstance()).into(holder.carImage);
        else {
            // A recycled row may still have a Picasso load pending for an earlier model, so it is
            // cancelled first; otherwise that late image could replace this placeholder.
            Picasso.with(GlobalContext.getInstance()).cancelRequest(holder.carImage);
            holder.carImage.setImageResource(R.mipmap.icon_car_image_smal_normal);
        }
        // Name and price are shown as the bean returns them, with no formatting.
        holder.carTypeText.setText(carModelGroups.get(groupPosition).get(childPosition).getName());
        holder.carPriceText.setText(carModelGroups.get(groupPosition).get(childPosition).getPrice());

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return carModelGroups.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // The group object handed back to the list is the header string itself.
        return groupNames.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groupNames.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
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
     * Caches the three child views of an inflated model row so rebinding skips findViewById.
     */
    class CarModelViewHolder {

        public ImageView carImage;
        public TextView carTypeText;
        public TextView carPriceText;
    }

    /**
     * Caches the header TextView of an inflated group row.
     */
    class GroupViewHolder {

        public TextView groupNameText;
    }
}
