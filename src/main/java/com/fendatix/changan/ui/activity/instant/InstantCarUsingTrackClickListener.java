/*
 * On click, closes the dialog DialogHelper currently shows; it starts no screen and changes no
 * activity state.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import com.fendatix.changan.support.DialogHelper;

class InstantCarUsingTrackClickListener implements View.OnClickListener {
  final InstantCarUsingActivity activity;

  InstantCarUsingTrackClickListener(InstantCarUsingActivity instantCarUsingActivity) {
    this.activity = instantCarUsingActivity;
  }

  @Override
  public void onClick(View v) {
    DialogHelper.dismissCurrentDialog();
  }
}
