/*
 * On any map tap, CarInfoFragment123 returns to browsing: the one-key rental button and the home
 * top bar are shown again.
 */
package com.fendatix.changan.ui.fragment;

import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.fendatix.changan.user.HolidayIconCache;

/**
 * A map tap hides the bottom sheet, hides both pagers and leaves booking mode.
 */
class CarInfoMapClickListener implements AMap.OnMapClickListener {
  final CarInfoFragment123 fragment;

  CarInfoMapClickListener(CarInfoFragment123 fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onMapClick(LatLng latLng) {
    fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    fragment.noCarPager.setVisibility(View.GONE);
    fragment.oneCarPager.setVisibility(View.GONE);
    fragment.bookingMode = false;
    fragment.tvOneKeyForRentCar.setVisibility(View.VISIBLE);
    fragment.showHomeTop();

    if (fragment.selectedMarker != null) {
      //如果不为空，则说明之前是选中状态的
      if (HolidayIconCache.getInstance().getIcon() == null) {
        fragment.updateMarkerIcon(fragment.selectedMarker, false);
      }
    }
  }
}
