/*
 * Handles a tap on a coupon banner by looking up the banner at the tapped position and following
 * its link. A web link opens a share-enabled web page. Any other non-empty link is parsed as JSON,
 * and if its "android" entry names a loadable class, that class is started as an activity.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.fendatix.changan.bean.BannerImageBean;
import com.fendatix.changan.ui.activity.BaseWebActivity;
import com.fendatix.common.adapter.OnItemClickListener;

import org.json.JSONException;
import org.json.JSONObject;

class CouponBannerItemClickListener implements OnItemClickListener {
    final CouponActivity activity;

    CouponBannerItemClickListener(CouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int viewType, int position) {
        // Position indexes activity.banners directly, so the list must be in the order the adapter
        // shows it. An out-of-range position makes get throw.
        BannerImageBean bannerImageBean = this.activity.banners.get(position);
        String url = bannerImageBean.getLinkUrl();
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                this.activity.startActivity(BaseWebActivity.newShareIntent(this.activity, bannerImageBean.getTitle(), url, "", bannerImageBean.getShare()));
                return;
            }
            // Non-web links are JSON naming the activity class to open under "android".
            try {
                JSONObject jsonObject = new JSONObject(url);
                // If the "android" key is missing, getString throws JSONException, which the outer
                // catch logs. An empty value simply stops here.
                if (TextUtils.isEmpty(jsonObject.getString("android"))) {
                    return;
                }
                String cls = jsonObject.getString("android");
                try {
                    // Class.forName needs a fully qualified class name. An unknown name is only
                    // logged, and nothing opens.
                    Intent intent = new Intent(this.activity.getRxContext(), Class.forName(cls));
                    this.activity.startActivity(intent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
