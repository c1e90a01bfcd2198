/*
 * Cancel callback for a HintDialog in UserInfoActivity; cancelling runs no code of its own.
 */
package com.fendatix.changan.ui.activity.user;

import com.fendatix.changan.widget.HintDialog;

class UserInfoDialogCallback implements HintDialog.OnCancelListener {
  final UserInfoActivity activity;

  UserInfoDialogCallback(UserInfoActivity activity) {
    this.activity=activity;
  }

  @Override
  public void onCancel() {

  }
}
