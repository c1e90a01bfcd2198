/*
 * Relays a click to LeftUserDrawerFragment.onClick. Its DebouncingOnClickListener base ignores
 * taps that come in before the main thread has re-enabled clicking.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LeftUserDrawerClickListener52 extends DebouncingOnClickListener {
  final LeftUserDrawerFragment$$ViewBinder binder;

  final LeftUserDrawerFragment fragment;

  LeftUserDrawerClickListener52(LeftUserDrawerFragment$$ViewBinder binder, LeftUserDrawerFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
