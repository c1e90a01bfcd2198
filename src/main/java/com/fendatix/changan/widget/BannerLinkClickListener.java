/*
 * Opens a BaseWebActivity share page for one banner, passing its title, link URL, an empty string
 * and its share value, and starts it from the slide show's mContext.
 */
package com.fendatix.changan.widget;

import android.view.View;

import com.fendatix.changan.bean.BannerImageBean;
import com.fendatix.changan.ui.activity.BaseWebActivity;

class BannerLinkClickListener implements View.OnClickListener {
    final SlideShowView slideShow;
    final BannerImageBean banner;

    BannerLinkClickListener(SlideShowView slideShowView, BannerImageBean bannerImageBean) {
        slideShow = slideShowView;
        banner = bannerImageBean;
    }

    @Override
    public void onClick(View v) {
        slideShow.mContext.startActivity(BaseWebActivity.newShareIntent(slideShow.getContext(), banner.getTitle(), banner.getLinkUrl(), "", banner.getShare()));
    }
}
