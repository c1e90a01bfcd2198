/*
 * Debounced click handler that the ViewBinder puts on the cancel button; doClick hands the view to
 * the activity's onClick, which answers this id with the cancel confirmation dialog.
 */
package com.fendatix.changan.ui.activity.approval;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelOrderClickListener extends DebouncingOnClickListener
{
    final OrderApprovalDetailActivity$$ViewBinder binder;
    final OrderApprovalDetailActivity activity;

    CancelOrderClickListener(OrderApprovalDetailActivity$$ViewBinder target, OrderApprovalDetailActivity activity)
    {
        this.binder = target;
        this.activity=activity;
    }

    @Override
    public void doClick(View view)
    {
        activity.onClick(view);
    }
}
