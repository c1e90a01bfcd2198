/*
 * Ends the app when the exit dialog's cancel button is pressed, first through System.exit and then
 * by killing its own process id.
 */
package com.fendatix.changan.ui.activity;

import android.os.Process;

import com.fendatix.changan.widget.HintDialog;

/**
 * Exit Listener. 退出按钮点击
 */
class SplashExitListener implements HintDialog.OnCancelListener {
    final SplashActivity activity;

    SplashExitListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        System.exit(0);
        Process.killProcess(Process.myPid());
    }
}
