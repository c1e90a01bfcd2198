/*
 * Toggles the second filter tab on the car store screen: it saves the previous state in
 * lastShortFilterState, flips shortFilterState and then calls applyFilter with argument 2.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

class CarStoreTabTwoClickListener implements View.OnClickListener {
  final LongShortRentCarStoreActivity activity;

  CarStoreTabTwoClickListener(LongShortRentCarStoreActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.lastShortFilterState = activity.shortFilterState;
    // For example, UNCHECKED turns into CHECKED and last becomes UNCHECKED; any non-UNCHECKED
    // value turns into UNCHECKED.
    activity.shortFilterState=activity.shortFilterState==LongShortRentCarStoreActivity.STATE_UNCHECKED?LongShortRentCarStoreActivity.STATE_CHECKED:LongShortRentCarStoreActivity.STATE_UNCHECKED;
    activity.applyFilter(2);
  }
}
