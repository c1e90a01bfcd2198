/*
 * An Action0 for PaySuccessActivity whose call() does nothing at all.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import rx.functions.Action0;

class PaySuccessNoopAction implements Action0 {
    final PaySuccessActivity activity;

    PaySuccessNoopAction(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
    }
}
