/*
 * Debounced click handler, bound through LongRentStoreOrCarTypeSearchActivity$$ViewBinder, that
 * starts a search by calling the activity's goSearch. A quick repeat click is dropped by the base
 * class.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LongRentStoreSearchSubmitListener extends DebouncingOnClickListener {

    final LongRentStoreOrCarTypeSearchActivity$$ViewBinder binder;
    final LongRentStoreOrCarTypeSearchActivity activity;

    LongRentStoreSearchSubmitListener(LongRentStoreOrCarTypeSearchActivity$$ViewBinder binder, LongRentStoreOrCarTypeSearchActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.goSearch();
    }
}
