/*
 * Plain click handler, with no debouncing, that asks the activity's presenter to submit the refund
 * and then closes the dialog DialogHelper currently shows.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import com.fendatix.changan.support.DialogHelper;

class RefundMoneyClickListener implements View.OnClickListener {
    final RefundMoneyActivity activity;

    RefundMoneyClickListener(RefundMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.presenter.submitRefund();
        DialogHelper.dismissCurrentDialog();
    }
}
