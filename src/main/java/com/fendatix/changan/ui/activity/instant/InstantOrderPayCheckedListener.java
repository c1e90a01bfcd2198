package com.fendatix.changan.ui.activity.instant;

import android.widget.CompoundButton;

class InstantOrderPayCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final InstantOrderPayActivity activity;

  InstantOrderPayCheckedListener(InstantOrderPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // The balance choice is stored first so that refreshPayAmount sees the new state.
    activity.updateBalanceCheck(isChecked);
    activity.refreshPayAmount();
  }
}
