/*
 * Closes LongRentStoreFromMapActivity when the left button of the title bar is clicked. The held
 * activity is finished directly and no result is set here.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class LongRentStoreFromMapBackListener implements CustomTitleView.CustomTitleLeftClickListener {

    final LongRentStoreFromMapActivity activity;

    LongRentStoreFromMapBackListener(LongRentStoreFromMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
