/*
 * Rx Action0 that keeps a reference to the order detail activity but does nothing when called.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import rx.functions.Action0;

class EmptyActionListener implements Action0 {
    final LongRentOrderDetailActivity activity;

    EmptyActionListener(LongRentOrderDetailActivity activity) {

        super();
        this.activity = activity;
    }

    @Override
    public void call()
    {
    }
}
