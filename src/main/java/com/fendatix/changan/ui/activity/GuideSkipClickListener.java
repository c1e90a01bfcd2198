/*
 * Debounced listener that forwards guide-image clicks to GuideActivity.clickSkip. ButterKnife's
 * base class drops rapid repeat taps before doClick runs, so a double tap advances the guide once.
 */
package com.fendatix.changan.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuideSkipClickListener extends DebouncingOnClickListener {
  final GuideActivity$$ViewBinder binder;
  final GuideActivity activity;

  GuideSkipClickListener(GuideActivity$$ViewBinder binder, GuideActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.clickSkip();
  }
}
