/*
 * Starts the framed camera screen for the driver-licence secondary page, but only once the
 * activity reports camera permission.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import com.alrano.photopicker.RectCameraActivity;

class DriveCardCameraClickListener implements View.OnClickListener {
  final IdentifyDriveCardDetailActivity activity;
  DriveCardCameraClickListener(IdentifyDriveCardDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Without permission, a tip tells the user to grant it in settings and no camera starts.
    if (!activity.hasCameraPermission()) {
      activity.showPermissionTip("当前应用缺少相机拍照权限。\n请前往设置中点击-权限-打开所需权限。");
      return;
    }
    // Request code 30 marks this capture when its result returns to the activity.
    activity.startActivityForResult(RectCameraActivity.newIntent(activity, "请将驾驶证副页放在框内，并调整光线"), 30);
  }
}
