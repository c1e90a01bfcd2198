/*
 * Handles the deposit screen's title bar left button. It sets RESULT_OK before finishing, so the
 * activity that started this screen gets a success result instead of the default canceled one.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.app.Activity;
import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class EnsureMoneyCloseListener implements CustomTitleView.CustomTitleLeftClickListener {
  final EnsureMoneyActivity activity;

  EnsureMoneyCloseListener(EnsureMoneyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.setResult(Activity.RESULT_OK);
    activity.finish();
  }
}
