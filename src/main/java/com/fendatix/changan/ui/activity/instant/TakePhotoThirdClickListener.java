/*
 * Debounced click handler that hands the clicked view to TakePhotoActivity.onClick. Rapid repeat
 * clicks are dropped by the DebouncingOnClickListener base class.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TakePhotoThirdClickListener extends DebouncingOnClickListener {
    private final TakePhotoActivity$$ViewBinder binder;
    private final TakePhotoActivity activity;

    TakePhotoThirdClickListener(TakePhotoActivity$$ViewBinder binder, TakePhotoActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
