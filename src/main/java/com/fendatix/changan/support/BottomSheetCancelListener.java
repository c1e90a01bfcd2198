/*
 * Forwards a click to BottomSheet.onCancelClick; the ButterKnife debouncing base class calls
 * doClick only for taps it does not swallow as rapid repeats.
 */
package com.fendatix.changan.support;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BottomSheetCancelListener extends DebouncingOnClickListener {

    final BottomSheet$$ViewBinder binder;

    final BottomSheet sheet;

    BottomSheetCancelListener(final BottomSheet$$ViewBinder tracer, final BottomSheet directory) {
        super();
        this.binder = tracer;
        this.sheet = directory;
    }

    @Override
    public void doClick(final View observer) {
        this.sheet.onCancelClick(observer);
    }
}
