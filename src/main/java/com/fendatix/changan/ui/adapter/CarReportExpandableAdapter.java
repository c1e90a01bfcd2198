/*
 * Fills an ExpandableListView with vehicle report entries grouped under two-line titles:
 * groupTitles holds one String array per group, and reportGroups holds that group's CarReportBean
 * list at the same index. getChildView shows the part and problem type, loads the first report
 * image with Picasso, and attaches two click listeners that open a photo preview of all the
 * report's images. The listeners get the adapter plus the row's positions and read context and
 * reportGroups through package-private fields when clicked. Rows are recycled through holders
 * stored as view tags, so every bind resets the image and listeners before filling them again.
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
import com.fendatix.changan.bean.CarReportBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CarReportExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Package-private because the photo click listeners start their preview activity from this
     * context.
     */
    Context context;
    /**
     * getGroupView reads indexes 0 and 1 of each array, so every array needs at least two
     * elements.
     */
    private ArrayList<String[]> groupTitles;
    /**
     * Package-private so the click listeners can look up the clicked report's image list by group
     * and child position.
     */
    ArrayList<ArrayList<CarReportBean>> reportGroups;

    public CarReportExpandableAdapter(Context context, ArrayList<String[]> groupTitles, ArrayList<ArrayList<CarReportBean>> reportGroups) {
        this.context = context;
        this.groupTitles = groupTitles;
        this.reportGroups = reportGroups;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return reportGroups.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is the child's index inside its group, so it repeats from one group to the next.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        CarReportViewHolder holder = null;
        // Inflation and findViewById run only for a new row; recycled rows get their holder back
        // from the tag.
        if (convertView == null) {
            holder = new CarReportViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.exlist_item_car_report_content, null);
            holder.partsText = (TextView) convertView.findViewById(R.id.tvCarParts);
            holder.problemTypeText = (TextView) convertView.findViewById(R.id.tvCarProblemType);
            holder.firstPictureImage = (ImageView) convertView.findViewById(R.id.imgReportCarFirstPicture);
            holder.morePictureImage = (ImageView) convertView.findViewById(R.id.imgForLookMorePicture);
            convertView.setTag(holder);
        } else {
            holder = (CarReportViewHolder) convertView.getTag();
        }
        holder.partsText.setText(reportGroups.get(groupPosition).get(childPosition).getCarParts());
        holder.problemTypeText.setText(reportGroups.get(groupPosition).get(childPosition).getProblemType());
        // A recycled row keeps the previous report's image, pending load and click handlers, so
        // all four are cleared here; a report with no images then shows an empty, non-clickable
        // picture.
        Picasso.with(GlobalContext.getInstance()).cancelRequest(holder.firstPictureImage);
        holder.firstPictureImage.setImageDrawable(null);
        holder.firstPictureImage.setOnClickListener(null);
        holder.morePictureImage.setOnClickListener(null);
        // Only reports with at least one image get a picture and listeners; getImages must not
        // return null, since size() would then throw a NullPointerException.
        if (reportGroups.get(groupPosition).get(childPosition).getImages().size() > 0) {
            // An empty first path leaves the picture blank, but the click listeners below are
            // still attached because the list has entries.
            if (!TextUtils.isEmpty(reportGroups.get(groupPosition).get(childPosition).getImages().get(0)))
                Picasso.with(GlobalContext.getInstance()).load(reportGroups.get(groupPosition).get(childPosition).getImages().get(0)).fit().placeholder(R.mipmap.app_logo).error(R.mipmap.icon_user_avatar_normal).into(holder.firstPictureImage);
            // Each listener stores the positions rather than the bean and looks the report up
            // again when it is clicked.
            holder.firstPictureImage.setOnClickListener(new CarReportPhotoClickListener(this, childPosition, groupPosition));
            holder.morePictureImage.setOnClickListener(new CarReportMorePhotoClickListener(this, childPosition, groupPosition));
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return reportGroups.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupTitles.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groupTitles.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        CarReportGroupViewHolder holder = null;
        if (convertView == null) {
            holder = new CarReportGroupViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.exlist_item_car_report_title, null);
            holder.parentNameText = (TextView) convertView.findViewById(R.id.tvParentName);
            holder.parentLittleNameText = (TextView) convertView.findViewById(R.id.tvParentLittleName);
            convertView.setTag(holder);
        } else {
            holder = (CarReportGroupViewHolder) convertView.getTag();
        }
        // Index 0 goes to the main title and index 1 to the smaller subtitle.
        holder.parentNameText.setText(groupTitles.get(groupPosition)[0]);
        holder.parentLittleNameText.setText(groupTitles.get(groupPosition)[1]);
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
     * Holds the four child views of a report row for reuse across binds.
     */
    class CarReportViewHolder {
        public TextView partsText;
        public TextView problemTypeText;
        public ImageView firstPictureImage;
        public ImageView morePictureImage;
    }

    /**
     * Holds the two title views of a group row.
     */
    class CarReportGroupViewHolder {
        public TextView parentNameText;
        public TextView parentLittleNameText;
    }
}
