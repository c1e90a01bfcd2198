/*
 * The continue button of the repeated agreement prompt acts like the first confirm: it dismisses
 * the dialog and then calls onAgreementAccepted.
 */
package com.fendatix.changan.ui.activity;

import com.fendatix.changan.widget.HintDialog;

/**
 * Confirm Listener. 再次确认使用协议-继续使用
 */
class SplashDialogContinueListener implements HintDialog.OnConfirmListener {
    final SplashActivity activity;

    SplashDialogContinueListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(HintDialog dialog) {
        dialog.dismiss();
        activity.onAgreementAccepted();
    }
}
