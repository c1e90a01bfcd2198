/*
 * Debounced click handler that forwards the clicked view to the activity's onClick, after
 * DebouncingOnClickListener has filtered out rapid repeat clicks.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TakePhotoSecondClickListener extends DebouncingOnClickListener {
    private final TakePhotoActivity$$ViewBinder binder;
    private final TakePhotoActivity activity;

    TakePhotoSecondClickListener(TakePhotoActivity$$ViewBinder binder, TakePhotoActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
