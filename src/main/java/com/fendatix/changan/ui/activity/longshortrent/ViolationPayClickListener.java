/*
 * Opens the long-rent payment screen from the order detail. If the order parameters contain the
 * "violationDeposition" key, it uses createUnionPrePayIntent with true; otherwise it uses
 * createIntent. In both cases the parameters are passed inside a new MyMapBean.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.fendatix.changan.bean.MyMapBean;

class ViolationPayClickListener implements View.OnClickListener {
    final LongRentOrderDetailActivity activity;

    ViolationPayClickListener(LongRentOrderDetailActivity longRentOrderDetailActivity) {
        this.activity = longRentOrderDetailActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.orderParams.containsKey("violationDeposition")) {
            this.activity.startActivity(LongRentPayActivity.createUnionPrePayIntent(new MyMapBean(this.activity.orderParams), true));
        } else {
            this.activity.startActivity(LongRentPayActivity.createIntent(new MyMapBean(this.activity.orderParams)));
        }
    }
}
