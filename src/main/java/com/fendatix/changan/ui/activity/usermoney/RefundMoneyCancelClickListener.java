/*
 * Forwards a debounced click to RefundMoneyActivity.cancelRefound without the view. Repeat taps
 * arriving right after the first are dropped by ButterKnife's DebouncingOnClickListener.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RefundMoneyCancelClickListener extends DebouncingOnClickListener {
    final RefundMoneyActivity$$ViewBinder binder;
    final RefundMoneyActivity activity;

    RefundMoneyCancelClickListener(RefundMoneyActivity$$ViewBinder binder, RefundMoneyActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.cancelRefound();
    }
}
