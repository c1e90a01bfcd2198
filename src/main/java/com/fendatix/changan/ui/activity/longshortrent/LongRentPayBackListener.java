/*
 * Back button in the title bar of the long-rent pay screen: it finishes LongRentPayActivity at
 * once, setting no result and leaving payment state alone.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class LongRentPayBackListener implements CustomTitleView.CustomTitleLeftClickListener {
    private final LongRentPayActivity activity;

    LongRentPayBackListener(LongRentPayActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
