/*
 * Handles taps on the service-fee checkbox in a car card. It first posts a SelectionState with
 * both checkbox states and the bound position. If the box is now unchecked, it then shows a
 * one-button notice that quotes the deduction amount from the price captured at bind time.
 */
package com.fendatix.changan.ui.adapter;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;

import com.fendatix.changan.bean.InstantCarDetailBean;
import com.fendatix.changan.event.SelectionState;
import com.fendatix.common.support.EventBusHelper;

import widget.dialog.alert.AlertDialogBuilder;

class InsuranceCheckClickListener implements View.OnClickListener {
    final InstantCarSlideAdapter adapter;
    final CheckBox insuranceBox;
    final CheckBox payTypeBox;
    final int position;
    final InstantCarDetailBean.InstantCarPrice price;

    InsuranceCheckClickListener(InstantCarSlideAdapter adapter, CheckBox insuranceBox, CheckBox payTypeBox, int position, InstantCarDetailBean.InstantCarPrice price) {
        this.adapter = adapter;
        this.insuranceBox = insuranceBox;
        this.payTypeBox = payTypeBox;
        this.position = position;
        this.price = price;
    }

    @Override
    public void onClick(View v) {
        // The CheckBox has already toggled when this runs, so both isChecked values are the new
        // states.
        EventBusHelper.post(new SelectionState("REFRESH_SLIDE_CAR_DATA", insuranceBox.isChecked(), payTypeBox.isChecked(),
                position));

        if (!insuranceBox.isChecked()) {

            // The only button just dismisses the notice, so the unchecked state already posted
            // above stands.
            DialogInterface.OnClickListener onClickListener = (DialogInterface.OnClickListener) (dialog, which) -> dialog.dismiss();

            // The adapter's context hosts the dialog, so that context must be able to show a
            // window.
            new AlertDialogBuilder(adapter.getContext())
                    .setTitle("温馨提示")
                    .setMessage("若您取消安行服务费，将不再享受保险受理范围内" + price.getPremiumDeductionMoney() + "元以下车损免赔服务")
                    .setPositiveButton("我知道了", onClickListener)
                    .show();
        }
    }
}
