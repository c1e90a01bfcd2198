/*
 * Binds test drive evaluations. Each row shows the user's avatar cropped to a circle, or a default
 * image. It also shows a masked mobile number, a star rating, the evaluation time and the
 * evaluation text.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.TestCarEvaluateContentBean;
import com.fendatix.changan.widget.CircleTransform;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TestCarEvaluateAdapter extends SuperAdapter<TestCarEvaluateContentBean> {

    public TestCarEvaluateAdapter(Context context, List<TestCarEvaluateContentBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, TestCarEvaluateContentBean item) {

        ImageView img_small_head = holder.getView(R.id.img_user_small_image);    //用户头像
        // Without a header URL the avatar view shows the default avatar.
        if (!TextUtils.isEmpty(item.getHeader())) {
            Picasso.with(GlobalContext.getInstance()).load(item.getHeader()).fit().centerCrop()
                .transform(new CircleTransform()).error(R.mipmap.icon_user_avatar_normal)
                .into(img_small_head);
        } else {
            // Cancelling any pending Picasso load for this view stops an image meant for the row's
            // earlier item from replacing the default after recycling.
            Picasso.with(GlobalContext.getInstance()).cancelRequest(img_small_head);
            img_small_head.setImageResource(R.mipmap.icon_user_avatar_normal);
        }
        // Keeps the first three characters and everything from index 10 on, so the number must
        // have at least 10 characters; for example, 12345678901 becomes 123·······1.
        holder.setText(R.id.tv_user_mobile, item.getMobile().substring(0, 3)
            + "·······" + item.getMobile().substring(10));
        RatingBar rbStar_level = holder.getView(R.id.rbStar_level);//星级评分
        // The level is passed straight to the rating bar as its rating.
        rbStar_level.setRating(item.getLevel());
        holder.setText(R.id.tv_evaluate_time, item.getAddtime()); //评价时间
        holder.setText(R.id.tv_evaluate_content, item.getContent());

    }
}
