/*
 * Debounced click binding that forwards the submit button tap to
 * InstantOrderEvaluateActivity.submitEvaluate. DebouncingOnClickListener drops rapid repeat taps,
 * so one burst of clicks submits once.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 自动生成的按钮点击事件绑定
 */
class EvaluateSubmitClickListener extends DebouncingOnClickListener {
    final InstantOrderEvaluateActivity$$ViewBinder binder;
    final InstantOrderEvaluateActivity activity;


    EvaluateSubmitClickListener(InstantOrderEvaluateActivity$$ViewBinder binder, InstantOrderEvaluateActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.submitEvaluate();
    }
}
