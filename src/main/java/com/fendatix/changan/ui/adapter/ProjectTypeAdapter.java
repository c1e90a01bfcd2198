/*
 * A RecyclerView adapter for a single-choice list of project types. selectedPosition holds the
 * chosen row. A click stores the new row there, marks the tapped view selected and rebinds the old
 * row with a payload, so only its selected flag is refreshed. Full binds set the project name, the
 * member name and phone, and a row tag holding the position, which onClick reads back.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.InstantProjectTypeBean;
import com.fendatix.common.adapter.internal.SuperViewHolder;
import com.fendatix.common.adapter.OnItemClickListener;

import java.util.List;

/**
 * 项目类型适配器，支持单选
 */

public class ProjectTypeAdapter extends RecyclerView.Adapter<SuperViewHolder> implements View.OnClickListener {
    private Context context;
    private List<InstantProjectTypeBean> projectTypes;
    private LayoutInflater inflater;
    private OnItemClickListener itemClickListener;

    /**
     * -1 means no row is selected; clicks and setSelectedPosition overwrite it.
     */
    private int selectedPosition = -1;

    public ProjectTypeAdapter(Context context, List<InstantProjectTypeBean> projectTypes) {
        this.context = context;
        this.projectTypes = projectTypes;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position, List<Object> payloads) {
        // The base three-argument method forwards to the two-argument overload below, which is
        // empty, so all binding happens in this method.
        super.onBindViewHolder(holder, position, payloads);
        InstantProjectTypeBean bean = projectTypes.get(position);
        // A payload such as the 0 passed to notifyItemChanged means only the selection changed, so
        // only the selected flag is refreshed.
        if (payloads.isEmpty()) {
            holder.setText(R.id.tvProjectName, bean.getCspi_name());
            // The member line is hidden only when both name and mobile are empty; its text is set
            // either way.
            if (TextUtils.isEmpty(bean.getCsm_name()) && TextUtils.isEmpty(bean.getCsm_mobile())) {
                holder.setVisibility(R.id.tvMemberInfo, View.GONE);
            } else {
                holder.setVisibility(R.id.tvMemberInfo, View.VISIBLE);
            }
            holder.setText(R.id.tvMemberInfo, bean.getCsm_name() + "(" + bean.getCsm_mobile() + ")");
            holder.itemView.setOnClickListener(this);
            // The tag stores the bound position for onClick, which casts it back to Integer.
            holder.itemView.setTag(position);
            holder.itemView.setSelected(selectedPosition == position);
        } else {
            holder.itemView.setSelected(selectedPosition == position);
        }
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Only the new position is rebound here, with the payload path.
        this.notifyItemChanged(selectedPosition, 0);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return projectTypes != null ? projectTypes.size() : 0;
    }

    @Override
    public void onClick(View v) {
        Integer position = (Integer) v.getTag();
        // Tapping the selected row again changes nothing, but the listener is still told, with -1
        // in the view-type slot.
        if (selectedPosition != position) {
            v.setSelected(true);
            if (selectedPosition != -1) {
                notifyItemChanged(selectedPosition, 0);
            }
            selectedPosition = position;
        }
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, -1, position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_instant_car_project, parent, false);
        SuperViewHolder holder = new SuperViewHolder(view);
        return holder;
    }

    /**
     * 设置项目类型数据并刷新
     */
    public void setProjectTypes(List<InstantProjectTypeBean> projectTypes) {
        this.projectTypes = projectTypes;
        // A full refresh that keeps selectedPosition unchanged, even if the new list is a
        // different length.
        this.notifyDataSetChanged();
    }

    public void appendProjectTypes(List<InstantProjectTypeBean> cars) {
        this.projectTypes.addAll(cars);
        this.notifyDataSetChanged();
    }

    public InstantProjectTypeBean getItem(int position) {
        return projectTypes.get(position);
    }
}
