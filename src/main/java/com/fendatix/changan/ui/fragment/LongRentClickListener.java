package com.fendatix.changan.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Binder-created debounced listener that forwards every accepted click to the long-rent fragment's
 * onViewClicked; the stored binder is never read here.
 */
class LongRentClickListener extends DebouncingOnClickListener {
  final LongRentHomeFragment$$ViewBinder binder;

  final LongRentHomeFragment fragment;

  LongRentClickListener(LongRentHomeFragment$$ViewBinder binder, LongRentHomeFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
