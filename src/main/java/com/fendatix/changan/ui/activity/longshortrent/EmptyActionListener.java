package com.fendatix.changan.ui.activity.longshortrent;

import rx.functions.Action0;

/**
 * call() does nothing. Passing this where an action is required has no effect.
 */
class EmptyActionListener implements Action0 {
    final LongRentOrderDetailActivity activity;

    EmptyActionListener(LongRentOrderDetailActivity longrentorderdetailactivity) {

        super();
        activity = longrentorderdetailactivity;
    }

    @Override
    public void call()
    {
    }
}
