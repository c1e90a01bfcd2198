/*
 * Does the reverse of the radio-group listener: when a page of the activity's ViewPager is
 * selected, the matching radio button is checked, so swiping and tapping stay in step.
 */
package com.fendatix.changan.ui.activity.user;

import android.support.v4.view.ViewPager;

class CreditScoreDetailsPageListener implements ViewPager.OnPageChangeListener {
    final CreditScoreDetailsActivity activity;

    CreditScoreDetailsPageListener(CreditScoreDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 checks the not-complete tab; any other position, such as 1, checks the completed
        // tab.
        if (position == 0) {
            activity.rbNotCompleteOrder.setChecked(true);
        } else {
            activity.rbCompletedOrder.setChecked(true);
        }

    }
}
