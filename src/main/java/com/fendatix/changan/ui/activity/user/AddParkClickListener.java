/*
 * Opens the add-park screen through the deep-link router, passing the bundle the customer service
 * activity builds.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import com.fendatix.changan.support.RentalGuard;

import routing.deeplink.api.core.DeepLinkRouter;

class AddParkClickListener implements View.OnClickListener {
    private final MyCustomerServiceActivity activity;

    AddParkClickListener(MyCustomerServiceActivity target) {
        activity = target;
    }

    @Override
    public void onClick(View view) {
        // Nothing is routed unless RentalGuard.checkLogin returns true.
        if (!RentalGuard.checkLogin(activity)) return;
        DeepLinkRouter.build("changan://instant/addPark")
                .with(activity.buildParkBundle())
                .open(activity);
    }
}
