/*
 * Passes the clicked view to LeftUserDrawerFragment.onClick. The DebouncingOnClickListener base
 * drops further clicks until a posted main-thread task enables them again.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LeftUserDrawerClickListener32 extends DebouncingOnClickListener {
  final LeftUserDrawerFragment$$ViewBinder binder;

  final LeftUserDrawerFragment fragment;

  LeftUserDrawerClickListener32(LeftUserDrawerFragment$$ViewBinder binder, LeftUserDrawerFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
