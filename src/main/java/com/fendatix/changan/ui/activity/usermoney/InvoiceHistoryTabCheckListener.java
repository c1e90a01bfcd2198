/*
 * Moves InvoiceHistoryActivity's pager to page 0 or 1 when the matching tab radio button is
 * checked. Any other checked id leaves the pager where it is. The pager's page listener checks
 * these same tabs when a page is selected.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.widget.RadioGroup;

class InvoiceHistoryTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final InvoiceHistoryActivity activity;

    InvoiceHistoryTabCheckListener(InvoiceHistoryActivity activity) {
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
