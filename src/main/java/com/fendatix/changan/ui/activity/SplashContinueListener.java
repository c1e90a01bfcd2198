/*
 * When the agreement dialog is cancelled, the splash screen shows an exit confirmation dialog
 * instead of closing straight away.
 */
package com.fendatix.changan.ui.activity;

import com.fendatix.changan.widget.HintDialog;

/**
 * Cancel Listener. 退出提示监听
 */
class SplashContinueListener implements HintDialog.OnCancelListener {

    final SplashActivity activity;

    SplashContinueListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.showExitDialog();
    }
}
