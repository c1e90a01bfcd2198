/*
 * Receives checked-change events from a RadioGroup for the InstantReturnCarDialog stored at
 * construction; its callback takes no action.
 */
package com.fendatix.changan.ui.dialog;

import android.widget.RadioGroup;

class InstantReturnCarCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
  final InstantReturnCarDialog dialog;

  InstantReturnCarCheckedChangeListener(InstantReturnCarDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
  }
}
