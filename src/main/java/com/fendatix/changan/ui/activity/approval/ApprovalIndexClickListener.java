/*
 * Sends an audit for the activity's current order through its presenter, with the stored index as
 * the audit value. Type 2 orders use the project call and type 1 orders use the unit call. The
 * current dialog is then closed.
 */
package com.fendatix.changan.ui.activity.approval;

import android.view.View;

import com.fendatix.changan.support.DialogHelper;

class ApprovalIndexClickListener implements View.OnClickListener {
    final OrderApprovalDetailActivity activity;
    final int index;

    ApprovalIndexClickListener(OrderApprovalDetailActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Both ids go out as text, e.g. book id 15 and index 1 become "15" and "1"; any other type
        // sends nothing but still dismisses the dialog.
        if (activity.orderBean.getType() == 2) {
            activity.presenter.auditProjectOrder(activity.orderBean.getUnitBookId() + ""
                    , index+""
                    , activity.orderBean.getOrderType());
        } else if (activity.orderBean.getType() == 1) {
            activity.presenter.auditUnitOrder(activity.orderBean.getUnitBookId() + ""
                    , index+""
                    , activity.orderBean.getOrderType());
        }
        DialogHelper.dismissCurrentDialog();
    }
}
