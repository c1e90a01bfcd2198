/*
 * Title-bar action on the long-rent order detail screen that asks for confirmation before
 * cancelling. It opens a two-button dialog with an empty title: the first button, "no", goes to
 * DialogCloseListener and the second, "yes", goes to CancelOrderConfirmListener.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.widget.CustomSmallHeightTitleView;

class CancelOrderClickListener implements CustomSmallHeightTitleView.OnSmallTitleClickListener {
    final LongRentOrderDetailActivity activity;

    CancelOrderClickListener(LongRentOrderDetailActivity longRentOrderDetailActivity) {
        this.activity = longRentOrderDetailActivity;
    }

    @Override
    public void onClick(View view) {
        DialogHelper.showTwoListenerAlertDialog(this.activity, "", "确定需要取消该订单吗？", "否", "是", new DialogCloseListener(this), new CancelOrderConfirmListener(this));
    }
}
