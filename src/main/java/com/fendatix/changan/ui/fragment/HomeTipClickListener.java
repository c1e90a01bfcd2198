/*
 * Opens the long-rent order detail screen for one home tip. The tip bean is captured when the
 * listener is created, so each tip view needs its own instance.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import com.fendatix.changan.bean.HomeTipBean;
import com.fendatix.changan.ui.activity.longshortrent.LongRentOrderDetailActivity;

class HomeTipClickListener implements View.OnClickListener {
    final HomeTipBean bean;
    final LongOrShortRentFragment fragment;

    HomeTipClickListener(LongOrShortRentFragment longOrShortRentFragment, HomeTipBean homeTipBean) {
        this.fragment = longOrShortRentFragment;
        this.bean = homeTipBean;
    }

    @Override
    public void onClick(View view) {
        // The intent is built from the bean's object id at click time, so the id read is whatever
        // the bean holds when the tap happens.
        this.fragment.startActivity(LongRentOrderDetailActivity.newIntent(this.bean.getObjectId()));
    }
}
