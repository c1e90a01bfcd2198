/*
 * Back-arrow handler for the long-rent order detail title bar. It finishes the activity directly,
 * without a dialog and without setting a result here.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.fendatix.changan.widget.CustomSmallHeightTitleView;

class TitleBackListener implements CustomSmallHeightTitleView.OnBackClickListener {
    final LongRentOrderDetailActivity activity;

    TitleBackListener(LongRentOrderDetailActivity longRentOrderDetailActivity) {
        this.activity = longRentOrderDetailActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
