/*
 * On every message, whatever its code, moves the slide show's ViewPager to currentIndex, so the
 * index must be set before the message is handled.
 */
package com.fendatix.changan.widget;

import android.os.Handler;
import android.os.Message;

class SlideShowHandler extends Handler {
    final SlideShowView slideShow;

    SlideShowHandler(SlideShowView slideShowView) {
        slideShow = slideShowView;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        slideShow.viewPager.setCurrentItem(slideShow.currentIndex);
    }
}
