/*
 * Debounced click adapter for AllChargeRuleActivity: doClick passes the clicked view straight to
 * the activity's single onClick method, and the view binder is kept beside the activity.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AllChargeRuleClickListener extends DebouncingOnClickListener {
    final AllChargeRuleActivity$$ViewBinder binder;
    final AllChargeRuleActivity activity;

    AllChargeRuleClickListener(AllChargeRuleActivity$$ViewBinder binder, AllChargeRuleActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
