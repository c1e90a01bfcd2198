/*
 * Keeps the two tab radio buttons of InvoiceHistoryActivity in step with its pager. Selecting page
 * 0 checks the not-complete tab, and any other page checks the completed tab.
 * InvoiceHistoryTabCheckListener moves the pager in the other direction.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.support.v4.view.ViewPager;

class InvoiceHistoryPageChangeListener implements ViewPager.OnPageChangeListener {
    final InvoiceHistoryActivity activity;

    InvoiceHistoryPageChangeListener(InvoiceHistoryActivity activity) {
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
            this.activity.rbNotCompleteOrder.setChecked(true);
        } else {
            this.activity.rbCompletedOrder.setChecked(true);
        }
    }
}
