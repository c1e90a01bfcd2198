/*
 * On click, requests the order price through the in-use activity and then closes whatever dialog
 * DialogHelper is currently showing.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import com.fendatix.changan.support.DialogHelper;

class InstantCarUsingFinishClickListener implements View.OnClickListener {
  final InstantCarUsingActivity activity;

  InstantCarUsingFinishClickListener(InstantCarUsingActivity instantCarUsingActivity) {
    this.activity = instantCarUsingActivity;
  }

  @Override
  public void onClick(View v) {
    this.activity.loadOrderPrice();
    DialogHelper.dismissCurrentDialog();
  }
}
