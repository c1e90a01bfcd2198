/*
 * Click listener whose only action is DialogHelper.dismissCurrentDialog; neither the clicked view
 * nor the held activity is consulted.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import com.fendatix.changan.support.DialogHelper;

class UserInfoSupportClickListener implements View.OnClickListener {
  final UserInfoActivity activity;

  UserInfoSupportClickListener(UserInfoActivity activity) {
    this.activity=activity;
  }

  @Override
  public void onClick(View view) {
    DialogHelper.dismissCurrentDialog();
  }
}
