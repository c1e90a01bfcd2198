/*
 * Shows the packages offered for an instant payment and lets the user pick one. Each row shows the
 * package name and rebate amount, and its background follows the package's checked flag. A tap
 * checks that package, clears the flag on the others in the list and redraws every row.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.InstantPayDetailBean;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;

import java.util.List;

public class InstantPayPackageAdapter extends SuperAdapter<InstantPayDetailBean.InstantPayPackageBean> {
    private Context appContext;
    /**
     * Holds the list passed to the constructor; the click handler walks it to clear the other
     * packages' checked flags.
     */
    List<InstantPayDetailBean.InstantPayPackageBean> packages;

    public InstantPayPackageAdapter(Context context, List<InstantPayDetailBean.InstantPayPackageBean> list, int layoutId) {
        super(context, list, layoutId);
        appContext = context;
        packages = list;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final InstantPayDetailBean.InstantPayPackageBean item) {
        holder.setText(R.id.tv_amount, item.getPackageName());
        holder.setText(R.id.tv_title, "优惠金额：\u00A5" + item.getRebateAmount());
        // The select marker depends only on position, so it appears on the first row whichever
        // package is checked.
        if (layoutPosition == 0) {
            holder.setVisibility(R.id.iv_isSelect, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.iv_isSelect, View.GONE);
        }

        RelativeLayout relativeLayout = holder.getView(R.id.rl_isSelect);
        if (item.isChecked()) {
            relativeLayout.setBackgroundResource(R.drawable.bg_placeorder_tc);
        } else {
            relativeLayout.setBackgroundResource(R.drawable.bg_placeorder_tc_press);
        }

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setChecked(true);
                for (InstantPayDetailBean.InstantPayPackageBean packageBean : packages) {
                    // Ids are compared as strings, so any package that shares the tapped package's
                    // id keeps its checked flag.
                    if (!String.valueOf(item.getPackageId()).equals(String.valueOf(packageBean.getPackageId()))) {
                        packageBean.setChecked(false);
                    }
                }
                // Rebinding every row is what applies the new backgrounds.
                notifyDataSetChanged();
            }
        });
    }
}
