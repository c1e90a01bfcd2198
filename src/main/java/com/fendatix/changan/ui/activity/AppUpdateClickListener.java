/*
 * Click handler for the app-update dialog. It first dismisses the dialog, then passes the version
 * bean's file URL to HomeActivity.downloadApk so the download starts.
 */
package com.fendatix.changan.ui.activity;

import android.app.Dialog;
import android.view.View;

import com.fendatix.changan.bean.AppVersionBean;

class AppUpdateClickListener implements View.OnClickListener {
    final HomeActivity activity;
    final Dialog dialog;
    final AppVersionBean bean;

    AppUpdateClickListener(HomeActivity activity, Dialog dialog, AppVersionBean bean) {
        this.activity = activity;
        this.dialog = dialog;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.downloadApk(bean.getFileUrl());
    }
}
