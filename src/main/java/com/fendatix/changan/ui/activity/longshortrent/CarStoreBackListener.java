/*
 * Closes the car store screen by calling finish on the held activity when the left button of the
 * custom title bar is tapped.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class CarStoreBackListener implements CustomTitleView.CustomTitleLeftClickListener {
  private LongShortRentCarStoreActivity activity;

  CarStoreBackListener(LongShortRentCarStoreActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
