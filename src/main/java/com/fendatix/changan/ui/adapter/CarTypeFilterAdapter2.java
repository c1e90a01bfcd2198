/*
 * Shows energy-type filter tiles in a RecyclerView. Each bean's numeric car type is mapped to a
 * label and an icon, and divider lines are drawn between neighbouring tiles. The highlight follows
 * each bean's isSelect flag and the adapter never changes it, so callers update the beans and call
 * setCarTypes to refresh. Each tile's click handler is a FooterRetryClickListener built from this
 * adapter and the bound position.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.CarTypeFilterBean;

import java.util.List;

public class CarTypeFilterAdapter2 extends RecyclerView.Adapter<CarTypeFilterAdapter2.CarTypeViewHolder> {
    Context context;
    List<CarTypeFilterBean> carTypes;
    OnCarTypeSelectListener selectListener;

    public CarTypeFilterAdapter2(Context context, List<CarTypeFilterBean> carTypes) {
        this.context = context;
        this.carTypes = carTypes;
    }

    public void setCarTypes(List<CarTypeFilterBean> carTypes) {
        this.carTypes = carTypes;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The list is read without a null check, so the constructor and setCarTypes must be given
        // a non-null list.
        return carTypes.size();
    }

    @Override
    public CarTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CarTypeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_screendialogenergy, parent, false));
    }

    @Override
    public void onBindViewHolder(CarTypeViewHolder holder, int position) {
        CarTypeFilterBean carType = carTypes.get(position);
        // Only 2 (electric label and icon) and 1 (fuel label and icon) are mapped. Any other value
        // leaves the title and icon as the inflated or recycled view already had them.
        switch (carType.getCarType()) {
            case 2:
                holder.titleView.setText("电动");
                holder.iconView.setImageResource(R.mipmap.icon_carfilter_dd);
                break;
            case 1:
                holder.titleView.setText("燃油");
                holder.iconView.setImageResource(R.mipmap.icon_carfilter_ry);
                break;
        }

        // The first tile shows only its right line, the last only its left line, and middle tiles
        // show both, so lines appear only between tiles. With two items, position 0 gets
        // right-only and position 1 gets left-only; with one item, position 0 takes the first
        // branch and shows its right line.
        if (position == 0) {
            holder.rightLine.setVisibility(View.VISIBLE);
            holder.leftLine.setVisibility(View.GONE);
        } else if (position == carTypes.size() - 1) {
            holder.rightLine.setVisibility(View.GONE);
            holder.leftLine.setVisibility(View.VISIBLE);
        } else {
            holder.rightLine.setVisibility(View.VISIBLE);
            holder.leftLine.setVisibility(View.VISIBLE);
        }

        // A fresh handler is built on every bind, so it carries the position this view currently
        // shows.
        holder.itemView.setOnClickListener(new FooterRetryClickListener(this, position));
        // Both branches set a background, so a recycled tile drops any earlier highlight.
        if (carType.isSelect()) {
            holder.container.setBackgroundResource(R.drawable.bg_screendialogenergy_select);
        } else {
            holder.container.setBackgroundResource(R.drawable.bg_screendialogenergy);
        }

    }

    public void setOnCarTypeSelectListener(OnCarTypeSelectListener listener) {
        this.selectListener = listener;
    }

    public interface OnCarTypeSelectListener {
        void onCarTypeSelected(int position);
    }

    public class CarTypeViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView titleView;
        View leftLine, rightLine;
        LinearLayout container;

        public CarTypeViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txt);
            iconView = itemView.findViewById(R.id.img);
            leftLine = itemView.findViewById(R.id.left);
            rightLine = itemView.findViewById(R.id.right);
            container = itemView.findViewById(R.id.lay);
        }
    }
}
