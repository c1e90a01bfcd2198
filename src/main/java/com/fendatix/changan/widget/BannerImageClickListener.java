/*
 * Opens LookMaxImageActivity on the slide show's current page and its urlList, both read at click
 * time. The intent is started from the context passed in, not from the slide show's mContext.
 */
package com.fendatix.changan.widget;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.fendatix.changan.ui.activity.lookmixImage.LookMaxImageActivity;

class BannerImageClickListener implements View.OnClickListener {
    final SlideShowView slideShow;
    final Context context;

    BannerImageClickListener(SlideShowView slideShowView, Context context) {
        slideShow = slideShowView;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Log.e("1111111", " currentItem[" + slideShow.currentIndex);
        context.startActivity(LookMaxImageActivity.newIntent(slideShow.currentIndex, slideShow.urlList));
    }
}
