/*
 * Closes SubmitLongRentOrderActivity when the left button of the custom title bar is clicked. The
 * held activity is finished directly and no result is set here.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class SubmitLongRentOrderBackListener implements CustomTitleView.CustomTitleLeftClickListener {

    final SubmitLongRentOrderActivity activity;

    SubmitLongRentOrderBackListener(SubmitLongRentOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
