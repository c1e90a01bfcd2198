/*
 * Handles the permission dialog's "返回" button: asks DialogHelper to dismiss its current dialog,
 * then finishes the camera activity.
 */
package com.fendatix.changan.ui.activity.carcondition;

import android.view.View;

import com.fendatix.changan.support.DialogHelper;

class CancelClickListener implements View.OnClickListener {
  final TakePhotoCarConditonActivity activity ;

  CancelClickListener(TakePhotoCarConditonActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    DialogHelper.dismissCurrentDialog();
    activity.finish();
  }
}
