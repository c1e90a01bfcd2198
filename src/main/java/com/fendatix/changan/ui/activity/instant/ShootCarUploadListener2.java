/*
 * Handles the result of uploading one captured photo for ShootCarActivity: each outcome first
 * closes the modal loading indicator, then either shows the picture with its uploaded URL or
 * toasts an upload-failure message.
 */
package com.fendatix.changan.ui.activity.instant;

import android.text.TextUtils;
import android.widget.Toast;

import com.fendatix.changan.bean.UploadResult;
import com.fendatix.common.upload.RxUploadHelper;

import java.io.File;
import java.util.List;

class ShootCarUploadListener2 implements RxUploadHelper.OnUploadListener<UploadResult> {
  final ShootCarActivity activity;
  final File imageFile;

  ShootCarUploadListener2(ShootCarActivity activity, File imageFile) {
    this.activity = activity;
    this.imageFile = imageFile;
  }

  @Override
  public void onUpload(UploadResult uploadResult) {
    activity.closeModalLoading();
    // An empty URL counts as failure, so showPicture is only called with a non-empty address.
    if (uploadResult.isSuccess() && !TextUtils.isEmpty(uploadResult.getUrl())) {
      activity.showPicture(imageFile, uploadResult.getUrl());
    } else {
      Toast.makeText(activity, "上传图片失败", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onUploadCompleted(List<UploadResult> list) {

  }

  @Override
  public void onUploadError(Throwable throwable) {
    // A thrown error gets the same failure toast as an unsuccessful result.
    activity.closeModalLoading();
    Toast.makeText(activity, "上传图片失败", Toast.LENGTH_SHORT).show();
  }


}
