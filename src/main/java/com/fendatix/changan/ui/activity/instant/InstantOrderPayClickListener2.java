/*
 * Plain click listener that dismisses the dialog DialogHelper currently tracks; the activity
 * reference it holds is never read.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import com.fendatix.changan.support.DialogHelper;

class InstantOrderPayClickListener2 implements View.OnClickListener {
  final InstantOrderPayActivity activity;

  InstantOrderPayClickListener2(InstantOrderPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    DialogHelper.dismissCurrentDialog();
  }
}
