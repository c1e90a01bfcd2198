/*
 * Forwards a debounced click to DepositionRefundActivity.submitRefund. The clicked view is not
 * passed on, so it performs a single action whichever view it is attached to.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DepositionSubmitClickListener extends DebouncingOnClickListener {
    final DepositionRefundActivity$$ViewBinder binder;
    final DepositionRefundActivity activity;

    DepositionSubmitClickListener(DepositionRefundActivity$$ViewBinder binder, DepositionRefundActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.submitRefund();
    }
}
