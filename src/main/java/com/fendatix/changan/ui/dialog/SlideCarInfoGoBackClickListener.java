/*
 * Debounced ButterKnife click listener that forwards the clicked view to
 * SlideCarInfoPopWindow.slideCarGoBack, so repeated quick taps do not trigger it twice.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SlideCarInfoGoBackClickListener extends DebouncingOnClickListener {
  final SlideCarInfoPopWindow$$ViewBinder binder;
  final SlideCarInfoPopWindow window;

  SlideCarInfoGoBackClickListener(SlideCarInfoPopWindow$$ViewBinder binder, final SlideCarInfoPopWindow window) {
    this.binder = binder;
    this.window = window;
  }

  @Override
  public void doClick(View view) {
    window.slideCarGoBack(view);
  }
}
