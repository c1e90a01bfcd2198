/*
 * Gives rx code an Action0 callback tied to the AgreementWebActivity passed to its constructor.
 */
package com.fendatix.changan.ui.activity.user;

import rx.functions.Action0;

class AgreementCallback implements Action0 {
    final AgreementWebActivity activity;

    AgreementCallback(AgreementWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        
    }
}
