/*
 * RecyclerView adapter for a car's promotion options. Each row shows a name and a price, and rows
 * after the first also show a struck-through old price. Taps go through PromotionClickListener to
 * the registered OnPromotionClickListener with the row position. The adapter stores no selection,
 * so any highlighting is up to the listener.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.InstantCarDetailBean;
import com.fendatix.changan.utils.FormatUtils;

import java.util.List;

public class PromotionAdapter extends RecyclerView.Adapter<PromotionAdapter.PromotionViewHolder> {

    Context context;
    /**
     * May be null and then counts as empty. The list is held by reference, so setPromotions is the
     * way to show a replacement list.
     */
    List<InstantCarDetailBean.PromotionListBean> promotions;
    OnPromotionClickListener listener;

    public PromotionAdapter(Context context, List<InstantCarDetailBean.PromotionListBean> list) {
        this.context = context;
        this.promotions = list;
    }

    public void setPromotions(List<InstantCarDetailBean.PromotionListBean> promotions) {
        this.promotions = promotions;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return promotions == null ? 0 : promotions.size();
    }

    @Override
    public PromotionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The null root drops the layout_ attributes on the item layout's root, so RecyclerView
        // supplies default layout params.
        PromotionViewHolder viewHolder = new PromotionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_placeorderminhour, null));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PromotionViewHolder holder, int position) {
        // With a null or empty list, getItemCount is 0 and this return is never reached by normal
        // binding.
        if (promotions == null || promotions.size() < 1) {
            return;
        }
        InstantCarDetailBean.PromotionListBean item = promotions.get(position);
        holder.titleView.setText(item.getName());
        String promotionPrice = FormatUtils.doubleToString(promotions.get(position).getPrice());
        //第一项使用自身价格单位，不显示原价
        if (position == 0) {
            holder.discountPriceView.setText(promotionPrice + item.getPriceUnit());
            // INVISIBLE rather than GONE keeps the old-price space, so the first row lines up with
            // the others.
            holder.oldPriceView.setVisibility(View.INVISIBLE);
        } else {
            holder.discountPriceView.setText(promotionPrice + "元");
            holder.oldPriceView.setVisibility(View.VISIBLE);
            // OR-ing adds strikethrough while keeping the view's other paint flags.
            holder.oldPriceView.setPaintFlags(holder.oldPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.oldPriceView.setText(FormatUtils.doubleToString(item.getOldPrice()) + "元");
        }
        // The listener is rebuilt on each bind so a recycled row reports its current position.
        holder.itemView.setOnClickListener(new PromotionClickListener(this, position));
    }

    public void setOnPromotionClickListener(OnPromotionClickListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the owner; onPromotionSelected receives the adapter position of the tapped
     * row.
     */
    public interface OnPromotionClickListener {
        void onReset();

        void onPromotionSelected(int position);
    }

    public class PromotionViewHolder extends RecyclerView.ViewHolder {
        TextView discountPriceView;
        TextView oldPriceView;
        TextView titleView;

        public PromotionViewHolder(View itemView) {
            super(itemView);
            discountPriceView = (TextView) itemView.findViewById(R.id.discountPrice);
            oldPriceView = (TextView) itemView.findViewById(R.id.oldPrice);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
