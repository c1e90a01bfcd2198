/*
 * Binds each car store into a list row: a thumbnail loaded with Picasso, with an icon as fallback,
 * then the name, address and distance. The price and its label are hidden on every row. The mode
 * given to the second constructor decides whether the call and route buttons are set up, and only
 * mode 1 does this. showCallDialog opens a confirmation dialog whose confirm button dials the
 * store through CallStoreClickListener.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.CarStoreInfoBean;
import com.fendatix.changan.support.DialogHelper;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CarStoreAdapter extends SuperAdapter<CarStoreInfoBean> {

    Context mContext;
    /**
     * Only 1 turns the call and route buttons on. For any other value onBind never touches those
     * views, so they keep the visibility the layout gives them.
     */
    private int mode = 2;

    public CarStoreAdapter(Context context, List<CarStoreInfoBean> data, int layoutResId) {
        super(context, data, layoutResId);
        this.mContext = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final CarStoreInfoBean item) {

        ImageView imageView = holder.getView(R.id.img_car_small_image);
        // A null or empty thumbnail URL skips the network load and goes to the fallback branch.
        if (!TextUtils.isEmpty(item.getThumbnail())) {
            Picasso.with(GlobalContext.getInstance())
                    .load(item.getThumbnail())
                    .fit()
                    .centerCrop()
                    .placeholder(R.mipmap.icon_car_image_smal_normal)
                    .error(R.mipmap.icon_car_image_smal_normal)
                    .tag(GlobalContext.getInstance())
                    .into(imageView);
        } else {
            // Rows are recycled, so a load started for an earlier item is cancelled here.
            // Otherwise it could finish later and replace the fallback icon in this row.
            Picasso.with(GlobalContext.getInstance()).cancelRequest(imageView);
            imageView.setImageResource(R.mipmap.icon_car_image_smal_normal);
        }

        holder.setText(R.id.tvOrderProfileTime, item.getName());
        holder.setText(R.id.tv_car_introduce, item.getAddress());

        ((TextView) holder.getView(R.id.tv_store_distance)).setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_store_distance, item.getDistance());
        TextView price = (TextView) holder.getView(R.id.tv_car_price);
        TextView qi = (TextView) holder.getView(R.id.tv_qi);
        // Both views are hidden on every bind, so a recycled row never shows a stale price.
        price.setVisibility(View.GONE);
        qi.setVisibility(View.GONE);


        if (mode == 1) {
            ImageView callStore = (ImageView) holder.getView(R.id.img_call_car_store);
            callStore.setVisibility(View.VISIBLE);
            // A new listener is created on each bind with the current item, so a recycled row acts
            // on the store it now shows.
            callStore.setOnClickListener(new StoreClickListener(this, item));


            TextView lookRoute = (TextView) holder.getView(R.id.tv_look_route);
            lookRoute.setVisibility(View.VISIBLE);
            lookRoute.setOnClickListener(new StoreNavigationListener(this, item));
        }
    }


    /**
     * Same as the first constructor but sets mode; pass 1 to get the call and route buttons.
     */
    public CarStoreAdapter(Context context, List<CarStoreInfoBean> data, int layoutResId, int mode) {
        super(context, data, layoutResId);
        this.mContext = context;
        this.mode = mode;
    }

    final void showCallDialog(CarStoreInfoBean bean) {
        // The confirm button's listener dials the number shown in the message and then dismisses
        // this dialog.
        DialogHelper.showAlertDialog(mContext, "提示", "拨打门店电话：：" + bean.getTelphone(), "立即拨打", "取消", new CallStoreClickListener(this, bean));
    }
}
