/*
 * Accepting the agreement dismisses the dialog first and then tells the splash screen to carry on
 * through onAgreementAccepted.
 */
package com.fendatix.changan.ui.activity;

import com.fendatix.changan.widget.HintDialog;

/**
 * Confirm Listener  使用协议-确认
 */
class SplashDialogConfirmListener implements HintDialog.OnConfirmListener {

    final SplashActivity activity;

    SplashDialogConfirmListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(HintDialog dialog) {
        dialog.dismiss();
        activity.onAgreementAccepted();
    }
}
