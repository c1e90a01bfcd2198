/*
 * Forwards a debounced click to RedPacketsActivity1.onViewClicked without the view, so every
 * control bound to it triggers the same action.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RedPacketsViewClickListener extends DebouncingOnClickListener {
    final RedPacketsActivity1$$ViewBinder binder;
    final RedPacketsActivity1 activity;

    RedPacketsViewClickListener(RedPacketsActivity1$$ViewBinder binder, RedPacketsActivity1 activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
