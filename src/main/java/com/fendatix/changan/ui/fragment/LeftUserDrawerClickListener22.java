/*
 * Sends a click to LeftUserDrawerFragment.onClick with the tapped view. DebouncingOnClickListener
 * calls doClick only while clicks are enabled, which drops rapid repeats.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LeftUserDrawerClickListener22 extends DebouncingOnClickListener {
  final LeftUserDrawerFragment$$ViewBinder binder;

  final LeftUserDrawerFragment fragment;

  LeftUserDrawerClickListener22(LeftUserDrawerFragment$$ViewBinder binder, LeftUserDrawerFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
