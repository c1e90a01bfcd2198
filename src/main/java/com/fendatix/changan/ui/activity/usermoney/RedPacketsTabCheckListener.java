/*
 * Turns a checked tab of RedPacketsActivity1 into a pager move, mirroring
 * RedPacketsPageChangeListener. The not-complete tab shows page 0 and the completed tab shows page
 * 1. Any other radio id is ignored.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.widget.RadioGroup;

class RedPacketsTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final RedPacketsActivity1 activity;

    RedPacketsTabCheckListener(RedPacketsActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == this.activity.rbNotCompleteOrder.getId()) {
            this.activity.mViewPager.setCurrentItem(0);
        } else if (checkedId == this.activity.rbCompletedOrder.getId()) {
            this.activity.mViewPager.setCurrentItem(1);
        }
    }
}
