/*
 * An Action0 whose call does nothing; the phone-update activity it holds is never touched.
 */
package com.fendatix.changan.ui.activity.user;

import rx.functions.Action0;

class UpdatePhoneNoOpAction implements Action0 {
    private final UpdatePhoneNewActivity activity;

    UpdatePhoneNoOpAction(UpdatePhoneNewActivity target) {
        activity = target;
    }

    @Override
    public void call() {
    }
}
