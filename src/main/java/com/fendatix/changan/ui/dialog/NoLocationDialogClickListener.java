/*
 * Routes clicks on a view to InstantReturnCarNoLocationDialog.onViewClicked, which receives the
 * clicked view.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NoLocationDialogClickListener extends DebouncingOnClickListener {
  final InstantReturnCarNoLocationDialog$$ViewBinder binder;

  final InstantReturnCarNoLocationDialog target;

  NoLocationDialogClickListener(InstantReturnCarNoLocationDialog$$ViewBinder binder,
                                InstantReturnCarNoLocationDialog target) {
    this.binder = binder;
    this.target = target;
  }

  /**
   * The Butter Knife debouncing base calls this only for an accepted click, ignoring quick repeat
   * clicks until its posted re-enable runs.
   */
  @Override
  public void doClick(View view) {
    target.onViewClicked(view);
  }
}
