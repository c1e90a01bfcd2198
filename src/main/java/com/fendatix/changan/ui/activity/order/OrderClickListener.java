/*
 * Click handler that closes whatever dialog DialogHelper currently tracks; the clicked view and
 * the stored activity are not used.
 */
package com.fendatix.changan.ui.activity.order;

import android.view.View;

import com.fendatix.changan.support.DialogHelper;

class OrderClickListener implements View.OnClickListener {
    final OperateOrderActivity activity;

    OrderClickListener(OperateOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismissCurrentDialog();
    }
}
