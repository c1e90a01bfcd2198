/*
 * Binds each car brand to a row that shows its logo, loaded by Picasso with the avatar icon as
 * both placeholder and error image, and its name.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.CarBrandsBean;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CarBrandAdapter extends SuperAdapter<CarBrandsBean> {
    public CarBrandAdapter(Context context, List<CarBrandsBean> itemList, int layoutResId) {
        super(context, itemList, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CarBrandsBean item) {
        ImageView imageView = (ImageView) holder.getView(R.id.img_brand_img);

        // With no image URL, any pending load on this recycled view is cancelled first, so a late
        // result cannot replace the default icon.
        if (!TextUtils.isEmpty(item.getImage())) {
            Picasso.with(GlobalContext.getInstance()).load(item.getImage()).fit()
                    .placeholder(R.mipmap.icon_user_avatar_normal).error(R.mipmap.icon_user_avatar_normal).tag(GlobalContext.getInstance()).into(imageView);

        } else {
            Picasso.with(GlobalContext.getInstance()).cancelRequest(imageView);
            imageView.setImageResource(R.mipmap.icon_user_avatar_normal);
        }

        TextView tv_brand_name = (TextView) holder.getView(R.id.tv_brand_name);
        // The name is set in every case; TextView shows a null name as empty text.
        tv_brand_name.setText(item.getName());

    }

}
