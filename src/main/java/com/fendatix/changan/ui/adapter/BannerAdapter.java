/*
 * Binds each banner item to a list row: an optional cycle text, a title with a fixed fallback, and
 * a picture that Picasso loads with a circular transform and a default icon. Every branch sets its
 * view explicitly, so a recycled row never keeps content from an earlier item.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.BannerImageBean;
import com.fendatix.changan.widget.CircleTransform;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BannerAdapter extends SuperAdapter<BannerImageBean> {
    private Context mContext;

    public BannerAdapter(Context context, List<BannerImageBean> itemList, int layoutResId) {
        super(context, itemList, layoutResId);
        mContext = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, BannerImageBean item) {
        ImageView view = (ImageView) holder.getView(R.id.img_active_url);
        TextView activeTime = (TextView) holder.getView(R.id.tvActiveTime);
        TextView activeTitle = (TextView) holder.getView(R.id.tvActiveTitle);
        // A null or empty cycle hides the time view. Rows are recycled, so the VISIBLE branch must
        // restore a view that an earlier item set to GONE.
        if (TextUtils.isEmpty(item.getCycle())) {
            activeTime.setVisibility(View.GONE);
        } else {
            activeTime.setVisibility(View.VISIBLE);
            activeTime.setText(item.getCycle());
        }
        if (!TextUtils.isEmpty(item.getTitle())) {
            activeTitle.setText(item.getTitle());
        } else {
            // A null or empty title shows the fixed placeholder text, so a reused row never keeps
            // the previous item's title.
            activeTitle.setText("活动标题");
        }
        if (!TextUtils.isEmpty(item.getPicUrl())) {
            // fit() scales the image to the view's measured size. The request is tagged with the
            // global context, so Picasso can pause or cancel all requests with that tag together.
            Picasso.with(GlobalContext.getInstance()).load(item.getPicUrl()).fit()
                    .transform(new CircleTransform()).placeholder(R.mipmap.icon_message_default).error(R.mipmap.icon_message_default).tag(GlobalContext.getInstance()).into(view);
        } else {
            // Cancelling any pending request on this reused view stops an earlier item's image
            // from finishing later and replacing the default icon.
            Picasso.with(GlobalContext.getInstance()).cancelRequest(view);
            view.setImageResource(R.mipmap.icon_message_default);
        }


    }

}
