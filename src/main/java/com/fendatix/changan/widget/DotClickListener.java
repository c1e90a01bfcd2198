/*
 * Casts the tag each dot carries and passes it to the slide show's viewPager. A dot without a tag
 * throws on unboxing, and a non-Integer tag throws ClassCastException.
 */
package com.fendatix.changan.widget;

import android.view.View;

/**
 * Click on a dot below the slide show: shows the page whose index the dot carries as its tag.
 */
class DotClickListener implements View.OnClickListener {

    final SlideShowView slideShow;

    DotClickListener(SlideShowView slideShow) {
        this.slideShow = slideShow;
    }

    @Override
    public void onClick(View v) {
        slideShow.viewPager.setCurrentItem((Integer) v.getTag());
    }
}
