/*
 * Debounced click handler, bound through LongRentStoreOrCarTypeSearchActivity$$ViewBinder, that
 * calls goBack on the search activity. The base class drops a quick repeat click before doClick
 * runs.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LongRentStoreSearchBackListener extends DebouncingOnClickListener {

    final LongRentStoreOrCarTypeSearchActivity$$ViewBinder binder;
    final LongRentStoreOrCarTypeSearchActivity activity;

    LongRentStoreSearchBackListener(LongRentStoreOrCarTypeSearchActivity$$ViewBinder binder, LongRentStoreOrCarTypeSearchActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.goBack();
    }
}
