/*
 * Handles the permission dialog's "去设置" button by launching the intent that ImagePickerIntents
 * builds for this app's package name, then dismissing DialogHelper's current dialog.
 */
package com.fendatix.changan.ui.activity.carcondition;

import android.view.View;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.support.ImagePickerIntents;

class GoSettingsClickListener implements View.OnClickListener {
  final TakePhotoCarConditonActivity activity;

  GoSettingsClickListener(TakePhotoCarConditonActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // 103 is the request code sent back with the launched screen's result. When the user returns,
    // onResume re-checks the camera and then hides or re-shows the dialog.
    activity.startActivityForResult(
        ImagePickerIntents.createIntent(GlobalContext.getInstance().getPackageName()),
        103);
    DialogHelper.dismissCurrentDialog();
  }
}
