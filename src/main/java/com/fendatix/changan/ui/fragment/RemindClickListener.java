/*
 * Turns reminders on or off for the car in the fragment's carListBean. It works out whether the
 * reminder has expired and which duration to use before calling toggleRemind.
 */
package com.fendatix.changan.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.fendatix.common.utils.android.LogUtils;

class RemindClickListener implements View.OnClickListener {
    final CarInfoFragmentNew fragment;

    RemindClickListener(CarInfoFragmentNew carInfoFragmentNew) {
        this.fragment = carInfoFragmentNew;
    }

    @Override
    public void onClick(View v) {
        LogUtils.e("onClick", "12345");
        // The second argument is true once remindExpire is at or before the current time in
        // milliseconds, for example an expiry 1 ms ago. An empty duration is sent as "30".
        this.fragment.toggleRemind(this.fragment.carListBean.getPklId(), this.fragment.carListBean.getRemindExpire() - System.currentTimeMillis() <= 0, TextUtils.isEmpty(this.fragment.carListBean.getRemindDuration()) ? "30" : this.fragment.carListBean.getRemindDuration());
    }
}
