/*
 * Closes LongRentHasPayRecordActivity when the left button of the title bar is clicked. The held
 * activity is finished directly and no result is set here.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class LongRentHasPayRecordBackListener implements CustomTitleView.CustomTitleLeftClickListener {

    final LongRentHasPayRecordActivity activity;

    LongRentHasPayRecordBackListener(LongRentHasPayRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
