/*
 * Confirm-button handler that asks the presenter to cancel OrderCabOnwayActivity's current order
 * using the user's token.
 */
package com.fendatix.changan.ui.activity.yue;

import android.view.View;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.support.DialogHelper;

class OrderCabOnwayRequestClickListener implements View.OnClickListener {
    final OrderCabOnwayActivity activity;

    OrderCabOnwayRequestClickListener(OrderCabOnwayActivity activity) {
        this.activity = activity;
    }

    /**
     * The dialog closes right after the cancel request is issued.
     */
    @Override
    public void onClick(final View v) {
        String token = GlobalContext.getInstance().getUserToken();
        // Concatenating with "" turns the numeric special id into the string cancelOrder takes, so
        // 1024 becomes "1024".
        String orderId = "" + activity.order.getSpecialId();
        activity.presenter.cancelOrder(token, orderId, true, "58", "");
        DialogHelper.dismissCurrentDialog();
    }
}
