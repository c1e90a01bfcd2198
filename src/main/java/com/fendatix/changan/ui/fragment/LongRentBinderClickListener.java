/*
 * Debounced click listener made by the long-rent fragment's view binder; ButterKnife's base class
 * drops rapid repeat clicks, and each accepted click's view goes to the fragment's onViewClicked.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LongRentBinderClickListener extends DebouncingOnClickListener {
  final LongRentHomeFragment$$ViewBinder binder;

  final LongRentHomeFragment fragment;

  LongRentBinderClickListener(LongRentHomeFragment$$ViewBinder binder, LongRentHomeFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
