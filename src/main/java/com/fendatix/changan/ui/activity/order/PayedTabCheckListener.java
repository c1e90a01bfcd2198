/*
 * Moves the ViewPager when a tab radio button is checked: rbNotCompleteOrder selects page 0,
 * rbCompletedOrder page 1, and any other id leaves the page unchanged; PayedPageChangeListener
 * syncs the opposite direction.
 */
package com.fendatix.changan.ui.activity.order;

import android.widget.RadioGroup;

class PayedTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final PayedItemActivity activity;

    PayedTabCheckListener(PayedItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == activity.rbNotCompleteOrder.getId()) {
            activity.mViewPager.setCurrentItem(0);
        } else if (checkedId == activity.rbCompletedOrder.getId()) {
            activity.mViewPager.setCurrentItem(1);
        }
    }
}
