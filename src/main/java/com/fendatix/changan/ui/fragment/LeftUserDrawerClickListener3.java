/*
 * Routes clicks to LeftUserDrawerFragment.onClick with the clicked view, after ButterKnife's
 * DebouncingOnClickListener has dropped any rapid repeat clicks, so each accepted tap reaches the
 * fragment once.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LeftUserDrawerClickListener3 extends DebouncingOnClickListener {
  final LeftUserDrawerFragment$$ViewBinder viewBinder;
  final LeftUserDrawerFragment fragment;

  LeftUserDrawerClickListener3 (LeftUserDrawerFragment$$ViewBinder fragmentViewBinder, LeftUserDrawerFragment fragment) {
    this.viewBinder = fragmentViewBinder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    this.fragment.onClick(view);
  }
}
