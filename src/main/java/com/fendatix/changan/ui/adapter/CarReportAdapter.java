/*
 * Displays car report entries in a RecyclerView. Each row shows the affected parts, the problem
 * type and a horizontally scrolling strip of rounded image thumbnails. Callers supply data through
 * setReports, which swaps the list and triggers a full rebind; until then getItemCount reports
 * zero. On every bind, bindImages clears the thumbnail row and rebuilds it, so recycled holders
 * never keep images from an earlier row.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.CarReportBean;
import com.fendatix.changan.support.DensityUtils;
import com.fendatix.changan.widget.RoundedCornerTransformation;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CarReportAdapter extends RecyclerView.Adapter<CarReportAdapter.CarReportViewHolder> {
    Context context;
    /**
     * Public and may be null; getItemCount treats null as empty, so no row is bound before
     * setReports runs.
     */
    public List<CarReportBean> reports;

    public CarReportAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return reports == null ? 0 : reports.size();
    }

    @Override
    public void onBindViewHolder(CarReportViewHolder holder, int position) {
        CarReportBean report = reports.get(position);
        holder.partsView.setText(report.getCarParts());
        holder.problemTypeView.setText(report.getProblemType());

        bindImages(holder, report.getImages());
    }

    @Override
    public CarReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_vehicle_report_item, null);
        return new CarReportViewHolder(view);
    }

    /**
     * Rebuilds the thumbnail strip from image URLs. An empty list leaves the container empty.
     */
    private void bindImages(CarReportViewHolder holder, List<String> images) {
        // Clearing first matters because holders are recycled; without it, thumbnails from a
        // previously bound report would stay and the new ones would be appended after them.
        holder.imageContainer.removeAllViews();
        if (images.size() == 0) return;
        for (String image : images
                ) {
            ImageView iv = new ImageView(context);
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The width and height set here replace the MATCH_PARENT and WRAP_CONTENT given to the
            // constructor, so every thumbnail is a fixed 92 by 60 dp converted to pixels, with 10
            // dp side margins.
            ll.width = DensityUtils.dp2px(context, 92);
            ll.height = DensityUtils.dp2px(context, 60);
            ll.setMargins(DensityUtils.dp2px(context, 10), 0, DensityUtils.dp2px(context, 10), 0);
            iv.setLayoutParams(ll);
            // Picasso loads through the app-wide context and fits the image to the view's fixed
            // size. It rounds the corners by 5 dp, shows app_logo while loading and the avatar
            // icon if the load fails.
            Picasso.with(GlobalContext.getInstance()).load(image).fit().transform(new RoundedCornerTransformation(DensityUtils.dp2px(context, 5))).placeholder(R.mipmap.app_logo).error(R.mipmap.icon_user_avatar_normal).into(iv);
            holder.imageContainer.addView(iv);
            // Each thumbnail's listener gets the adapter and the whole URL list, not only its own
            // URL.
            iv.setOnClickListener(new PhotoPreviewClickListener(this, images));
        }
    }

    /**
     * Stores the caller's list reference itself and rebinds every row.
     */
    public void setReports(List<CarReportBean> reports) {
        this.reports = reports;
        notifyDataSetChanged();
    }

    /**
     * imageContainer is the LinearLayout that bindImages fills with thumbnails.
     */
    class CarReportViewHolder extends RecyclerView.ViewHolder {
        TextView partsView, problemTypeView;
        HorizontalScrollView imageScroller;
        LinearLayout imageContainer;

        public CarReportViewHolder(View itemView) {
            super(itemView);
            partsView = itemView.findViewById(R.id.tvCarParts);
            problemTypeView = itemView.findViewById(R.id.tvCarProblemType);
            imageScroller = itemView.findViewById(R.id.hsScrollerView);
            imageContainer = itemView.findViewById(R.id.llscrloo);
        }
    }
}
