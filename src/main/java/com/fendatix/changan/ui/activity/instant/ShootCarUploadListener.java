/*
 * Handles the result of uploading one interior photo. The loading overlay closes in every outcome,
 * and the photo is shown with its URL only on a reported success with a non-empty URL.
 */
package com.fendatix.changan.ui.activity.instant;

import android.text.TextUtils;
import android.widget.Toast;

import com.fendatix.changan.bean.UploadResult;
import com.fendatix.common.upload.RxUploadHelper;

import java.io.File;
import java.util.List;

class ShootCarUploadListener implements RxUploadHelper.OnUploadListener<UploadResult> {
    private final ShootCarInteriorActivity activity;
    private final File file;

    ShootCarUploadListener(ShootCarInteriorActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onUpload(UploadResult uploadResult) {
        activity.closeModalLoading();
        // A success flag with an empty URL counts as failure and shows the same toast as an upload
        // error.
        if (uploadResult.isSuccess() && !TextUtils.isEmpty(uploadResult.getUrl())) {
            activity.showPhoto(file, uploadResult.getUrl());
        } else {
            Toast.makeText(activity, "上传图片失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onUploadError(Throwable throwable) {
        activity.closeModalLoading();
        Toast.makeText(activity, "上传图片失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUploadCompleted(List<UploadResult> list) {

    }
}
