/*
 * Debounced click listener that forwards each click to the RouteMapListActivity's onClick and also
 * holds the view binder that created it.
 */
package com.fendatix.changan.ui.activity.order;

class RouteMapClickListener
        extends butterknife.internal.DebouncingOnClickListener {
    final com.fendatix.changan.ui.activity.order.RouteMapListActivity$$ViewBinder binder;
    final com.fendatix.changan.ui.activity.order.RouteMapListActivity target;

    RouteMapClickListener(
            com.fendatix.changan.ui.activity.order.RouteMapListActivity$$ViewBinder viewBinder
            , com.fendatix.changan.ui.activity.order.RouteMapListActivity activity
    ) {
        binder = viewBinder;
        target = activity;
    }

    /**
     * Called by the debouncing base class only for the clicks it lets through.
     */
    @Override public void doClick(
            android.view.View view
    ) {
        target.onClick(view);
    }
}
