/*
 * Starts the framed camera for the back page of the driving licence under request code 30,
 * distinct from the front page's 20. Without camera permission it shows a settings tip and returns
 * instead.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import com.alrano.photopicker.RectCameraActivity;

class DriveCardBackCameraClickListener implements View.OnClickListener {
  final IdentifyDriveCardDetailActivity activity;

  DriveCardBackCameraClickListener(IdentifyDriveCardDetailActivity activity) { this.activity=activity;}

  @Override
  public void onClick(View view) {
    if (!this.activity.hasCameraPermission()) {
      this.activity.showPermissionTip("当前应用缺少相机拍照权限。\n请前往设置中点击-权限-打开所需权限。");
      return;
    }
    this.activity.startActivityForResult(RectCameraActivity.newIntent(this.activity, "请将驾驶证副页放在框内，并调整光线"), 30);
  }
}
