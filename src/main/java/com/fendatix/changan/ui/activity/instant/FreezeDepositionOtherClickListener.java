/*
 * Debounced click binding that routes a further button of
 * InstantOrderFreezeFreezeDepositionActivity to its shared onClick with the clicked view. Rapid
 * repeat taps are dropped by DebouncingOnClickListener before they reach the activity.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 自动生成的按钮点击事件绑定
 */
class FreezeDepositionOtherClickListener extends DebouncingOnClickListener {
    final InstantOrderFreezeFreezeDepositionActivity$$ViewBinder binder;
    final InstantOrderFreezeFreezeDepositionActivity activity;


    FreezeDepositionOtherClickListener(InstantOrderFreezeFreezeDepositionActivity$$ViewBinder binder, InstantOrderFreezeFreezeDepositionActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
