/*
 * Handles a tap on the driving-licence photo control: it shows a settings tip when camera
 * permission is missing, and otherwise opens the framed camera screen.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import com.alrano.photopicker.RectCameraActivity;

class DriveCardPhotoClickListener implements View.OnClickListener {
  final IdentifyDriveCardDetailActivity target;

  DriveCardPhotoClickListener(IdentifyDriveCardDetailActivity target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    if (!target.hasCameraPermission()) {
      target.showPermissionTip("当前应用缺少相机拍照权限。\n请前往设置中点击-权限-打开所需权限。");
    } else {
      // The result returns to the activity's onActivityResult with request code 20.
      target.startActivityForResult(RectCameraActivity.newIntent(target, "请将驾驶证正页放在框内，并调整光线"),
          20);
    }
  }
}
