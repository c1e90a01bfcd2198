/*
 * On click, starts from MyCustomerServiceActivity the screen given by the Intent that
 * ElectricTicketEntry.createIntent() builds.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import com.fendatix.changan.ui.activity.usermoney.ElectricTicketEntry;

class MyCustomerServiceClickListener implements View.OnClickListener {
    final MyCustomerServiceActivity activity;

    MyCustomerServiceClickListener(MyCustomerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(ElectricTicketEntry.createIntent());
    }
}
