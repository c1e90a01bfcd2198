/*
 * Routes clicks on a view to InstantReturnCarDifferentDialog.onViewClicked, which receives the
 * clicked view and can tell the bound views apart by id.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InstantReturnCarDifferentClick1 extends DebouncingOnClickListener {
  final InstantReturnCarDifferentDialog$$ViewBinder binder;

  final InstantReturnCarDifferentDialog target;

  InstantReturnCarDifferentClick1(InstantReturnCarDifferentDialog$$ViewBinder binder,
                                  InstantReturnCarDifferentDialog target) {
    this.binder = binder;
    this.target = target;
  }

  /**
   * The Butter Knife debouncing base calls this only for an accepted click, ignoring further
   * clicks until its posted re-enable runs.
   */
  @Override
  public void doClick(View view) {
    target.onViewClicked(view);
  }
}
