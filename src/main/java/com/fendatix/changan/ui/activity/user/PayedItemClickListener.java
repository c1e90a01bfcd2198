/*
 * Opens the paid items order screen from customer service when the view is tapped, using the
 * intent PayedItemActivity builds.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import com.fendatix.changan.ui.activity.order.PayedItemActivity;

class PayedItemClickListener implements View.OnClickListener {
    private final MyCustomerServiceActivity activity;

    PayedItemClickListener(MyCustomerServiceActivity target) {
        activity = target;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(PayedItemActivity.createIntent());
    }
}
