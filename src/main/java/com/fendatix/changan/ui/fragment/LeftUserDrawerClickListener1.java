/*
 * Click listener that forwards each click let through by ButterKnife's DebouncingOnClickListener
 * to LeftUserDrawerFragment.onClick, passing along the clicked view; the base class filters out
 * rapid repeat clicks.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LeftUserDrawerClickListener1 extends DebouncingOnClickListener {
  final LeftUserDrawerFragment$$ViewBinder viewBinder;
  final LeftUserDrawerFragment fragment;

  LeftUserDrawerClickListener1 (LeftUserDrawerFragment$$ViewBinder fragmentViewBinder, LeftUserDrawerFragment fragment) {
    this.viewBinder = fragmentViewBinder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    this.fragment.onClick(view);
  }
}
