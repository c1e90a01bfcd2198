/*
 * Click handler that closes whichever dialog DialogHelper currently tracks as shown; the clicked
 * view does not matter.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import com.fendatix.changan.support.DialogHelper;

class InstantArbitrarilyDismissClickListener implements View.OnClickListener {
  final InstantArbitrarilyActivity activity;

  InstantArbitrarilyDismissClickListener(InstantArbitrarilyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    DialogHelper.dismissCurrentDialog();
  }
}
