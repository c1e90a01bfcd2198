package com.fendatix.changan.ui.activity.longshortrent;

import j.d.a_2;

/**
 * call() does nothing. Passing this where an action is required has no effect.
 */
class EmptyActionListener implements a_2 {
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
