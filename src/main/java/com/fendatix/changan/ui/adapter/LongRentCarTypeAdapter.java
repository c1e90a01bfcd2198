/*
 * Binds car type rows for a long-term rental list in which the current store's car types come
 * first and types from other stores follow. A caption above the first row, and above the first
 * other-store row, labels the two groups. When the very first row already comes from another
 * store, the caption says the current store has no car types instead. Own-store rows show a price
 * range and a confirm button; other-store rows grey out the name and show a switch-store button.
 * Group detection relies on the data keeping own-store items ahead of the rest.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.LongRentCarTypeDetailBean;
import com.fendatix.changan.support.AppUtils;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LongRentCarTypeAdapter extends SuperAdapter<LongRentCarTypeDetailBean> {
    private Context context;
    private List<LongRentCarTypeDetailBean> carTypes;

    private String storeName;

    private int selectedPosition = 0;
    private int checkedPosition = -1;
    private int highlightPosition = -1;


    public LongRentCarTypeAdapter(Context context, List<LongRentCarTypeDetailBean> data, int layoutResId, String storeName) {
        super(context, data, layoutResId);
        this.context = context;
        this.storeName = storeName;
    }


    /**
     * Set when row 0 is an other-store item. Nothing in this class resets it, so from then on the
     * "other stores" caption is never shown, even after the data changes.
     */
    boolean hasNoOwnStore = false;

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final LongRentCarTypeDetailBean item) {


        // The caption view is reused across rows, so every branch below sets its visibility.
        final TextView topTip = holder.getView(R.id.tvItemTopTip);


        //如果是第一项且是门店车型 则为第一个Group
        if (layoutPosition == 0 && item.isOwnStore()) {
            // Row 0 from the current store opens the first group, labelled with the store name
            // passed to the constructor.
            topTip.setText("当前门店车型(" + storeName + ")");
            topTip.setVisibility(View.VISIBLE);
            topTip.setTextColor(Color.parseColor("#9DA7AB"));
            topTip.setBackgroundColor(Color.parseColor("#F4F4F4"));

        }

        //如果是第一项但 非门店车型 则为第一个Group
        else if (layoutPosition == 0 && !item.isOwnStore()) {

            // The list has no own-store group, so the second-group caption below must be
            // suppressed.
            hasNoOwnStore=true;
            topTip.setText("当前门店暂无可用车型已为您推荐其他门店车型");
            AppUtils.setCompoundDrawable(context, topTip, R.mipmap.icon_common_tip_notice, 1);

            topTip.setVisibility(View.VISIBLE);
            topTip.setTextColor(Color.parseColor("#C6810F"));
            topTip.setBackgroundColor(Color.parseColor("#FDEDD4"));
        }
        //如果是大于零 且是非门店车型且之前不存在非门店车型  则为第二个Group
        else if (layoutPosition > 0 && !item.isOwnStore() && !hasNoOwnStore
                && getItem(layoutPosition - 1).isOwnStore()) {
            // The first other-store row directly after an own-store row starts the second group.
            // For example, with items own, own, other, only row 2 gets this caption.
            topTip.setText("其他门店车型");
            topTip.setVisibility(View.VISIBLE);
            topTip.setTextColor(Color.parseColor("#9DA7AB"));
            topTip.setBackgroundColor(Color.parseColor("#F4F4F4"));

        }
        //其他情况直接隐藏
        else {
            // Every other row, inside either group, has no caption.
            topTip.setVisibility(View.GONE);
        }

        ImageView imageView = holder.getView(R.id.imgCarType);
        if (!TextUtils.isEmpty(item.getCscmThumb())) {
            Picasso.with(GlobalContext.getInstance())
                    .load(item.getCscmThumb())
                    .fit()
                    .placeholder(R.mipmap.icon_car_image_smal_normal)
                    .error(R.mipmap.icon_car_image_smal_normal)
                    .tag(GlobalContext.getInstance())
                    .into(imageView);
        } else {
            // Cancels any load still pending for this recycled view before showing the fallback
            // icon.
            Picasso.with(GlobalContext.getInstance()).cancelRequest(imageView);
            imageView.setImageResource(R.mipmap.icon_car_image_smal_normal);
        }

        //车型名称
        holder.setText(R.id.tvLongRentCarType, item.getCscmName());
        //车型描述
        holder.setText(R.id.tvCarTypeDescribe, item.getCtclName() + " | " + item.getCspName() + " | " + (item.getCscmFile() == 1 ? "手动档" : "自动档"));

        // Both buttons are looked up because each row shows exactly one of them, and the other
        // must be hidden.
        final TextView tvSureCheck = holder.getView(R.id.tvSureCheck);
        final TextView tvGoExchangeStore = holder.getView(R.id.tvGoExchangeStore);

        // Own-store rows use the dark name color and show the price range. For example, a minimum
        // of 100 and a maximum of 200 give "100-200元/天".
        if (item.isOwnStore()) {

            holder.setTextColor(R.id.tvLongRentCarType, Color.parseColor("#243B48"));
            //车型价格范围
            holder.setText(R.id.tvCarTypePriceDur, item.getMinPrice() + "-" + item.getMaxPrice() + "元/天");
            holder.setTextColor(R.id.tvCarTypePriceDur, Color.parseColor("#ff9100"));
            holder.setVisibility(R.id.tvCarTypePriceDur, View.VISIBLE);
            tvSureCheck.setVisibility(View.VISIBLE);
            tvGoExchangeStore.setVisibility(View.GONE);
            // A new listener is created on each bind with the current item, so a recycled row acts
            // on the item it now shows.
            tvSureCheck.setOnClickListener(new CarTypeClickListener2(this, item));
        } else {
            holder.setTextColor(R.id.tvLongRentCarType, Color.parseColor("#9DA7AB"));
            holder.setVisibility(R.id.tvCarTypePriceDur, View.GONE);
            tvGoExchangeStore.setVisibility(View.VISIBLE);
            tvSureCheck.setVisibility(View.GONE);
            // Other-store rows hide the price. Their button posts this item on the event bus
            // through ExchangeStoreClickListener.
            tvGoExchangeStore.setOnClickListener(new ExchangeStoreClickListener(this, item));
        }

    }


}
