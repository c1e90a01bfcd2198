/*
 * Cancels the activity's current order through its presenter, using the project call for type 2
 * and the unit call for type 1, and then dismisses the current dialog. Any other type only
 * dismisses the dialog.
 */
package com.fendatix.changan.ui.activity.approval;

import android.view.View;

import com.fendatix.changan.support.DialogHelper;

class ApprovalOnClickListener implements View.OnClickListener {
    final OrderApprovalDetailActivity activity;

    ApprovalOnClickListener(OrderApprovalDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.orderBean.getType() == 2) {
            activity.presenter.cancelProjectOrder(activity.orderBean.getUnitBookId() + "", activity.orderBean.getOrderType());
        } else if (activity.orderBean.getType() == 1) {
            activity.presenter.cancelUnitOrder(activity.orderBean.getUnitBookId() + "", activity.orderBean.getOrderType());
        }
        DialogHelper.dismissCurrentDialog();
    }
}
