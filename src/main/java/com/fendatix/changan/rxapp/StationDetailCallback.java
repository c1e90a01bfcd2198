/*
 * Click handler that builds an ImagePickerIntents intent from the app's package name. It starts
 * that intent for a result with request code 103, so the reply reaching the activity carries that
 * code, then dismisses the current dialog.
 */
package com.fendatix.changan.rxapp;

import android.content.Intent;
import android.view.View;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.support.ImagePickerIntents;

/**
 * 启动页面等待返回结果（请求码 103），并关闭当前对话框
 *
 */
class StationDetailCallback implements View.OnClickListener {

    final DkBaseActivity activity;

    StationDetailCallback(DkBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String callback = GlobalContext.getInstance().getPackageName();
        Intent intent = ImagePickerIntents.createIntent(callback);
        activity.startActivityForResult(intent, 103);
        DialogHelper.dismissCurrentDialog();
    }


}
