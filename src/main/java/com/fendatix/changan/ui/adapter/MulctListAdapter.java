/*
 * Lists deduction records in a RecyclerView, optionally preceded by a caller-supplied header view
 * at position 0. When a header is set, data positions shift by one, so the item count, view type
 * and binding each check headerView. Each data row is a LinearLayout that VH fills with three
 * label/value DoubleTextItemView children for time, fee and reason. setDeductions replaces the
 * data with a copy, addDeductions appends, and both redraw everything.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.DeductionBean;
import com.fendatix.changan.ui.view.DoubleTextItemView;
import com.fendatix.common.utils.android.DimensUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MulctListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 0xF << 24 is 0x0F000000, which differs from the default type 0 that super.getItemViewType
     * gives data rows.
     */
    private static final int TYPE_HEADER = 0xF << 24;

    private Context context;
    private View headerView;

    private List<DeductionBean> deductions;

    public MulctListAdapter(Context context) {
        this.context = context;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyDataSetChanged();
    }

    public void setDeductions(List<DeductionBean> deductions) {
        // Copying lets addDeductions append without altering the caller's list; null stays null.
        this.deductions = deductions == null ? null : new ArrayList<>(deductions);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = deductions == null ? 0 : deductions.size();
        // For example, 5 deductions plus a header gives 6 items.
        return headerView == null ? count : count + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header view needs no binding. Data rows subtract one from the position when a header
        // exists, so position 1 maps to deduction 0.
        if (holder.getItemViewType() == TYPE_HEADER) {
            return;
        }
        ((VH) holder).bind(deductions.get(headerView == null ? position : position - 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_HEADER ? new MulctViewHolder(this, headerView) : new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_mulct, parent, false));
    }

    class VH extends RecyclerView.ViewHolder {
        @Bind(R.id.itemContainer)
        LinearLayout container;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void ensureChildCount(LinearLayout layout, int count) {
            // Removes children from the end, or appends 45dp DoubleTextItemView children, until
            // exactly count remain, so a recycled row ends with the right number of lines.
            while (layout.getChildCount() < count || layout.getChildCount() > count) {
                if (layout.getChildCount() > count) {
                    layout.removeViewAt(layout.getChildCount() - 1);
                    continue;
                }

                DoubleTextItemView newChild = new DoubleTextItemView(layout.getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensUtils.dip(45.0F));
                layout.addView(newChild, lp);
            }
        }

        public void bind(DeductionBean item) {
            // LinkedHashMap keeps insertion order, so the rows read time, fee, reason; a fee of 20
            // shows as ¥20.00.
            Map<String, String> map = new LinkedHashMap<>();
            map.put("罚款时间", item.getTime());
            map.put("罚款金额", String.format(Locale.US, "¥%.02f", item.getFee()));
            map.put("罚款原因", item.getReason());

            int size = map.size();
            ensureChildCount(container, size);

            int i = 0;
            for (Map.Entry<String, String> entry : map.entrySet()) {
                View child = container.getChildAt(i);
                // A child of another type is skipped, yet i still advances so each entry keeps its
                // own slot.
                if (child instanceof DoubleTextItemView) {
                    ((DoubleTextItemView) child).setTexts(entry.getKey(), entry.getValue());
                }
                i += 1;
            }
        }
    }

    public void addDeductions(List<DeductionBean> deductions) {
        // Null or empty input leaves the data untouched and skips the redraw.
        if (deductions == null || deductions.isEmpty()) {
            return;
        }
        if (this.deductions == null) {
            this.deductions = new ArrayList<>();
        }
        this.deductions.addAll(deductions);
        notifyDataSetChanged();
    }
}
