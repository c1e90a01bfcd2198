/*
 * Opens SelectUnitActivity from SelectAreaAndUnitForUserActivity when the watched view gains
 * focus.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

class AreaUnitFocusListener implements View.OnFocusChangeListener {
  final SelectAreaAndUnitForUserActivity activity;

  AreaUnitFocusListener(SelectAreaAndUnitForUserActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    // Only gaining focus launches, so the later loss of focus opens no second screen.
    if (hasFocus) {
      this.activity.startActivity(SelectUnitActivity.createIntent());
    }
  }
}
