/*
 * Forwards a tap on the more-shops entry to TestCarDetailActivity.goLookMoreShop. Repeated taps
 * before the next frame are swallowed by DebouncingOnClickListener, so only one navigation starts.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarDetailMoreShopClickListener extends DebouncingOnClickListener {
    final TestCarDetailActivity$$ViewBinder binder;
    final TestCarDetailActivity activity;

    CarDetailMoreShopClickListener(TestCarDetailActivity$$ViewBinder binder, TestCarDetailActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.goLookMoreShop();
    }
}
