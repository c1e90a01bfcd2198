/*
 * Keeps the pager of CreditScoreDetailsActivity in step with its radio tabs: the not-complete tab
 * shows page 0 and the completed tab shows page 1.
 */
package com.fendatix.changan.ui.activity.user;

import android.widget.RadioGroup;

class CreditScoreDetailsCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final CreditScoreDetailsActivity activity;

    CreditScoreDetailsCheckedListener(CreditScoreDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id leaves the current page unchanged.
        if (checkedId == activity.rbNotCompleteOrder.getId()) {
            activity.mViewPager.setCurrentItem(0);

        } else if (checkedId == activity.rbCompletedOrder.getId()) {
            activity.mViewPager.setCurrentItem(1);
        }
    }
}
