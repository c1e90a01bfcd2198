/*
 * Passes each click that ButterKnife's debouncing base class lets through to the order approval
 * detail activity's onClick, so a burst of rapid taps reaches the activity once.
 */
package com.fendatix.changan.ui.activity.approval;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApprovalDebouncingClickListener extends DebouncingOnClickListener {
    final OrderApprovalDetailActivity$$ViewBinder binder;
    final OrderApprovalDetailActivity activity;

    ApprovalDebouncingClickListener(OrderApprovalDetailActivity$$ViewBinder binder, OrderApprovalDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
