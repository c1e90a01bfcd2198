/*
 * Debounced click listener: each click the DebouncingOnClickListener base accepts is handed, with
 * its view, to LeftUserDrawerFragment.onClick, and rapid repeats are dropped before doClick runs.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LeftUserDrawerClickListener2 extends DebouncingOnClickListener {
  final LeftUserDrawerFragment$$ViewBinder viewBinder;
  final LeftUserDrawerFragment fragment;

  LeftUserDrawerClickListener2 (LeftUserDrawerFragment$$ViewBinder fragmentViewBinder, LeftUserDrawerFragment fragment) {
    this.viewBinder = fragmentViewBinder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    this.fragment.onClick(view);
  }
}
