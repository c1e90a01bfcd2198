/*
 * Keeps the two order tabs in step with the ViewPager: selecting page 0 checks rbNotCompleteOrder,
 * any other page checks rbCompletedOrder, and scroll events are ignored.
 */
package com.fendatix.changan.ui.activity.order;

import android.support.v4.view.ViewPager;

class PayedPageChangeListener implements ViewPager.OnPageChangeListener {
    final PayedItemActivity activity;

    PayedPageChangeListener(PayedItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Every index other than 0 maps to the completed tab, so a third page would check it too.
        if (position == 0) {
            activity.rbNotCompleteOrder.setChecked(true);
        } else {
            activity.rbCompletedOrder.setChecked(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
