/*
 * Click handler that cancels YueDetailActivity's order through its presenter. It passes the user
 * token, the order's special id, a fixed cancel keyword and empty remarks, and then closes the
 * current dialog.
 */
package com.fendatix.changan.ui.activity.yue;

import android.view.View;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.support.DialogHelper;

class DetailConfirmListener implements View.OnClickListener {
    final YueDetailActivity activity;
    DetailConfirmListener(YueDetailActivity activity){this.activity = activity;}
    @Override
    public void onClick(View v) {
        String token = GlobalContext.getInstance().getUserToken();
        String id =activity.order.getSpecialId() + "";
        //取消关键字
        String orderChosedCancelWord = "58";
        //取消备注
        String canceledContent = "";

        // The dialog is dismissed right after the request is handed to the presenter, without
        // waiting for its result.
        activity.presenter.cancelOrderWithRemark(token, id, true, orderChosedCancelWord, canceledContent, "");
        DialogHelper.dismissCurrentDialog();
    }
}
