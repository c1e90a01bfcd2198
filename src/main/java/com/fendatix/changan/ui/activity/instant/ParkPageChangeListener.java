/*
 * Pager listener that writes the new page into the activity's selectedPosition and redraws the
 * thumbnail adapter.
 */
package com.fendatix.changan.ui.activity.instant;

import android.support.v4.view.ViewPager;

/**
 * Follows the park photo pager with the thumbnail strip: the page shown becomes the selected
 * thumbnail.
 */
class ParkPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final InstantParkDetailActivity activity;

    ParkPageChangeListener(InstantParkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.selectedPosition = position;
        // Runs after selectedPosition is set, so the redraw sees the new page.
        activity.parkImageAdapter.notifyDataSetChanged();
    }
}
