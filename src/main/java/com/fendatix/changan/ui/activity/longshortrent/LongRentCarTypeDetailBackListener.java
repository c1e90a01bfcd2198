/*
 * Left-button handler for the car type detail screen's title bar; a click calls finish() on
 * LongRentCarTypeDetailActivity, which closes that screen.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class LongRentCarTypeDetailBackListener implements CustomTitleView.CustomTitleLeftClickListener {
    final LongRentCarTypeDetailActivity activity;

    LongRentCarTypeDetailBackListener(LongRentCarTypeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
