/*
 * Forwards debounced clicks to InstantArbitrarilyActivity.onClick. DebouncingOnClickListener drops
 * rapid repeat clicks before doClick runs, so the activity sees one click per burst.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InstantArbitrarilyClickListener extends DebouncingOnClickListener {
  final InstantArbitrarilyActivity$$ViewBinder binder;
  final InstantArbitrarilyActivity activity;

  InstantArbitrarilyClickListener(InstantArbitrarilyActivity$$ViewBinder binder , InstantArbitrarilyActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
