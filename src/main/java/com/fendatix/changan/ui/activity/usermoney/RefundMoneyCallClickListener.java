/*
 * Forwards a debounced click to RefundMoneyActivity.callWorker. The debouncing cuts a burst of
 * taps down to one, so a double tap does not start the action twice.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RefundMoneyCallClickListener extends DebouncingOnClickListener {
    final RefundMoneyActivity$$ViewBinder binder;
    final RefundMoneyActivity activity;

    RefundMoneyCallClickListener(RefundMoneyActivity$$ViewBinder binder, RefundMoneyActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.callWorker();
    }
}
