package com.fendatix.changan.ui.activity.user;

import j.d.a_2;

/**
 * Tied to one AgreementWebActivity; call() performs no action.
 */
class AgreementCallback implements a_2 {
    final AgreementWebActivity activity;

    AgreementCallback(AgreementWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        
    }
}
