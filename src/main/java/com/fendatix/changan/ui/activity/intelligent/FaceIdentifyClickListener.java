/*
 * Debounced listener for the face identification screen. Clicks that ButterKnife's
 * DebouncingOnClickListener passes to doClick go, with the clicked view, to
 * IntelligentFaceIdentifyActivity.onClick.
 */
package com.fendatix.changan.ui.activity.intelligent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FaceIdentifyClickListener extends DebouncingOnClickListener {
    final IntelligentFaceIdentifyActivity$$ViewBinder binder;
    final IntelligentFaceIdentifyActivity activity;
    
    FaceIdentifyClickListener(IntelligentFaceIdentifyActivity$$ViewBinder binder, IntelligentFaceIdentifyActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }
    
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
