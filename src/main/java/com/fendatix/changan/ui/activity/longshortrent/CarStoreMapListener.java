/*
 * Opens the store map screen from the title bar's right button and hands it the activity's storeId
 * and host; its result comes back to the activity under request code 102.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class CarStoreMapListener implements CustomTitleView.CustomTitleRightClickListener {
  private LongShortRentCarStoreActivity activity;

  CarStoreMapListener(LongShortRentCarStoreActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.startActivityForResult(LongRentStoreFromMapActivity.createIntent(activity.storeId,activity.host), 102);
  }
}
