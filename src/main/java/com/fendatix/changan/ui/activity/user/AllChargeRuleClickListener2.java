/*
 * Forwards each click that DebouncingOnClickListener lets through to the charge-rule activity's
 * onClick, which receives the tapped view.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AllChargeRuleClickListener2 extends DebouncingOnClickListener {
  final AllChargeRuleActivity$$ViewBinder binder;

  final AllChargeRuleActivity target;

  AllChargeRuleClickListener2(AllChargeRuleActivity$$ViewBinder binder,
      AllChargeRuleActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // The activity's onClick gets the tapped view and can tell its source by the view's id.
    target.onClick(view);
  }
}
