/*
 * On click, submits the return-car parameters through the activity and then closes the dialog
 * DialogHelper currently shows.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import com.fendatix.changan.support.DialogHelper;

class InstantCarUsingReturnCarClickListener implements View.OnClickListener {
  final InstantCarUsingActivity activity;

  InstantCarUsingReturnCarClickListener(InstantCarUsingActivity instantCarUsingActivity) {
    this.activity = instantCarUsingActivity;
  }

  @Override
  public void onClick(View v) {
    this.activity.submitReturnCarParams();
    DialogHelper.dismissCurrentDialog();
  }
}
