package com.fendatix.changan.ui.fragment;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final PlaceOrderFragment fragment;

  KeyboardVisibilityListener (PlaceOrderFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onGlobalLayout() {
    Rect r = new Rect();
    // A layout pass can arrive after rootView is cleared, so stop early in that case.
    if (fragment.rootView == null) return;
    fragment.rootView.getWindowVisibleDisplayFrame(r);
    // Covered height is the root height minus the visible frame. For example, 2000 − 1200 = 800,
    // which is more than 500, so the keyboard counts as up.
    double rootViewHeight = fragment.rootView.getRootView().getHeight() - (r.bottom - r.top);
    if (rootViewHeight > fragment.rootView.getRootView().getHeight() * 0.25) {
      // more than 25% of the screen height is covered, the virtual keyboard is up
      fragment.isLoaded = true;
    } else if (fragment.isLoaded) {
      // the virtual keyboard is down
      fragment.checkDayNumber();
      fragment.updateDayButtons();
      // Resetting the flag makes the day check run once per keyboard close, not on every layout
      // pass.
      fragment.isLoaded = false;
    }
  }
}
