package com.fendatix.changan.ui.activity.yue;

import android.view.View;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.order.presenter.OrderActionPresenter;
import com.fendatix.changan.support.DialogHelper;

class OrderCabOnwayRequestClickListener implements View.OnClickListener {
    final OrderCabOnwayActivity activity;

    OrderCabOnwayRequestClickListener(OrderCabOnwayActivity activity) {
        this.activity = activity;
    }

    /**
     * presenter must be an OrderActionPresenter or the cast throws. The dialog closes right after
     * the cancel request is issued.
     */
    @Override
    public void onClick(final View v) {
        String token = GlobalContext.getInstance().getUserToken();
        String orderId = "" + activity.order.getSpecialId();
        ((OrderActionPresenter)activity.presenter).cancelOrder(token, orderId, true, "58", "");
        DialogHelper.dismissCurrentDialog();
    }
}
