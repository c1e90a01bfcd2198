/*
 * Reads the clicked view's tag as a page index and moves the slide show's ViewPager there; the tag
 * must hold an Integer.
 */
package com.fendatix.changan.widget;

import android.view.View;

class PageTagClickListener implements View.OnClickListener {
    final SlideShowView slideShow;

    PageTagClickListener(SlideShowView slideShowView) {
        slideShow = slideShowView;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        slideShow.viewPager.setCurrentItem(position);
    }
}
