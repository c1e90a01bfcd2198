/*
 * Grid layout manager for the car type detail screen whose canScrollVertically always returns
 * false, so a RecyclerView using it does not scroll vertically by itself.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

class LongRentCarTypeDetailLayoutManager extends GridLayoutManager {
    final LongRentCarTypeDetailActivity activity;

    LongRentCarTypeDetailLayoutManager(LongRentCarTypeDetailActivity activity, Context context, int spanCount) {
        super(context, spanCount);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
