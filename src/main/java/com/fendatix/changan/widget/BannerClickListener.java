/*
 * Holds the slide show and one banner. A click builds BaseWebActivity's share intent from the
 * banner's title, link and share data, with an empty string as the fourth argument, and starts it
 * from the slide show's mContext.
 */
package com.fendatix.changan.widget;

import android.view.View;

import com.fendatix.changan.bean.BannerImageBean;
import com.fendatix.changan.ui.activity.BaseWebActivity;

/**
 * Click on a banner whose link is a web page: opens it in the web screen with the banner's title
 * and share data.
 */
class BannerClickListener implements View.OnClickListener {

    final SlideShowView slideShow;
    final BannerImageBean banner;

    BannerClickListener(SlideShowView slideShow, BannerImageBean banner) {
        this.slideShow = slideShow;
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        slideShow.mContext.startActivity(BaseWebActivity.newShareIntent(slideShow.mContext,
                banner.getTitle(), banner.getLinkUrl(), "", banner.getShare()));
    }
}
