/*
 * Records which usage option is checked in the ask-for-car form and toggles otherUsageEdit to
 * match.
 */
package com.fendatix.changan.ui.activity.instant;

import android.support.annotation.IdRes;
import android.view.View;
import android.widget.RadioGroup;

class ReturnCarRadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
  final InstantCarAskForActivity activity;

  ReturnCarRadioCheckedListener(InstantCarAskForActivity instantCarAskForActivity) {
    this.activity = instantCarAskForActivity;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
    // usage keeps the raw view id; a cleared group reports -1, which hides the edit.
    this.activity.usage = checkedId;
    // A checked id of 0 shows the option view; any other id hides it.
    if (this.activity.usage == 0) {
      this.activity.otherUsageEdit.setVisibility(View.VISIBLE);
    } else {
      this.activity.otherUsageEdit.setVisibility(View.GONE);
    }
  }
}
