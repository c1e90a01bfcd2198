/*
 * Opens the point service-fee screen for a car card. On click it passes the adapter's context, the
 * item's getPklId value turned into a string by concatenation, and the item's name to
 * PointServerFeeActivity.start.
 */
package com.fendatix.changan.ui.adapter;

import android.view.View;

import com.fendatix.changan.bean.InstantCarDetailBean;
import com.fendatix.changan.ui.activity.instant.PointServerFeeActivity;

class ServerFeeClickListener implements View.OnClickListener {
    final InstantCarSlideAdapter adapter;
    final InstantCarDetailBean bean;

    ServerFeeClickListener(InstantCarSlideAdapter adapter, InstantCarDetailBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        PointServerFeeActivity.start(adapter.mContext, bean.getPklId() + "", bean.getName());
    }
}
