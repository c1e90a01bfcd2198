/*
 * Runs when the user confirms cancellation. It builds request parameters from the current user
 * token and the activity's orderId and hands them to the presenter's loadRefundInfo.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.support.DialogHelper;

import java.util.HashMap;

class CancelOrderConfirmListener implements View.OnClickListener {
    final CancelOrderClickListener owner;

    CancelOrderConfirmListener(CancelOrderClickListener cancelOrderClickListener) {
        this.owner = cancelOrderClickListener;
    }

    @Override
    public void onClick(View view) {
        // A fresh map is built on each click, so repeated confirmations never share parameter
        // state.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("access_token", GlobalContext.getInstance().getUserToken());
        hashMap.put("orderId", this.owner.activity.orderId);
        this.owner.activity.presenter.loadRefundInfo(hashMap);
        // The dialog closes after the request is issued.
        DialogHelper.dismissCurrentDialog();
    }
}
