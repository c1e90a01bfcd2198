/*
 * Opens the system camera from the no-title web screen after a permission check and points the
 * photo at a new file in the image directory.
 */
package com.fendatix.changan.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.fendatix.changan.support.ImageFiles;

import java.io.File;
import java.util.UUID;

class BaseWebNoTitleImageCaptureClickListener implements View.OnClickListener {

    final BaseWebNoTitleActivity activity;

    BaseWebNoTitleImageCaptureClickListener(BaseWebNoTitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Without camera permission a tip is shown and no intent is sent, so mPhotoPath keeps its
        // previous value.
        if (!activity.hasCameraPermission()) {
            activity.showPermissionTip("当前应用缺少相机拍照权限。\n请前往设置中点击-权限-打开所需权限。");
            return;
        }
        String fileName;
        // A random UUID gives each capture its own file name, so earlier photos are not
        // overwritten.
        fileName = UUID.randomUUID().toString();
        // 调用系统相机拍照
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // mPhotoPath is stored without the .jpg extension that the output file gets, so code that
        // reads it after REQUEST_CAMERA must append it: dir + uuid becomes dir + uuid + ".jpg".
        activity.mPhotoPath = ImageFiles.getImageDir() + fileName;
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(activity.mPhotoPath + ".jpg")));
        activity.startActivityForResult(intent, activity.REQUEST_CAMERA);
    }
}
