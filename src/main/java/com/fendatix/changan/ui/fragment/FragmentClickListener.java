/*
 * Passes each click that gets through Butter Knife's debouncing to the fragment's onClick, holding
 * the binder and fragment it was built with.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FragmentClickListener extends DebouncingOnClickListener {
  final CarInfoFragment123$$ViewBinder binder;
  final CarInfoFragment123 fragment;

  FragmentClickListener(CarInfoFragment123$$ViewBinder binder, CarInfoFragment123 fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onClick(view);
  }
}
