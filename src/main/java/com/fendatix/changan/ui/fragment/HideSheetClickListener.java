/*
 * On click, hides the bottom sheet by setting the fragment's bottomSheetBehavior to STATE_HIDDEN;
 * that field must already be set on the fragment.
 */
package com.fendatix.changan.ui.fragment;

import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

class HideSheetClickListener implements View.OnClickListener {
  final CarInfoFragment123 fragment;

  HideSheetClickListener(CarInfoFragment123 fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
  }
}
