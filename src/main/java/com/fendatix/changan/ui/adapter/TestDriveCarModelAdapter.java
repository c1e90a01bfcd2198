/*
 * Binds one test-drive car model row: a thumbnail loaded with Picasso, plus the name, price and
 * introduction text. Image requests use the application-wide GlobalContext instead of the
 * adapter's context. They are also tagged with it, so they can be paused or cancelled by that tag.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.TestDriveCarModelBean;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TestDriveCarModelAdapter extends SuperAdapter<TestDriveCarModelBean> {
    public TestDriveCarModelAdapter(Context context, List<TestDriveCarModelBean> items, int layoutId) {
        super(context, items, layoutId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, TestDriveCarModelBean testDriveCarModelBean) {
        ImageView view = holder.getView(R.id.img_car_small_image);
        // Only the placeholder is shown when the thumbnail is empty.
        if (!TextUtils.isEmpty(testDriveCarModelBean.getThumbnail())) {
            // fit() sizes the decoded image to the ImageView and waits for layout if the view is
            // not measured yet. The same icon serves as the placeholder and the error image.
            Picasso.with(GlobalContext.getInstance())
                    .load(testDriveCarModelBean.getThumbnail())
                    .fit().placeholder(R.mipmap.icon_car_image_smal_normal)
                    .error(R.mipmap.icon_car_image_smal_normal)
                    .tag(GlobalContext.getInstance())
                    .into(view);
        } else {
            // Cancelling first stops an earlier request for this reused view from replacing the
            // placeholder later.
            Picasso.with(GlobalContext.getInstance()).cancelRequest(view);
            view.setImageResource(R.mipmap.icon_car_image_smal_normal);
        }
        holder.setText(R.id.tvOrderProfileTime, testDriveCarModelBean.getName());
        holder.setText(R.id.tv_car_price, testDriveCarModelBean.getPrice());
        holder.setText(R.id.tv_car_introduce, testDriveCarModelBean.getIntroduce());
    }
}
