/*
 * On click, opens a new coupon exchange dialog whose submissions go to the fragment's presenter
 * through CouponExchangeForwarder.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import com.fendatix.changan.ui.dialog.CouponExchangeDialog;

class CouponExchangeClick implements View.OnClickListener {
    final UnexpiredRedPacketsFragment fragment;

    CouponExchangeClick(UnexpiredRedPacketsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Each click builds a new dialog and stores it in the fragment, replacing the reference to
        // any earlier one.
        this.fragment.exchangeDialog = new CouponExchangeDialog(this.fragment.getActivity());
        this.fragment.exchangeDialog.setCanceledOnTouchOutside(false);
        // show() is called on what setExchangeListener returns.
        this.fragment.exchangeDialog.setExchangeListener(new CouponExchangeForwarder(this)).show();
    }
}
