/*
 * Click listener that reads the slide show's current index and URL list at tap time and hands them
 * to the slide show's item listener.
 */
package com.fendatix.changan.widget;

import android.view.View;

/**
 * Click on a page of local or URL images: tells the slide show's item listener, if one is set,
 * which page was tapped and which image URLs are shown.
 */
class SlideItemClickListener implements View.OnClickListener {

    final SlideShowView slideShow;

    SlideItemClickListener(SlideShowView slideShow) {
        this.slideShow = slideShow;
    }

    @Override
    public void onClick(View v) {
        // With no item listener set, the tap is ignored.
        if (slideShow.onItemSelectListener != null) {
            slideShow.onItemSelectListener.onItemSelected(slideShow.currentIndex, slideShow.urlList);
        }
    }
}
