/*
 * Finishes TestDriveDepositionOnlineAndUnionActivity when the left button of its title bar is
 * clicked, closing that screen.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class OnlineUnionBackClickListener implements CustomTitleView.CustomTitleLeftClickListener {
  final TestDriveDepositionOnlineAndUnionActivity activity;

  OnlineUnionBackClickListener(TestDriveDepositionOnlineAndUnionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
