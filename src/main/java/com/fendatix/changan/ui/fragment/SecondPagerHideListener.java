/*
 * When the pager moves, hides the one-car pager and leaves booking mode. It then resets the
 * selected marker's icon with false unless HolidayIconCache holds an icon, and shows the home top
 * again.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import com.fendatix.changan.user.HolidayIconCache;
import com.fendatix.changan.view.instant.PagerLayout;

class SecondPagerHideListener implements PagerLayout.OnMoveListener {
  final CarInfoFragment123 fragment;

  SecondPagerHideListener (CarInfoFragment123 fragment) {
    this.fragment = fragment;
  }

  @Override public void onMove() {
    fragment.oneCarPager.setVisibility(View.GONE);
    fragment.bookingMode = false;
    if (fragment.selectedMarker != null) {
      if (HolidayIconCache.getInstance().getIcon() == null) {
        fragment.updateMarkerIcon(fragment.selectedMarker, false);
      }
    }
    fragment.showHomeTop();
  }
}
