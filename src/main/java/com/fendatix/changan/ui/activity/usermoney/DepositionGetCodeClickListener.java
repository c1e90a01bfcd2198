/*
 * Forwards a debounced click to DepositionRefundActivity.getCode, whichever view was clicked.
 * ButterKnife's DebouncingOnClickListener drops clicks that come right after one has been handled.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DepositionGetCodeClickListener extends DebouncingOnClickListener {
    final DepositionRefundActivity$$ViewBinder binder;
    final DepositionRefundActivity activity;

    DepositionGetCodeClickListener(DepositionRefundActivity$$ViewBinder binder, DepositionRefundActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.getCode();
    }
}
