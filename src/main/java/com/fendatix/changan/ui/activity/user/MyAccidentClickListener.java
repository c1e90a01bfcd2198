/*
 * Opens the accident and violation screen from customer service with the intent
 * MyAccidentAndViolateActivity supplies.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

class MyAccidentClickListener implements View.OnClickListener {
    private final MyCustomerServiceActivity activity;

    MyAccidentClickListener(MyCustomerServiceActivity target) {
        activity = target;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(MyAccidentAndViolateActivity.newIntent());
    }
}
