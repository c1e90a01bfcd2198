/*
 * Handles the upload of the driving-licence back image for IdentifyDriveCardActivity. Each
 * uploaded result's URL is stored in backImagePath. On completion, the first locally selected back
 * image is shown in imgDriveBack, then the next-button state is refreshed and the modal loading is
 * closed. On failure, the loading is closed and a toast is shown.
 */
package com.fendatix.changan.ui.activity.user;

import android.widget.Toast;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.UploadResult;
import com.fendatix.common.upload.RxUploadHelper;

import com.bumptech.glide.Glide;

import java.util.List;

class DriveCardBackUploadListener implements RxUploadHelper.OnUploadListener<UploadResult> {
    final IdentifyDriveCardActivity activity;

    DriveCardBackUploadListener(IdentifyDriveCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpload(UploadResult uploadResult) {
        // Each call overwrites the field, so when several results arrive the last URL is kept.
        activity.backImagePath = uploadResult.getUrl();
    }

    @Override
    public void onUploadCompleted(List<UploadResult> results) {
        Glide
                .with(activity).load(activity.backImageSelections.get(0))
                .placeholder(R.mipmap.icon_user_drivecard_back)
                .error(R.mipmap.icon_user_drivecard_back)
                .centerCrop()
                .crossFade()
                .into(activity.imgDriveBack);
        activity.updateNextButtonState();
        activity.closeModalLoading();
    }

    @Override
    public void onUploadError(Throwable throwable) {
        activity.closeModalLoading();
        Toast.makeText(activity, "上传图片失败", Toast.LENGTH_SHORT).show();
    }
}
