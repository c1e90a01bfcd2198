/*
 * Click handler for the fee detail screen that shows a short toast saying there is no fee detail
 * data to show.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

class LongRentAllFeeDetailEmptyClickListener implements View.OnClickListener {
    final LongRentAllFeeDetailActivity activity;

    LongRentAllFeeDetailEmptyClickListener(LongRentAllFeeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toastS("没有费用明细数据");
    }
}
