/*
 * Passes debounced clicks on to LeftUserDrawerFragment.onClick, including the clicked view;
 * DebouncingOnClickListener calls doClick only for clicks it does not treat as rapid repeats.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LeftUserDrawerClickListener4 extends DebouncingOnClickListener {
  final LeftUserDrawerFragment$$ViewBinder viewBinder;
  final LeftUserDrawerFragment fragment;

  LeftUserDrawerClickListener4 (LeftUserDrawerFragment$$ViewBinder fragmentViewBinder, LeftUserDrawerFragment fragment) {
    this.viewBinder = fragmentViewBinder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    this.fragment.onClick(view);
  }
}
