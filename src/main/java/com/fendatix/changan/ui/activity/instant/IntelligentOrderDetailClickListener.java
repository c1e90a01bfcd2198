/*
 * Second debounced click binding for IntelligentOrderDetailActivity. It sends the tapped view to
 * the same activity onClick, so both bindings share one handler that branches on the view.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 自动生成的按钮点击事件绑定
 */
class IntelligentOrderDetailClickListener extends DebouncingOnClickListener {
    final IntelligentOrderDetailActivity$$ViewBinder binder;
    final IntelligentOrderDetailActivity activity;


    IntelligentOrderDetailClickListener(IntelligentOrderDetailActivity$$ViewBinder binder, IntelligentOrderDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
