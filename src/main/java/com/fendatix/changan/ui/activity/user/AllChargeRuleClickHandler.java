/*
 * Forwards each click that ButterKnife's debouncing base class passes to doClick on to
 * AllChargeRuleActivity.onClick. The clicked view is handed over, so the activity can tell which
 * bound view fired.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AllChargeRuleClickHandler extends DebouncingOnClickListener {
    final AllChargeRuleActivity$$ViewBinder binder;
    final AllChargeRuleActivity activity;

    AllChargeRuleClickHandler(AllChargeRuleActivity$$ViewBinder binder, AllChargeRuleActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
