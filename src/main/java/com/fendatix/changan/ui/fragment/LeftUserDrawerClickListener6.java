/*
 * Sends each click that survives DebouncingOnClickListener's repeat filter to
 * LeftUserDrawerFragment.onClick, with the clicked view, so the fragment handles the click only
 * once per accepted tap.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LeftUserDrawerClickListener6 extends DebouncingOnClickListener {
  final LeftUserDrawerFragment$$ViewBinder viewBinder;
  final LeftUserDrawerFragment fragment;

  LeftUserDrawerClickListener6 (LeftUserDrawerFragment$$ViewBinder fragmentViewBinder, LeftUserDrawerFragment fragment) {
    this.viewBinder = fragmentViewBinder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    this.fragment.onClick(view);
  }
}
