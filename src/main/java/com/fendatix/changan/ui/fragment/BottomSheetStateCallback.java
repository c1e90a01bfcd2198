/*
 * Keeps CarInfoFragment123's views in step with a bottom sheet's drag and state. onSlide swaps
 * which of the fragment's hide, head and show views are hidden around the halfway point.
 * onStateChanged restores the home top and the marker icon on hide, and switches the up and down
 * Lottie animations between collapsed and expanded. It also makes the sheet background transparent
 * while expanded, dragging or settling. The anonymous flag and the marker bean are fixed for each
 * callback instance.
 */
package com.fendatix.changan.ui.fragment;

import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.InstantCarMarkerBean;
import com.fendatix.changan.user.HolidayIconCache;

class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
  final CarInfoFragment123 fragment;
  final boolean anonymous;
  final InstantCarMarkerBean markerBean;

  BottomSheetStateCallback (CarInfoFragment123 fragment, boolean anonymous, InstantCarMarkerBean markerBean) {
    this.fragment = fragment;
    this.anonymous = anonymous;
    this.markerBean = markerBean;
  }

  @Override public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    // BottomSheetBehavior reports offsets from -1 (hidden) through 0 (collapsed) to 1 (expanded),
    // so above 0.5 means more than half expanded. Both branches leave all three views non-visible;
    // they differ only in which views keep their space (INVISIBLE) and which give it up (GONE).
    if (slideOffset > 0.5) {
      fragment.hideView.setVisibility(View.GONE);
      fragment.headView.setVisibility(View.INVISIBLE);
      fragment.showView.setVisibility(View.INVISIBLE);
      if (fragment.tvUnitRemind != null) {
        fragment.tvUnitRemind.setVisibility(View.GONE);
      }
    } else {
      fragment.showView.setVisibility(View.GONE);
      fragment.hideView.setVisibility(View.INVISIBLE);
      fragment.headView.setVisibility(View.GONE);
    }

  }

  @Override public void onStateChanged(@NonNull View bottomSheet, int newState) {
    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
      // For a non-anonymous callback, the selected marker's icon is reset with false only when
      // HolidayIconCache has no icon; with a cached icon the marker is left as it is.
      if (!anonymous) {
        if (HolidayIconCache.getInstance().getIcon() == null) {
          fragment.updateMarkerIcon(fragment.selectedMarker, false);
        }
      }
      fragment.showHomeTop();
      fragment.tvUnitRemind.setVisibility(View.GONE);
      // On hide both animations play, while collapsed and expanded each cancel one of the two.
      fragment.ivLottieAnimDown.playAnimation();
      fragment.ivLottieAnimUp.playAnimation();
    } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
      // On collapse, the reminder is hidden only for markers of the outlet-unit type.
      if(markerBean.getMarkerType()== "MARKER_OUTLETS_UNIT"&&markerBean!=null){
        fragment.tvUnitRemind.setVisibility(View.GONE);
      }
      fragment.ivLottieAnimDown.playAnimation();
      fragment.ivLottieAnimUp.cancelAnimation();
    } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
      fragment.bottomSheetLayout.setBackgroundResource(R.color.transparent);
      fragment.ivLottieAnimUp.playAnimation();
      fragment.ivLottieAnimDown.cancelAnimation();
    } else if (newState == BottomSheetBehavior.STATE_DRAGGING) {
      fragment.bottomSheetLayout.setBackgroundResource(R.color.transparent);
    } else if (newState == BottomSheetBehavior.STATE_SETTLING) {
      fragment.bottomSheetLayout.setBackgroundResource(R.color.transparent);
    }
  }
}
