/*
 * Title-bar left-button handler that closes AllRuleAndSecretActivity by calling finish, with no
 * result set.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class TitleFinishClickListener implements CustomTitleView.CustomTitleLeftClickListener {
  final AllRuleAndSecretActivity activity;
  TitleFinishClickListener(AllRuleAndSecretActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
