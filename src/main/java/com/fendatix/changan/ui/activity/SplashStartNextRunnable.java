/*
 * Leaves the splash screen: it starts the advertisement screen with the loaded banner images, logs
 * the step, finishes, and turns off the transition.
 */
package com.fendatix.changan.ui.activity;

import android.util.Log;

class SplashStartNextRunnable implements Runnable {

    final SplashActivity activity;

    SplashStartNextRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(AdvertisementActivity.newIntent(activity.bannerImages));
        Log.i("ADMobGen_Log", "startNextActivity ::::>>> next do finish() ");
        activity.finish();
        // Passing 0 for both animations right after finish means the switch shows no enter or exit
        // animation.
        activity.overridePendingTransition(0, 0);
    }
}
