/*
 * Title-bar click handler that slides the activity's filter drawer in from the right edge.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.Gravity;
import android.view.View;

import com.fendatix.changan.widget.CustomSmallHeightTitleView;

class CarTypeFilterOpenListener implements CustomSmallHeightTitleView.OnSmallTitleClickListener {
  final LongRentCarTypeListActivity activity;

  CarTypeFilterOpenListener(LongRentCarTypeListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // The check skips the call when the drawer is already open, so repeated taps leave it as it
    // is. This handler never closes the drawer.
    if (!activity.drawerLayoutFilter.isDrawerOpen(Gravity.RIGHT)) {
        activity.drawerLayoutFilter.openDrawer(Gravity.RIGHT);
    }
  }
}
