/*
 * Forwards a drawer click to LeftUserDrawerFragment.onClick. The DebouncingOnClickListener base
 * ignores repeat clicks until the main thread runs its posted re-enable.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LeftUserDrawerClickListener12 extends DebouncingOnClickListener {
  final LeftUserDrawerFragment$$ViewBinder binder;

  final LeftUserDrawerFragment fragment;

  LeftUserDrawerClickListener12(LeftUserDrawerFragment$$ViewBinder binder, LeftUserDrawerFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
