/*
 * Hands the tapped view to LeftUserDrawerFragment.onClick. Through DebouncingOnClickListener, a
 * second tap before the main thread re-enables clicking is discarded.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LeftUserDrawerClickListener42 extends DebouncingOnClickListener {
  final LeftUserDrawerFragment$$ViewBinder binder;

  final LeftUserDrawerFragment fragment;

  LeftUserDrawerClickListener42(LeftUserDrawerFragment$$ViewBinder binder, LeftUserDrawerFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
