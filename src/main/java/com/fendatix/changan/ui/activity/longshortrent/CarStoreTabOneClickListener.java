/*
 * Toggles the first filter tab on the car store screen: it saves the previous state in
 * lastLongFilterState, flips longFilterState and asks the activity to reapply filtering with
 * argument 1.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

class CarStoreTabOneClickListener implements View.OnClickListener {
  final LongShortRentCarStoreActivity activity;

  CarStoreTabOneClickListener(LongShortRentCarStoreActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.lastLongFilterState = activity.longFilterState;
    // Only STATE_UNCHECKED becomes STATE_CHECKED; any other value becomes STATE_UNCHECKED.
    activity.longFilterState = activity.longFilterState == LongShortRentCarStoreActivity.STATE_UNCHECKED
        ? LongShortRentCarStoreActivity.STATE_CHECKED : LongShortRentCarStoreActivity.STATE_UNCHECKED;
    activity.applyFilter(1);
    }
}
