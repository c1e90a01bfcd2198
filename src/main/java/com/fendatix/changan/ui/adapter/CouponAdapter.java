/*
 * Shows coupons as checkable rows and keeps at most one selected position. getView reuses each
 * row's CouponViewHolder through the view tag, then applies the checked state and the coupon's
 * price and bonus text. A row tap or setSelectedPosition changes that single position and redraws
 * the whole list. getSelectedCoupon reads the position back and gives null when nothing valid is
 * selected.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.CouponItemBean;
import com.fendatix.changan.widget.CheckableRelayLayout;

import java.util.List;
import java.util.Locale;

public class CouponAdapter extends BaseAdapter {
    private Context context;

    /**
     * -1 means no selection. setCoupons does not reset this index, so it may exceed a shorter new
     * list, which getSelectedCoupon checks for.
     */
    private int selectedPosition = -1;
    private List<CouponItemBean> coupons;

    public CouponAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return coupons == null ? 0 : coupons.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CouponViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_layout_coupon, parent, false);
            holder = new CouponViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CouponViewHolder) convertView.getTag();
        }
        // Refreshed on every getView so that a recycled holder's click selects the row it now
        // shows.
        holder.position = position;
        holder.setSelected(position == selectedPosition);
        holder.bind(getItem(position));
        return convertView;
    }

    public void setCoupons(List<CouponItemBean> coupons) {
        this.coupons = coupons;
        notifyDataSetChanged();
    }

    /**
     * An unchanged value skips the redraw; any other value, including -1 to clear the selection,
     * redraws the list.
     */
    public void setSelectedPosition(int selectedPosition) {
        if (this.selectedPosition == selectedPosition) {
            return;
        }
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public CouponItemBean getSelectedCoupon() {
        // Valid indices run from 0 to getCount()-1; with 3 coupons, -1 or 3 both give null.
        if (selectedPosition < 0 || selectedPosition > getCount() - 1) {
            return null;
        }
        return getItem(selectedPosition);
    }

    @Override
    public CouponItemBean getItem(int position) {
        return coupons.get(position);
    }

    public class CouponViewHolder implements View.OnClickListener {
        private int position;

        public CheckableRelayLayout layout;
        public CheckedTextView primaryText;
        public CheckedTextView secondaryText;
        public ImageView selectIcon;

        public CouponViewHolder(View itemView) {
            layout = (CheckableRelayLayout) itemView;
            primaryText = (CheckedTextView) itemView.findViewById(R.id.tv_primary);
            secondaryText = (CheckedTextView) itemView.findViewById(R.id.tv_secondary);
            selectIcon = (ImageView) itemView.findViewById(R.id.ivSelect);
            layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Tapping the row that is already selected keeps it selected; a tap never deselects.
            if (selectedPosition != position) {
                selectedPosition = position;
                notifyDataSetChanged();
            }
        }

        public void setSelected(boolean selected) {
            layout.setChecked(selected);
            primaryText.setChecked(selected);
            selectIcon.setVisibility(selected ? View.VISIBLE : View.GONE);
            secondaryText.setChecked(selected);
        }

        public void bind(CouponItemBean item) {
            // The price shows two decimals under Locale.US, so 12.5 becomes 12.50元; the bonus line
            // is hidden when the present amount is zero or below.
            primaryText.setText(String.format(Locale.US, "%.02f元", item.getPrice()));
            secondaryText.setVisibility(item.getPresent() > 0 ? View.VISIBLE : View.GONE);
            secondaryText.setText("赠送" + item.getPresent() + "元优惠券");
        }
    }
}
