/*
 * LinearLayoutManager bound to the car detail activity's context.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/*
 * Linear layout manager that never scrolls vertically.
 */
class CarDetailNoScrollLayoutManager extends LinearLayoutManager {
    final TestCarDetailActivity activity;

    CarDetailNoScrollLayoutManager(TestCarDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * Returning false means the RecyclerView using this manager never scrolls its items
     * vertically, so it lays out all rows in a single column.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
