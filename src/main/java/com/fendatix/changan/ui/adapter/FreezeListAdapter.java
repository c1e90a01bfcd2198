/*
 * Lists frozen deposit cards of several kinds, plus an optional footer, in one RecyclerView. The
 * item list mixes FreezeItem objects with the string "footer": getItemViewType maps that string to
 * the footer type, onCreateViewHolder inflates the matching layout, and onBindViewHolder binds
 * only FreezeItems. A card's background and its detail links depend on its type constant. Detail
 * taps reach the OnItemClickListener with the item type and adapter position. updateNoThawCaseText
 * patches the tips of the first item in place.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.InstantDepositionNotThawCaseBean;
import com.fendatix.changan.bean.UserDepositionFreezeBean;
import com.fendatix.common.adapter.OnItemClickListener;
import com.fendatix.common.utils.android.DimensUtils;

import java.util.List;
import java.util.Locale;

public class FreezeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Card kinds stored in FreezeItem.type; bind treats any value other than the first three the
     * same way as TYPE_TEST_DRIVE.
     */
    public static final int TYPE_INSTANT_DEPOSITION = 0;
    public static final int TYPE_LONG_RENT_DEPOSITION = 1;
    public static final int TYPE_SPECIAL = 2;
    public static final int TYPE_TEST_DRIVE = 3;
    /**
     * Placed in the item list itself to mark the footer row. It is matched with equals, so any
     * equal String counts.
     */
    public static final String FOOTER_TAG = "footer";

    /**
     * Kept distinct from the value of super.getItemViewType, which returns 0 for every other row.
     */
    public static final int VIEW_TYPE_FOOTER = 0x0F000000;

    private Context context;
    private OnItemClickListener itemClickListener;
    /**
     * Holds FreezeItem objects and FOOTER_TAG strings; onBindViewHolder casts every non-footer
     * element to FreezeItem.
     */
    private List<Object> items;

    public FreezeListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Called only for positions below getItemCount, which returns 0 for a null list, so items
        // is non-null here.
        Object item = items.get(position);
        if (FOOTER_TAG.equals(item)) {
            return VIEW_TYPE_FOOTER;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer rows carry no data, so they keep their inflated content.
        if (holder.getItemViewType() == VIEW_TYPE_FOOTER) {
            return;
        }
        // Non-footer rows always get a VH from onCreateViewHolder, so this cast matches the view
        // type.
        VH vh = (VH) holder;
        FreezeItem item = (FreezeItem) items.get(position);
        vh.bind(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_FOOTER) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_layout_freeze_footer, parent, false);
            return new FooterVH(v);
        }
        View v = LayoutInflater.from(context).inflate(R.layout.item_layout_freeze, parent, false);
        return new VH(v);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * Keeps the caller's list reference itself; later changes by the caller show only after
     * another notify call.
     */
    public void setItems(List<Object> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Acts only on position 0 and only when it holds a FreezeItem; a null or empty list, or a
     * footer at the top, is ignored. text is dereferenced without a check.
     */
    public void updateNoThawCaseText(InstantDepositionNotThawCaseBean text) {
        if (items == null || items.isEmpty()) {
            return;
        }
        Object o = items.get(0);
        if (o instanceof FreezeItem) {
            ((FreezeItem) o).tips = text.getNoThawCaseText();
            // Rebinding row 0 re-runs bind, which shows or hides the tips view according to the
            // new text.
            notifyItemChanged(0);
        }
    }


    class VH extends RecyclerView.ViewHolder {
        @Bind(R.id.linear_card)
        LinearLayout linearCard;
        @Bind(R.id.tv_type)
        TextView tvType;
        @Bind(R.id.tv_freeze_cash)
        TextView tvFreezeCash;
        @Bind(R.id.tv_pre_authorization)
        TextView tvFreezePreAuth;
        @Bind(R.id.tv_tips)
        TextView tvTips;
        @Bind(R.id.tv_detail_left)
        TextView tvDetailLeft;
        @Bind(R.id.tv_detail_right)
        TextView tvDetailRight;

        /**
         * Kept so that onDetailClick can report the type of the bound item.
         */
        private FreezeItem item;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setDetailVisible(boolean show) {
            int visible = show ? View.VISIBLE : View.GONE;
            tvDetailLeft.setVisibility(visible);
            tvDetailRight.setVisibility(visible);
        }

        @OnClick({R.id.tv_detail_left, R.id.tv_detail_right})
        public void onDetailClick(View v) {
            // The listener is optional; when none is set, detail taps do nothing.
            if (itemClickListener != null) {
                // The second argument is the item's type constant, and getAdapterPosition gives
                // the row's current position.
                itemClickListener.onItemClick(v, item.type, getAdapterPosition());
            }
        }

        public void bind(FreezeItem item) {
            this.item = item;
            tvType.setText(item.title);
            // Amounts use two decimals and the US locale, so the decimal separator is always a
            // dot; a missing deposit shows 0.00. For example, cash of 12.5 displays as 12.50.
            tvFreezeCash.setText(String.format(Locale.US, "%.02f", item.deposit == null ? 0.0 : item.deposit.getCash()));
            tvFreezePreAuth.setText(String.format(Locale.US, "%.02f", item.deposit == null ? 0.0 : item.deposit.getUnionpay()));
            // The tips view is hidden when tips is null or empty, and setText still runs with that
            // value.
            tvTips.setVisibility(TextUtils.isEmpty(item.tips) ? View.GONE : View.VISIBLE);
            tvTips.setText(item.tips);
            if (item.type == TYPE_INSTANT_DEPOSITION) {
                linearCard.setBackgroundResource(R.mipmap.icon_instant_deposition_freeze_bg);
                setDetailVisible(false);
            } else if (item.type == TYPE_LONG_RENT_DEPOSITION) {
                linearCard.setBackgroundResource(R.mipmap.icon_long_rent_deposition_freeze_not_thaw_bg);
                setDetailVisible(false);
            } else if (item.type == TYPE_SPECIAL) {
                // TYPE_SPECIAL cards draw a left-to-right gradient between two fixed opaque colors
                // instead of an image, and they are the only kind that shows the detail links.
                linearCard.setBackground(createGradient(0xFFF69C3C, 0xFFFDA03E));
                setDetailVisible(true);
            } else {
                linearCard.setBackgroundResource(R.mipmap.icon_test_drive_deposition_freeze_bg);
                setDetailVisible(false);
            }
        }
    }

    /**
     * Builds a linear left-to-right gradient with 3 dp corners; each special card bind creates its
     * own drawable.
     */
    private Drawable createGradient(int startColor, int endColor) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor, endColor});
        drawable.setCornerRadius(DimensUtils.dp2px(context, 3));
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        return drawable;
    }

    /**
     * Mutable row model. create leaves tips null; it can be filled later, for example by
     * updateNoThawCaseText.
     */
    public static class FreezeItem {
        public CharSequence title;
        public int type;
        public CharSequence tips;
        public UserDepositionFreezeBean deposit;

        public static FreezeItem create(int type, CharSequence title, UserDepositionFreezeBean deposit) {
            FreezeItem freezeItem = new FreezeItem();
            freezeItem.type = type;
            freezeItem.title = title;
            freezeItem.deposit = deposit;
            return freezeItem;
        }
    }

    /**
     * onBindViewHolder skips footer rows, so these views show whatever the footer layout defines.
     */
    class FooterVH extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView titleView;
        @Bind(R.id.tv_content)
        TextView contentView;

        public FooterVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
