/*
 * Forwards a tap on the skip button to the advertisement screen's clickSkip.
 */
package com.fendatix.changan.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * OnClickListener. 跳过按钮点击
 */
class AdvertisementSkipClickListener extends DebouncingOnClickListener {

    final AdvertisementActivity$$ViewBinder binder;
    final AdvertisementActivity activity;

    AdvertisementSkipClickListener(AdvertisementActivity$$ViewBinder viewBinder, AdvertisementActivity target) {
        this.binder = viewBinder;
        this.activity = target;
    }

    /**
     * DebouncingOnClickListener calls doClick and drops further clicks until its reset runs on the
     * main thread, so a burst of taps gives one clickSkip.
     */
    @Override
    public void doClick(View view) {
        activity.clickSkip();
    }
}
