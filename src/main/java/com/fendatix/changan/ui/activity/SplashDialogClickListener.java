/*
 * For a press on any dialog button, dismisses the dialog and asks the presenter to load the banner
 * list with argument 2.
 */
package com.fendatix.changan.ui.activity;

import android.content.DialogInterface;

import com.fendatix.changan.presenter.HomePagePresenter;

/**
 * Click Listener, 对话框按钮点击
 */
class SplashDialogClickListener implements DialogInterface.OnClickListener {

    final SplashActivity activity;

    SplashDialogClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // Any exception from dismissing is ignored, so the banner load below still runs.
            dialog.dismiss();
        } catch (Exception e) {
            // 忽略关闭对话框时的异常
        }
        ((HomePagePresenter) activity.presenter).loadBannerList(2);
    }
}
