/*
 * Hands every click on its bound view to IntelligentTravelFragment.onViewClicked; the
 * DebouncingOnClickListener base ignores a second click that comes before its debounce has reset.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IntelligentTravelClickListener2 extends DebouncingOnClickListener {
  final IntelligentTravelFragment$$ViewBinder binder;

  final IntelligentTravelFragment fragment;

  IntelligentTravelClickListener2(IntelligentTravelFragment$$ViewBinder binder, IntelligentTravelFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
