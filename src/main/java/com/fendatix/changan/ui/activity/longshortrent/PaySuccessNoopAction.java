package com.fendatix.changan.ui.activity.longshortrent;

import j.d.a_2;

/**
 * Callback whose call() has an empty body; invoking it has no effect.
 */
class PaySuccessNoopAction implements a_2 {
    final PaySuccessActivity activity;

    PaySuccessNoopAction(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
    }
}
