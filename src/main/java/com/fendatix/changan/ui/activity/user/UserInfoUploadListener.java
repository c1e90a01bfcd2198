/*
 * Receives the result of a header-image upload for UserInfoActivity. A successful result passes
 * its URL to the activity's presenter through uploadHeaderImage, and an unsuccessful one shows its
 * own message as a short toast. A thrown error shows a fixed failure toast, and the
 * batch-completed callback does nothing.
 */
package com.fendatix.changan.ui.activity.user;

import android.widget.Toast;

import com.fendatix.changan.bean.UploadResult;
import com.fendatix.common.upload.RxUploadHelper;

import java.util.List;

class UserInfoUploadListener implements RxUploadHelper.OnUploadListener<UploadResult> {

    final UserInfoActivity activity;

    UserInfoUploadListener(UserInfoActivity aActivity) {
        activity = aActivity;
    }

    @Override
    public void onUpload(UploadResult result) {
        if (result.isSuccess()) {
            activity.presenter.uploadHeaderImage(result.getUrl());
        } else {
            Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onUploadError(Throwable throwable) {
        Toast.makeText(activity, "上传图片失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUploadCompleted(List<UploadResult> results) {

    }

}
