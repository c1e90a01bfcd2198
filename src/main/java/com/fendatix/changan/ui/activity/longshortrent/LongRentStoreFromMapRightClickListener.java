/*
 * Finishes LongRentStoreFromMapActivity from the right button of the title bar. The map therefore
 * closes the same way as with the left back button, and no result is set.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class LongRentStoreFromMapRightClickListener implements CustomTitleView.CustomTitleRightClickListener {

    final LongRentStoreFromMapActivity activity;

    LongRentStoreFromMapRightClickListener(LongRentStoreFromMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
