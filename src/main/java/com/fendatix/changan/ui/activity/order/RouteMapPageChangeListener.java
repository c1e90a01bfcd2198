/*
 * Pager listener that stores the page index as travelMode, then asks the activity to redraw its
 * tabs.
 */
package com.fendatix.changan.ui.activity.order;

import android.support.v4.view.ViewPager;

/**
 * Keeps the walk/drive tabs of {@link RouteMapListActivity} in step with the page shown: the page
 * index is the travel mode.
 */
class RouteMapPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final RouteMapListActivity activity;

    RouteMapPageChangeListener(RouteMapListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Set before refreshModeTabs so the tabs are drawn for the new mode.
        activity.travelMode = position;
        activity.refreshModeTabs();
    }
}
