/*
 * Handles the outcome of the permission request made with request code 100. On denial it shows
 * AndPermission's settings dialog, and on grant it opens TakePhotoActivity for the activity's
 * current photo step.
 */
package com.fendatix.changan.ui.activity.instant;

import android.content.Intent;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

class CarPhotoPermissionCallback implements PermissionListener {
  final CarPhotoActivity activity;

  CarPhotoPermissionCallback(CarPhotoActivity carPhotoActivity) {
    this.activity = carPhotoActivity;
  }

  @Override
  public void onFailed(int requestCode, List<String> deniedPermissions) {
    if (requestCode == 100) {
      AndPermission.defaultSettingDialog(this.activity, requestCode).show();
    }
  }

  @Override
  public void onSucceed(int requestCode, List<String> grantPermissions) {
    if (requestCode == 100) {
      Intent intent;
      // Holds one position code picked from currentStep 1 to 5; any other step leaves the Java
      // default 0.
      int[] positions = new int[1];
      switch (this.activity.currentStep) {
        case 1:
          positions[0] = 11;
          break;
        case 2:
          positions[0] = 12;
          break;
        case 3:
          positions[0] = 13;
          break;
        case 4:
          positions[0] = 31;
          break;
        case 5:
          positions[0] = 32;
          break;
      }
      intent = new Intent(this.activity, TakePhotoActivity.class);
      // The code goes as a one-element int array under the "position" extra, and the photo screen
      // reports back through onActivityResult with request code 1.
      intent.putExtra("position", positions);
      this.activity.startActivityForResult(intent, 1);
    }
  }
}
