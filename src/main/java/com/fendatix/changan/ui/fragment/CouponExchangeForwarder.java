/*
 * Passes the two strings entered in the coupon exchange dialog to the fragment's presenter.
 */
package com.fendatix.changan.ui.fragment;

import com.fendatix.changan.wallet.RedPacketPresenter;
import com.fendatix.changan.ui.dialog.CouponExchangeDialog;

class CouponExchangeForwarder implements CouponExchangeDialog.ExchangeListener {
    final CouponExchangeClick clickListener;

    CouponExchangeForwarder(CouponExchangeClick clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onExchange(String first, String second) {
        // Both strings go to redeem unchanged and in the same order, reached through the click
        // listener's fragment.
        this.clickListener.fragment.presenter.redeem(first, second);
    }
}
