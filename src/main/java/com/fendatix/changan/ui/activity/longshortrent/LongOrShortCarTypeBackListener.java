/*
 * Back button in the title bar of the car type screen: it finishes LongOrShortCarTypeActivity
 * without setting a result, so any caller waiting for one gets RESULT_CANCELED.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class LongOrShortCarTypeBackListener implements CustomTitleView.CustomTitleLeftClickListener {
    private final LongOrShortCarTypeActivity activity;

    LongOrShortCarTypeBackListener(LongOrShortCarTypeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
