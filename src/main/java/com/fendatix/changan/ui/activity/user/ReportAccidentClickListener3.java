/*
 * Opens the accident report screen from customer service, passing 0L, 0L and 0 as the intent's
 * three arguments.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

class ReportAccidentClickListener3 implements View.OnClickListener {
    private final MyCustomerServiceActivity activity;

    ReportAccidentClickListener3(MyCustomerServiceActivity target) {
        activity = target;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(ReportAccidentActivity.newIntent(0L, 0L, 0));
    }
}
