/*
 * Keeps RedPacketsActivity1's tab radio buttons matched to its pager. Page 0 checks the
 * not-complete tab and every other page checks the completed tab. RedPacketsTabCheckListener moves
 * the pager in the reverse direction.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.support.v4.view.ViewPager;

class RedPacketsPageChangeListener implements ViewPager.OnPageChangeListener {
    final RedPacketsActivity1 activity;

    RedPacketsPageChangeListener(RedPacketsActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            // The tab is made focusable before it is checked. The return keeps the completed tab
            // untouched for page 0.
            this.activity.rbNotCompleteOrder.setFocusable(true);
            this.activity.rbNotCompleteOrder.setChecked(true);
            return;
        }
        this.activity.rbCompletedOrder.setFocusable(true);
        this.activity.rbCompletedOrder.setChecked(true);
    }
}
