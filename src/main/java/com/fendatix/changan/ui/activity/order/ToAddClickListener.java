/*
 * Debounced click listener that the view binder attaches to the lower address view; each accepted
 * click is passed unchanged to RouteMapListActivity.onClick, which chooses the action by view id.
 */
package com.fendatix.changan.ui.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToAddClickListener extends DebouncingOnClickListener {
    final RouteMapListActivity$$ViewBinder binder;
    final RouteMapListActivity activity;

    ToAddClickListener(RouteMapListActivity$$ViewBinder binder, RouteMapListActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
