/*
 * RecyclerView adapter listing day-count discount tiers. Each row shows a day threshold and a
 * discount figure, styled by the item's own select flag. Taps go through DayItemClickListener to
 * the registered OnDayClickListener with the row position. The adapter never changes select flags
 * itself, so a new selection appears only after the flags change and setDiscounts or another
 * notify rebinds the rows.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.InstantCarDetailBean;
import com.fendatix.changan.utils.FormatUtils;
import com.fendatix.common.utils.java.FloatUtils;

import java.util.List;

public class PlaceOrderDayAdapter extends RecyclerView.Adapter<PlaceOrderDayAdapter.DayViewHolder> {

    Context context;
    /**
     * May be null, in which case getItemCount reports 0. The reference is held rather than copied,
     * so flags changed on the list show on the next rebind.
     */
    List<InstantCarDetailBean.discountBean> discounts;
    OnDayClickListener listener;

    public PlaceOrderDayAdapter(Context context, List<InstantCarDetailBean.discountBean> list) {
        this.context = context;
        this.discounts = list;
    }

    public void setDiscounts(List<InstantCarDetailBean.discountBean> discounts) {
        this.discounts = discounts;
        // A full refresh redraws every row, which covers a selection moving from one row to
        // another.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return discounts == null ? 0 : discounts.size();
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout_ attributes on the item layout's root, so
        // RecyclerView supplies default layout params.
        return new DayViewHolder(LayoutInflater.from(context).inflate(R.layout.item_placeorder_day, null));
    }

    @Override
    public void onBindViewHolder(DayViewHolder holder, int position) {
        // With a null or empty list, getItemCount is 0 and no rows are bound, so this return is
        // only a guard.
        if (discounts == null || discounts.size() < 1) {
            return;
        }
        InstantCarDetailBean.discountBean item = discounts.get(position);
        // Both backgrounds are set in each branch so that a recycled row does not keep a previous
        // item's selected look.
        if (item.isSelect()) {
            holder.selectedLayout.setBackgroundResource(R.drawable.bg_placeorder_day_dottedline);
            holder.amountView.setBackgroundResource(R.drawable.bg_setmeal_day_discount_press);
        } else {
            holder.selectedLayout.setBackgroundResource(R.drawable.bg_setmeal_day_def);
            holder.amountView.setBackgroundResource(R.drawable.bg_setmeal_day_discount_def);
        }
        // For example, time 7 shows as 满7天.
        holder.titleView.setText("满" + item.getTime() + "天");
        // The rate is multiplied by 10 before formatting, so a rate of 0.85 gives 8.5, followed by
        // 折.
        holder.amountView.setText(FormatUtils.doubleToString(FloatUtils.mul(item.getRate(), 10.0)) + "折");
        // A fresh listener is created on each bind, so a recycled view reports the row it is
        // currently showing.
        holder.itemView.setOnClickListener(new DayItemClickListener(this, position));
    }

    public void setOnDayClickListener(OnDayClickListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the owner; onDaySelected receives the adapter position of the tapped row.
     */
    public interface OnDayClickListener {
        void onReset();

        void onDaySelected(int position);
    }

    /**
     * Looks up the three views once per inflated row so that each bind avoids repeated
     * findViewById calls.
     */
    public class DayViewHolder extends RecyclerView.ViewHolder {
        TextView amountView;
        TextView titleView;
        LinearLayout selectedLayout;

        public DayViewHolder(View itemView) {
            super(itemView);
            amountView = (TextView) itemView.findViewById(R.id.tv_amount);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            selectedLayout = (LinearLayout) itemView.findViewById(R.id.rl_isSelect);
        }
    }
}
